// Stand-in for the BidMachine SDK: an ad's process, and the log lines that describe it; errors reach its callback.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class p_2 {
    public r_2 response;

    public static Object a(r_2 r) {
        return "Ad " + r.id + " loaded";
    }

    public static Object b(r_2 r) {
        return "Ad " + r.id + " shown";
    }

    public static Object c(r_2 r) {
        return "Ad " + r.id + " clicked";
    }

    public static Object d(r_2 r) {
        return "Ad " + r.id + " impression";
    }

    public static Object e(BMError error) {
        return "Ad load failed: " + error;
    }

    public static Object f(r_2 r) {
        return "Ad " + r.id + " closed";
    }

    public static Object g(p_2 process, r_2 r) {
        process.response = r;
        return "Ad process got response " + r.id;
    }

    public static Object h(BMError error) {
        return "Ad show failed: " + error;
    }

    public static void i(BMError error, AdProcessCallback callback) {
        callback.processLoadFail(error);
    }

    public static Object j(r_2 r) {
        return "Ad " + r.id + " expired";
    }

    public static void k(BMError error, AdProcessCallback callback) {
        callback.processShowFail(error);
    }

    public static Object l(r_2 r) {
        return "Ad " + r.id + " destroyed";
    }

    public static Object m(r_2 r) {
        return "Ad " + r.id + " finished";
    }
}
