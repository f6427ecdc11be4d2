package app.token

import preferences.Preference

/**
 * Keeps the push token that the last successful fetch returned.
 */
class TokenRepository(val storage: Storage) {

    class Storage(val token: Preference<String>)
}
