/*
 * Five-argument suspend lambda that unboxes a float and three booleans and computes a Boolean from
 * them at once, without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class ThresholdSuspendLambda extends SuspendLambda2 implements Function5<Object, Object, Object, Object, Object, Object> {
    public float F$0;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;

    public ThresholdSuspendLambda(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        float floatValue = ((Number) obj).floatValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        boolean booleanValue3 = ((Boolean) obj4).booleanValue();
        Continuation continuation2 = (Continuation) obj5;
        // Each call gets a fresh lambda holding the unboxed inputs, so concurrent calls share no
        // state.
        ThresholdSuspendLambda z5SelectionStateKt = new ThresholdSuspendLambda(5, continuation2);
        z5SelectionStateKt.F$0 = floatValue;
        z5SelectionStateKt.Z$0 = booleanValue;
        z5SelectionStateKt.Z$1 = booleanValue2;
        z5SelectionStateKt.Z$2 = booleanValue3;
        return z5SelectionStateKt.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If a failed Result is passed in, it is rethrown before the decision is made.
        ResultUtils.throwOnFailure(obj);
        float f = this.F$0;
        boolean z = this.Z$0;
        boolean z2 = this.Z$1;
        boolean z3 = this.Z$2;
        // (z && !z2) || !z reduces to !z || !z2. The result is false only when f >= 0.89, z and z2
        // are true, and z3 is false. For example, f = 0.95 with true, true, false gives false,
        // while f = 0.5 always gives true.
        return Boolean.valueOf(f < 0.89f || (z && !z2) || !z || z3);
    }
}
