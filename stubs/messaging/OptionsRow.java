// Stand-in for the help desk SDK's classic messaging UI: a row of reply options.
package messaging;

public final class OptionsRow {
}
