/*
 * A coroutine block taking a Boolean that re-detects the region when run. invoke passes the
 * Boolean to create, which ignores it, and then runs the body at once. As a result, the body acts
 * the same for true, false or null.
 */
package app.consent3;

import applies.AppliesProvider;
import applies.RegionSource;


import io.reactivex.Completable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class ConsentSyncSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ConsentManager2 manager;

   public ConsentSyncSuspend(ConsentManager2 manager, Continuation completionCallback) {
      super(2, completionCallback);
      this.manager = manager;
   }

   @Override
   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      return new ConsentSyncSuspend(this.manager, completion);
   }

   @Override
   @Nullable
   public final Object invoke(Object value, Object completion) {
      Boolean enabled = (Boolean)value;
      ConsentSyncSuspend continuation = (ConsentSyncSuspend)create(enabled, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   // Re-detects the region when its source was set manually.
   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ConsentManager2 manager = this.manager;
      // Any other source, SERVER included, leaves the region as it is and the block just returns
      // Unit.
      if (((AppliesProvider)manager.getRegionDetector()).getRegionSource() == RegionSource.MANUAL) {
         Completable task = ConsentManager2.detectRegion(manager);
         ManagerAction action = new ManagerAction(manager, 1);
         // onErrorComplete turns a failed detection into completion, so ManagerAction(manager, 1)
         // runs whether detection succeeds or fails and no error reaches the subscriber.
         task.onErrorComplete().subscribe(action);
      }

      return Unit.INSTANCE;
   }
}
