/*
 * Flow that picks one of five collect behaviours by variant. Variants 0 to 2 wrap the downstream
 * collector in an adapter built from first and second and collect the upstream into it. Variant 3
 * combines upstream with the flow in first through a transform, and any other value collects a
 * PanelState. The casts in collect depend on variant matching what was passed to the constructor.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SuspendingCall2 implements FlowOwner {
   public final int variant;
   public final FlowOwner upstream;
   public final Object first;
   public final Object second;

   /**
    * Callers choose variant here; if it does not match the types of first and second, collect
    * fails with ClassCastException.
    */
   public SuspendingCall2(FlowOwner upstream, Object first, Object second, int variant) {
      this.variant = variant;
      this.upstream = upstream;
      this.first = first;
      this.second = second;
   }

   public SuspendingCall2(FlowOwner upstream, FlowOwner other, ComposableFunction3 transform) {
      super();
      this.variant = 3;
      this.upstream = upstream;
      this.first = other;
      // Fixes variant 3; the transform must also be a SuspendLambda or this cast fails.
      this.second = (SuspendLambda) transform;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      FlowOwner upstream = this.upstream;
      Object second = this.second;
      Object first = this.first;
      switch (this.variant) {
      case 0: {
         ShownStoriesStore store = (ShownStoriesStore) second;
         StoryCoverFactory factory = (StoryCoverFactory) first;
         FlowEmitter emitter = new FlowEmitter(collector, factory, store);
         Object result = ((MappedFlow) upstream).collect(emitter, continuation);
         // Any result other than the suspension marker becomes Unit, so callers see either Unit or
         // the marker.
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 1: {
         String firstValue = (String) first;
         String secondValue = (String) second;
         Object result = upstream.collect(new DepositCollector(collector, firstValue, 3, secondValue), continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 2: {
         ApiClient2 client = (ApiClient2) first;
         ConvertCurrencyUseCase useCase = (ConvertCurrencyUseCase) second;
         DepositCollector depositCollector = new DepositCollector(collector, client, 4, useCase);
         // Collects the flow held by the upstream, not the upstream itself.
         Object result = ((DepositStateFlow) upstream).flow.collect(depositCollector, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 3: {
         FlowOwner[] flows = new FlowOwner[]{upstream, (FlowOwner) first};
         SuspendLambda lambda = (SuspendLambda) second;
         Object result = ExceptionFactory.combine(continuation, collector, new SuspendFunctionWrapper((ComposableFunction3) lambda, null), DefaultLocalFactory.nullDefault4, flows);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      // Variants 4 and above, and negative values, all land here.
      default: {
         FlowEmitter emitter = new FlowEmitter(collector, (PanelState) first, (SafeAction) second);
         // Collecting this flow never completes normally.
         ((PanelState) upstream).collect(emitter, continuation);
         return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
      }
   }
}
