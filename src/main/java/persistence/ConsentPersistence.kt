package persistence

import consent.gdpr.ConsentSettings

/**
 * Puts a consent module's settings on disk now. The preferences are written with apply(), which
 * writes later; commit() waits until every write before it is done, so a decision survives the
 * game's process being ended right after it.
 */
object ConsentPersistence {

    fun flush(settings: ConsentSettings): Boolean =
        settings.sharedPreferences.edit().commit() && settings.iabPreferences.sharedPreferences.edit().commit()
}
