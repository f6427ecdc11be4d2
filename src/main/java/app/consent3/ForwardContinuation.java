/*
 * Holds the suspension state for RegionUpdateCollector.emit. Besides label and result, it has
 * public slots for a RegionUpdateCollector and a FlowCollector, which it never sets itself. On
 * resumption it stores the result, marks label and calls emit again on its owner with itself.
 */
package app.consent3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForwardContinuation extends ContinuationImpl {
   public RegionUpdateCollector forwardTarget;
   public FlowCollector collector;
   public int label;
   public Object result;
   public final RegionUpdateCollector owner;

   public ForwardContinuation(RegionUpdateCollector owner, Continuation completionCallback) {
      super(completionCallback);
      this.owner = owner;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // flag the continuation as resumed before re-entering emit
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
