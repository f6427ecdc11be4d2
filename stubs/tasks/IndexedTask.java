// Stand-in for the BidMachine SDK's activity task: kind 17 resumes its session, 18 pauses it.
package tasks;

import io.bidmachine.f0_2;

public final class IndexedTask implements Runnable {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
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
