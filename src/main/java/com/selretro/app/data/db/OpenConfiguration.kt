package com.selretro.app.data.db

import android.content.Context

import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The configuration that Room hands to AppDatabase_Impl.createOpenHelper(), with the hook that the
 * open callback calls once the database is open.
 */
class OpenConfiguration(configuration: DatabaseConfiguration, val onOpened: (SupportSQLiteDatabase) -> Unit) {
    @JvmField val context: Context = configuration.context
}
