package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One registered event as the events database keeps it: its name, its parameters as JSON, and
 * whether it is sent at once. A failed event stays stored for the next batch.
 */
@Entity(tableName = "events")
public class StorableEvent {
    @ColumnInfo(name = "name")
    public final String name;

    @ColumnInfo(name = "parameters")
    public final String parameters;

    @PrimaryKey(autoGenerate = true)
    public final long id;

    @ColumnInfo(name = "immediate")
    public final boolean immediateEvent;

    @ColumnInfo(name = "timestamp")
    public final long timestamp;

    @ColumnInfo(name = "failed")
    public final boolean failed;

    public StorableEvent(String name, String parameters, long id, boolean immediateEvent, long timestamp, boolean failed) {
        this.name = name;
        this.parameters = parameters;
        this.id = id;
        this.immediateEvent = immediateEvent;
        this.timestamp = timestamp;
        this.failed = failed;
    }

    /**
     * A new event; an id of 0 lets the database choose one.
     */
    @Ignore
    public StorableEvent(String name, String parameters, long id, boolean immediateEvent, long timestamp) {
        this(name, parameters, id, immediateEvent, timestamp, false);
    }

    /**
     * The same event after a failed immediate send: it is no longer immediate, so the batches
     * send it again.
     */
    public static StorableEvent toFailed(StorableEvent event) {
        return new StorableEvent(event.name, event.parameters, event.id, false, event.timestamp, true);
    }

    @Override
    public String toString() {
        return "StorableEvent(id=" + id + ", name=" + name + ", parameters=" + parameters
                + ", immediate=" + immediateEvent + ", timestamp=" + timestamp + ", failed=" + failed + ")";
    }
}
