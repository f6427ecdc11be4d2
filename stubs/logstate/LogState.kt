// Stand-in for the state object that the crash reporter's error log is created with; the log
// reads nothing from it.
package logstate

class LogState
