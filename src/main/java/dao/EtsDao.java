package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import entity.StorableEvent;

import java.util.List;

/**
 * The events database's queries.
 */
@Dao
public interface EtsDao {
    @Insert
    long insertEvent(StorableEvent event);

    @Update
    void updateEvent(StorableEvent event);

    @Delete
    void deleteEvent(StorableEvent event);

    @Delete
    int deleteEvents(List<StorableEvent> events);

    @Query("SELECT * FROM events WHERE id = :id")
    StorableEvent getEventById(long id);

    /**
     * The oldest events that are not waiting for an immediate send, at most [limit].
     */
    @Query("SELECT * FROM events WHERE immediate = :immediate ORDER BY id LIMIT :limit")
    List<StorableEvent> getEvents(boolean immediate, int limit);

    @Query("SELECT COUNT(*) FROM events")
    int countEvents();

    /**
     * Immediate events of an earlier run are no longer waited for; they go with the batches.
     */
    @Query("UPDATE events SET immediate = :immediate WHERE immediate != :immediate")
    int setAllImmediate(boolean immediate);

    @Query("DELETE FROM events")
    int deleteAllEvents();

    @Query("DELETE FROM events WHERE timestamp < :timestamp")
    int deleteEventsOlderThan(long timestamp);
}
