// Stand-in for the BidMachine SDK's activity task: kind 17 resumes its session, 18 pauses it; kind
// 2 loads the data source that it was made with (app/dispatch/DispatchLambda).
package tasks;

import io.bidmachine.f0_2;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind) {
        this(null, kind);
    }

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((data.DataSource) target).load();
                break;
            case 17:
                f0_2.a();
                break;
            case 18:
                f0_2.b();
                break;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
