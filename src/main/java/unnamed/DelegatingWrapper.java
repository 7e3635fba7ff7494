/*
 * Holds a ClearAction in a final field for the DelegateContract it implements.
 */
package unnamed;

public final class DelegatingWrapper implements DelegateContract {
    public final ClearAction delegate;

    public DelegatingWrapper(ClearAction delegate) {
        this.delegate = delegate;
    }
}
