/*
 * A suspend lambda that answers whether a list has any elements. invoke creates a new instance
 * holding the list, and invokeSuspend rethrows a failed result or returns a Boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NonEmptyListCheck extends SuspendLambda2 implements Function2<Object, Object, Object> {
    public Object items;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        NonEmptyListCheck SuspendLambda = new NonEmptyListCheck(2, completion);
        // Each call gets its own instance, so the items from one call are never seen by another.
        SuspendLambda.items = value;
        return SuspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {

          return ((NonEmptyListCheck) this.create((List) value, (Continuation) completion))
                 .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Collection collection = (List) items;
        // For example, [] gives false and [a] gives true; a null list throws NullPointerException
        // at isEmpty.
        return collection.isEmpty() ? false : true;
    }

    public NonEmptyListCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
