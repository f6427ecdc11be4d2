// Stand-in for a row of the Moloco SDK's metrics database: one recorded metric.
package com.moloco.sdk.acm.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "metrics")
public class MetricsEvent {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String name = "";
}
