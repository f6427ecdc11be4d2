package domain

import android.content.Context
import androidx.room.Room
import com.lorrafen.analytics.ets.db.EtsRoomDatabase
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import logging.ConfigLogger
import sending.EventSender

/**
 * The stored events: the tracker adds them, the immediate sending and the batches send and remove
 * them, and the clean-up removes the outdated ones.
 */
class EventRepository(
    context: Context,
    val sender: EventSender,
    val logger: ConfigLogger,
) : EventRegistry, EventStorage {

    // The processors' set-up reads the database on the thread that makes the module.
    val database = EventDatabase(
        Room.databaseBuilder(context, EtsRoomDatabase::class.java, "ets_events.db")
            .allowMainThreadQueries()
            .build()
    )

    val serializer = EventSerializer()

    /**
     * Set while the config allows sending.
     */
    val sendingEnabled = AtomicBoolean(false)

    override fun removeEventsOlderThan(timestamp: Long): Int = database.dao.deleteEventsOlderThan(timestamp)

    /**
     * Sends the oldest stored events that do not wait for an immediate send, at most [batchSize],
     * and removes them once the server has taken them. On a failure they stay stored and the next
     * batch tries again. Returns the API's result, or -1 when nothing was sent.
     */
    fun sendBatch(batchSize: Int): Int {
        if (!sendingEnabled.get()) return -1
        val events = database.dao.getEvents(false, batchSize)
        if (events.isEmpty()) return -1
        val adid = sender.identityProvider.identity.adid ?: return 1
        val result = sender.api.sendBatch(adid, sender.appId, events)
        if (result == 0) {
            database.dao.deleteEvents(events)
        }
        if (logger.isEnabled) {
            logger.logger.log(Level.INFO, "[BATCH] Batch of ${events.size} events sent, result: $result")
        }
        return result
    }

}
