/*
 * Throwable that also acts as a LoadFailure for data that has not been loaded; DATA_NOT_LOADED is
 * a shared ready-made instance.
 */
package unnamed;

public final class DataNotLoadedException extends Throwable implements LoadFailure {
    public static final DataNotLoadedException DATA_NOT_LOADED = new DataNotLoadedException("DataNotLoaded");

    public DataNotLoadedException(String message) {
        super(message);
    }
}
