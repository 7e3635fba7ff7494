/*
 * Suspend lambda that rewrites one entry of a map. create copies the captured key, updater and
 * name into a fresh instance that holds the map argument, and invoke runs that instance at once.
 * invokeSuspend then replaces the entry's LimitState with a copy carrying updater.resolve(name).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapEntryUpdater extends SuspendLambda implements Function2 {
   public final String key;
   public final ValueUpdater updater;
   public final String name;
   public Object map;

   public MapEntryUpdater(String key, ValueUpdater updater, String name, Continuation completion) {
      super(2, completion);
      this.key = key;
      this.updater = updater;
      this.name = name;
   }

   @Override
   public final Continuation create(Object map, Continuation completion) {
      ValueUpdater updater = this.updater;
      String name = this.name;
      MapEntryUpdater lambda = new MapEntryUpdater(this.key, updater, name, completion);
      lambda.map = map;
      return lambda;
   }

   @Override
   public final Object invoke(Object map, Object completion) {
      // The first argument must be a Map, or the cast throws ClassCastException.
      return ((MapEntryUpdater)this.create((Map)map, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Map entries = (Map)this.map;
      String key = this.key;
      Object current = entries.get(key);
      // A missing key and a key mapped to null both end here, leaving the map unchanged.
      if(current == null) {
         return Unit.INSTANCE;
      }

      entries.put(key, LimitState.copy((LimitState)current, this.updater.resolve(this.name), false, false, 6));
      return Unit.INSTANCE;
   }
}
