// Stand-in for the help desk SDK's classic messaging UI: a row's click listener, if set.
package controls;

public final class ClickHolder {
    public Object clickListener;
}
