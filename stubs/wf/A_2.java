// Stand-in for an ad SDK's internal event handle, which com.ogury.ad.common.a_2 closes.
package wf;

public final class A_2 {
    public boolean closed;
}
