/*
 * A Flow that adapts an upstream flow for a ConsentManager2 by collecting it through a wrapper
 * chosen by index. Index 0 and index 1 each get a ConsentStepFilter built with that same number.
 * Any other value gets a RegionUpdateCollector, so index 5 behaves like 2. The wrapper receives
 * the downstream collector and the manager, so items reach the caller only through it.
 */
package app.consent3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowMapper implements Flow {
   public final int index;
   public final ConsentManager2 manager;
   public final Flow upstream;

   public FlowMapper(Flow upstream, ConsentManager2 manager, int index) {
      this.index = index;
      this.upstream = upstream;
      this.manager = manager;
   }

   // Wraps the collector according to the index before collecting the upstream flow.
   @Override
   @Nullable
   public final Object collect(@NotNull FlowCollector collector, @NotNull Continuation completionCallback) {
      Object done = Unit.INSTANCE;
      CoroutineSingletons failure = CoroutineSingletons.COROUTINE_SUSPENDED;
      int index = this.index;
      Flow upstream = this.upstream;
      ConsentManager2 manager = this.manager;
      Object outcome;
      if (index != 0) {
         if (index != 1) {
            Object collected = upstream.collect(new RegionUpdateCollector(collector, manager), completionCallback);
            // The local named failure holds COROUTINE_SUSPENDED; returning it makes the caller
            // suspend too, while any other result means collection ended and Unit is returned.
            if (collected == failure) {
               return collected;
            } else {
               return done;
            }
         }

         outcome = upstream.collect(new ConsentStepFilter(collector, manager, 1), completionCallback);
      } else {
         outcome = upstream.collect(new ConsentStepFilter(collector, manager, 0), completionCallback);
      }

      if (outcome == failure) {
         return outcome;
      } else {
         return done;
      }
   }
}
