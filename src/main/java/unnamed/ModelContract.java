package unnamed;

/**
 * Adds nothing to BaseContract.
 */
public interface ModelContract extends BaseContract {
}
