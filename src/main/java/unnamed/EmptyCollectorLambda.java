/*
 * A two-argument suspend lambda that does no work. Each invoke builds a fresh instance through
 * create, and invokeSuspend rethrows a failed result or otherwise returns Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyCollectorLambda extends SuspendLambda2 implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmptyCollectorLambda(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {

        // The first argument must be a ValueCollector or the cast throws; after that it is not
        // used.
        return ((EmptyCollectorLambda) create((ValueCollector) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public EmptyCollectorLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

}
