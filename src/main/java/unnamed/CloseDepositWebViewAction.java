/*
 * Defines a two-argument suspend lambda whose body writes one log entry under the tag
 * "CloseDepositWebViewUseCase" and then completes with Unit. It never returns the suspended
 * marker, so a call always finishes in one step.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseDepositWebViewAction extends SuspendLambda2 implements Function2<Object, Object, Object> {
    public CloseDepositWebViewAction(final int arity, final Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation2) {
        // Each call builds a fresh instance with arity 2 bound to the given continuation. The
        // first argument is not stored, so the new lambda carries no captured state.
        return new CloseDepositWebViewAction(2, continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to Unit and the second to Continuation. Other types throw
        // ClassCastException.
        return ((CloseDepositWebViewAction) this.create((Unit) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        Logger.log("CloseDepositWebViewUseCase", new ClickHandler(9), 1);
        return Unit.INSTANCE;
    }
}
