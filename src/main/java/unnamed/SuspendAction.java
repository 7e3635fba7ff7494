/*
 * A one-argument suspend lambda whose body passes the incoming value to ResultUtils.throwOnFailure
 * and then returns Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendAction extends SuspendLambda2 implements Function1<Object, Object> {
    public SuspendAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendAction(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once
        // with Unit.
        return ((SuspendAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
