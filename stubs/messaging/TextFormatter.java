// Stand-in for the help desk SDK's classic messaging UI: the avatar state factory that the message rows are built with (CoreProvider's default kind,
// there named MessageQueue).
package messaging;

public final class TextFormatter {
}
