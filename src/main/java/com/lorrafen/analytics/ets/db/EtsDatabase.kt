/*
 * Room database base class that exposes its EtsDao through an abstract property.
 */
package com.lorrafen.analytics.ets.db

import androidx.room.RoomDatabase

import dao.EtsDao

internal abstract class EtsDatabase : RoomDatabase() {

    abstract val etsDao: EtsDao

}
