package ab.distributor;

import continuation.Continuation2;
import coroutine.BaseContinuation;
import sink.FlowSink;

public final class FlowCollectContinuation extends BaseContinuation {
    public AbAutoDistributor source;
    public FlowSink collector;
    public Object result;
    public int label;
    public final AbAutoDistributor owner;

    public FlowCollectContinuation(AbAutoDistributor autoDistributor, Continuation2 continuation) {
        super(continuation);
        this.owner = autoDistributor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before distribute is re-entered with this frame and only
        // null or zero arguments.
        this.label |= Integer.MIN_VALUE;
        return AbAutoDistributor.distribute(this.owner, null, null, 0L, this);
    }
}
