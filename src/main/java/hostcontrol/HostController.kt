package hostcontrol

import host.HostComponent

/**
 * The controller of one host [component].
 */
class HostController(val component: HostComponent)
