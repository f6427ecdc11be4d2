// Stand-in for the help desk SDK's classic messaging UI: where the connection banner is in its show
// and hide animations.
package messagingui

enum class BannerState {
    EXITING,
    EXITED,
    ENTERING,
    ENTERED
}
