// Stand-in for the help desk SDK's classic messaging UI: what the input box takes.
package widgets;

public enum InputMode {
    TEXT,
    EMAIL,
    NUMBER
}
