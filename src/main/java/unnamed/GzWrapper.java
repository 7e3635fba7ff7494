/*
 * A WrapperBase over a WrapperSource that adds no behavior of its own.
 */
package unnamed;

public final class GzWrapper extends WrapperBase {
    public GzWrapper(WrapperSource pz) {
        super(pz);
    }
}
