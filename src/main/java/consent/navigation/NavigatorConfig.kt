package consent.navigation

import app.signals.SignalWriter

/**
 * What the consent navigator needs besides its host: [sink] adds the consent signals to each
 * screen impression event before it is sent.
 */
class NavigatorConfig(val sink: SignalWriter)
