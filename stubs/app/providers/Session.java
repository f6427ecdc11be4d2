// Stand-in for the help desk SDK's classic messaging UI: one conversation with the desk.
package app.providers;

public final class Session {
}
