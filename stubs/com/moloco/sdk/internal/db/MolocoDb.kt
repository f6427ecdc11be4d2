// Stand-in for the Moloco SDK's database (MolocoDb, made once: f_2.a) and its ad cap table
// (AdCapDao).
package com.moloco.sdk.internal.db

class AdCapDao

class MolocoDb {
    private val adCapDao = AdCapDao()

    fun q(): AdCapDao = adCapDao
}

object f_2 {
    @JvmField
    val a: Lazy<MolocoDb> = lazy { MolocoDb() }
}
