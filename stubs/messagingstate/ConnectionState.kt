// Stand-in for the help desk SDK's classic messaging: the chat connection's state that the banner
// shows.
package messagingstate

enum class ConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
