package unnamed;

public final class ServiceContinuation extends Continuation3 {

    public final RobotTradingViewModel owner;
    public Object result;
    public int label;

    public ServiceContinuation(RobotTradingViewModel robotTradingViewModel, Continuation3 continuation3) {
        super(continuation3);
        this.owner = robotTradingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so runWithLoading continues from its saved
        // state rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return RobotTradingViewModel.runWithLoading(this.owner, this);
    }

}
