package com.lorrafen.analytics.ets.db;

import androidx.room.Database;

import entity.StorableEvent;

/**
 * The events database as Room builds it: EtsDatabase with its one table. Room's annotation
 * processor, which runs on the Java sources only, writes EtsRoomDatabase_Impl.
 */
@Database(entities = {StorableEvent.class}, version = 1, exportSchema = false)
public abstract class EtsRoomDatabase extends EtsDatabase {
}
