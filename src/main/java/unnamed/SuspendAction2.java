/*
 * Execute takes an ActionInput and the SuspendFrame to resume, returning an Object.
 */
package unnamed;

public interface SuspendAction2 {

    public abstract Object execute(final ActionInput input, final SuspendFrame continuation);

}
