/*
 * Holds the suspension state for ConsentStepFilter.emit. On resumption it stores the delivered
 * result and marks label, then calls emit again on its owner, passing itself so emit can continue
 * from the recorded point.
 */
package app.consent3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ConsentStepFilter owner;

   public CollectContinuation(ConsentStepFilter owner, Continuation completionCallback) {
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
