// Stand-in for the Zendesk SDK (the help desk, whose service can't be had here): who the user is
// to the help desk.
package zendesk.core;

public interface Identity {
}
