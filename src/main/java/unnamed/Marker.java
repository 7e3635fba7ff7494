package unnamed;

/**
 * Interface with no members.
 */
public interface Marker {

}
