// Stand-in for the help desk SDK's classic messaging UI: a row's style, its colours as ARGB.
package messaging;

public final class ItemStyle {
    public final int textColor;
    public final int backgroundColor;

    public ItemStyle(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
