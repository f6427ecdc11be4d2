package app.adtypes

/**
 * An ad's price, as the cpm that a network gave for it.
 */
typealias AdPrice = Double
