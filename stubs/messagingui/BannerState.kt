// Stand-in for the help desk SDK's classic messaging UI: where the connection banner is in the
// transition that brings it in and the animation that takes it out.
package messagingui

enum class BannerState {
    ENTERING,
    ENTERED,
    EXITING,
    EXITED
}
