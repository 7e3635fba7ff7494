/*
 * Two-argument coroutine lambda that, for each boolean it receives, clears the model's item list
 * by setting it to an empty list. The boolean value itself is never read.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanCollector extends SuspendLambda2 implements Function2<Object, Object, Object> {
    public final ItemsModel model;

    public BooleanCollector(ItemsModel itemsModel, Continuation continuation2) {
        super(2, continuation2);
        this.model = itemsModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BooleanCollector(this.model, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing and reboxing throws ClassCastException if obj is not a Boolean. A fresh
        // instance is created for each call, so no state carries over between calls.
        return ((BooleanCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure is rethrown before the list is touched, so the items are left
        // unchanged on error.
        ResultUtils.throwOnFailure(obj);
        this.model.items.update(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
