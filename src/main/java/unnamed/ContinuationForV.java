/*
 * Continuation for RobotLaunchUseCase.launch. On resume it stores the result, sets the sign bit of
 * flags and calls launch again with a null argument and itself.
 */
package unnamed;

public final class ContinuationForV extends Continuation3 {
    public PanelState cursor;
    public Object result;
    public Object value;
    public int flags;
    public final RobotLaunchUseCase owner;

    public ContinuationForV(RobotLaunchUseCase robotLaunchUseCase, Continuation3 continuation3) {
        super(continuation3);
        this.owner = robotLaunchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR with the sign bit leaves the other flag bits unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.launch(null, this);
    }
}
