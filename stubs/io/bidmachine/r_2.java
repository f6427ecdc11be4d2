// Stand-in for the BidMachine SDK: an auction response, and the log lines that describe it.
package io.bidmachine;

public final class r_2 {
    public final String id;
    public final double price;
    public final String networkName;
    public final String creativeId;
    public final String adm;
    public final long expirationMs;

    public r_2(String id, double price, String networkName, String creativeId, String adm, long expirationMs) {
        this.id = id;
        this.price = price;
        this.networkName = networkName;
        this.creativeId = creativeId;
        this.adm = adm;
        this.expirationMs = expirationMs;
    }

    public static Object a(r_2 response) {
        return "Response " + response.id + " from " + response.networkName;
    }

    public static Object b(r_2 response) {
        return "Response " + response.id + " price " + response.price;
    }

    public static Object d(r_2 response) {
        return "Response " + response.id + " creative " + response.creativeId;
    }

    public static Object e(r_2 response) {
        return "Response " + response.id + " expires in " + response.expirationMs + " ms";
    }

    public static Object f(r_2 response) {
        return "Response " + response.id + " received";
    }

    public static Object g(r_2 response) {
        return "Response " + response.id + " markup length " + (response.adm == null ? 0 : response.adm.length());
    }
}
