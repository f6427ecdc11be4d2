package domain

import com.lorrafen.analytics.ets.db.EtsDatabase
import dao.EtsDao
import entity.StorableEvent

/**
 * The events database as the repository uses it.
 */
class EventDatabase internal constructor(db: EtsDatabase) {

    val dao: EtsDao = db.etsDao

    /**
     * Returns the new event's id.
     */
    fun addEvent(event: StorableEvent): Long = dao.insertEvent(event)

    fun updateEvent(event: StorableEvent) = dao.updateEvent(event)

    fun removeAllEvents(): Int = dao.deleteAllEvents()

    /**
     * Immediate events of an earlier run are sent with the batches.
     */
    fun cleanUpImmediateEvents(): Int = dao.setAllImmediate(false)
}
