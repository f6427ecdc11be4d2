// Stand-in for the Zendesk SDK (the help desk, whose service can't be had here): where an
// attachment's file is found.
package zendesk.core;

public interface MediaFileResolver {
}
