/*
 * Room database with two tables, one per entity listed in @Database. It hands out one lazily built
 * instance that is shared through the companion object. DAOs are reached only through that
 * instance.
 */
package com.obmetra.radio1.data.orm

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Version 4 has no migrations. With fallbackToDestructiveMigration, a version change drops and
 * recreates both tables, and their rows are lost.
 */
@Database(entities = [StationDBAlarm::class, StationDB::class], version = 4)
abstract class AppDatabase : RoomDatabase() {
    abstract fun stationAlarmDao(): StationAlarmDao
    abstract fun stationDao(): StationDao

    companion object {
        var INSTANCE: AppDatabase? = null

        /**
         * Using applicationContext keeps the cached database from holding on to an Activity.
         */
        fun getAppDatabase(context: Context): AppDatabase? {
            if (INSTANCE == null){
                INSTANCE =
                    Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "radio-database")
                        // allow queries on the main thread.
                        .fallbackToDestructiveMigration().allowMainThreadQueries()
                        .build()
            }
            return INSTANCE
        }

        /**
         * Clears only the reference and does not close the database. The next getAppDatabase call
         * builds a new one.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
