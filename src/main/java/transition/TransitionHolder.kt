package transition

/**
 * Handed to the consent activity's navigator, which picks each screen's transition itself.
 */
class TransitionHolder
