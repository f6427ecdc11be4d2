// Stand-in for the Zendesk SDK: a user known to the help desk only by this device.
package zendesk.core;

public class AnonymousIdentity implements Identity {
}
