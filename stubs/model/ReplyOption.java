// Stand-in for the help desk SDK's classic messaging UI: a reply that the user can pick.
package model;

public final class ReplyOption {
    public final String id;
    public final String text;

    public ReplyOption(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
