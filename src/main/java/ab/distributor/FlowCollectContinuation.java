/*
 * Continuation for a suspending call to distribute on AbAutoDistributor, keeping that call's
 * source, collector, last result and label between suspensions; when resumed it stores the result,
 * sets label's sign bit and calls distribute again with itself.
 */
package ab.distributor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import autoconfig.FlowSink;

public final class FlowCollectContinuation extends ContinuationImpl {
    public AbAutoDistributor source;
    public FlowSink collector;
    public Object result;
    public int label;
    public final AbAutoDistributor owner;

    public FlowCollectContinuation(AbAutoDistributor autoDistributor, Continuation continuation) {
        super(continuation);
        this.owner = autoDistributor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.distribute(null, null, 0L, this);
    }
}
