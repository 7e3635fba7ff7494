package unnamed;

/**
 * Tag interface that adds no members to Flow2.
 */
public interface EmittingFlow extends Flow2 {

}
