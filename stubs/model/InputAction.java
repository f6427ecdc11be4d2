// Stand-in for the help desk SDK's classic messaging UI: the action of the input box's send button.
package model;

public enum InputAction {
    SEND,
    NONE
}
