package app.attribution

/**
 * Where the install came from and what it cost, as the attribution reported them.
 */
interface InstallAttribution {
    val installBy: String?
    val installCost: Double
}
