// Stand-in for the Moloco SDK's metrics database, as Room builds it (Room's processor writes
// MetricsDb_Impl); n is the one instance, once built.
package com.moloco.sdk.acm.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {MetricsEvent.class}, version = 1, exportSchema = false)
public abstract class MetricsDb extends RoomDatabase {
    public static volatile MetricsDb n;
}
