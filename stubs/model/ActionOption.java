// Stand-in for the help desk SDK's classic messaging UI: an action that the agent offers.
package model;

public final class ActionOption {
    public final String id;
    public final String text;

    public ActionOption(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
