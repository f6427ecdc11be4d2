package ab.distributor;

import continuation.Continuation2;
import coroutine.BaseContinuation;
import flow.FlowCollector;

public final class FlowEmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public FlowEmitContinuation(FlowCollector flowCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit on label, then re-enters emit with a null value and this frame.
        return this.collector.emit(null, this);
    }
}
