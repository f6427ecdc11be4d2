package com.lorrafen.analytics.ets.db

import androidx.room.RoomDatabase as BaseDatabase

import dao.EtsDao

/**
 * Exposes only the ETS DAO; the concrete subclass supplies etsDao.
 */
internal abstract class EtsDatabase : BaseDatabase() {

    abstract val etsDao: EtsDao

}
