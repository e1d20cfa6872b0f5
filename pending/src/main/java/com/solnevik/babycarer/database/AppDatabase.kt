/*
 * Room database with one table for GrowthBean at schema version 1, reached through GrowthDao.
 */
package com.solnevik.babycarer.database

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.GrowthDao

@Database(
    entities = [
        GrowthBean::class
    ], version = 1,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getGrowthDao(): GrowthDao

}
