package host

/**
 * A part of the app that a [hostcontrol.HostController] is made for.
 */
interface HostComponent
