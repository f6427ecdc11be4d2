package app.consent3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation state for FlowCollector.emit. label records the suspension point and result records the
 * value delivered when it resumes.
 */
public final class SinkContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FlowCollector sink;

   public SinkContinuation(FlowCollector sink, Continuation completionCallback) {
      super(completionCallback);
      this.sink = sink;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // flag the continuation as resumed before re-entering emit
      this.label |= Integer.MIN_VALUE;
      return this.sink.emit(null, this);
   }
}
