/*
 * Abstract adapter with two continuation-passing calls that take a Continuation3, plus accessors
 * for a Flow and an EventFlow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public abstract class ResultAdapter {
    public abstract Object execute(Continuation3 cont);
    public abstract Object process(ResultInput input, Continuation3 cont);
    public abstract Flow flow();
    public abstract EventFlow events();
}
