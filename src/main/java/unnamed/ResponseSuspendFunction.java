/*
 * Continuation for LoginViewModel.login that holds its saved locals, the last result and a label
 * between suspensions. invokeSuspend records the result, sets the sign bit of label, and re-enters
 * login with null arguments and this object. If login suspends again, the suspension marker is
 * passed up unchanged; otherwise the value is wrapped in a Result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResponseSuspendFunction extends Continuation3 {
    public String savedFirst;
    public String savedSecond;
    public String savedThird;
    public LoginOptions savedOptions;
    public Object result;
    public int label;
    public final LoginViewModel this$0;

    public ResponseSuspendFunction(LoginViewModel loginViewModel, Continuation3 continuation) {
        super(continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLogin = this.this$0.login(null, null, null, null, this);
        return objLogin == CoroutineSingletons.COROUTINE_SUSPENDED ? objLogin : new Result(objLogin);
    }
}
