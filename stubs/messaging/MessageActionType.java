// Stand-in for the help desk SDK's classic messaging UI: what the user can do with a message of theirs, in the order of the message menu's items.
package messaging;

public enum MessageActionType {
    COPY,
    RETRY,
    DELETE
}
