/*
 * Room database over six entity tables at schema version 1, with DAO accessors for five of them
 * and none for SubscriptionEntity. Room's createOpenHelper is routed to an abstract overload that
 * takes an OpenConfiguration. clearAllTables empties every table by name inside one transaction.
 */
package com.selretro.app.data.db

import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.selretro.app.data.db.entity.DownloadedTrackEntity
import com.selretro.app.data.db.entity.HistoryEntity
import com.selretro.app.data.db.entity.PlaylistEntity
import com.selretro.app.data.db.entity.PlaylistTrackCrossRefEntity
import com.selretro.app.data.db.entity.SubscriptionEntity
import com.selretro.app.data.db.entity.TrackEntity

import dao.DownloadedTrackDao
import dao.HistoryDao
import dao.PlaylistDao
import dao.PlaylistTrackDao
import dao.TrackDao

@Database(
    entities = [
        TrackEntity::class,
        PlaylistEntity::class,
        PlaylistTrackCrossRefEntity::class,
        HistoryEntity::class,
        SubscriptionEntity::class,
        DownloadedTrackEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun trackDao(): TrackDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun playlistTrackDao(): PlaylistTrackDao
    abstract fun historyDao(): HistoryDao
    abstract fun downloadedTrackDao(): DownloadedTrackDao

    // Written by AppDatabase_Impl; Room reaches it through its own createOpenHelper below.
    abstract fun createOpenHelper(configuration: OpenConfiguration): SupportSQLiteOpenHelper

    /**
     * The lambda given to OpenConfiguration stores the database it receives in mDatabase and
     * initializes invalidation tracking with it.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) =
        createOpenHelper(OpenConfiguration(config) { db -> mDatabase = db; internalInitInvalidationTracker(db) })

    /**
     * runInTransaction makes the six DELETEs apply together; DELETE empties rows but keeps the
     * tables and schema.
     */
    override fun clearAllTables() = runInTransaction {
        val db = openHelper.writableDatabase
        // Names must match each entity's tableName; a table missing from this list keeps its rows.
        listOf("tracks", "playlists", "playlist_track_cross_ref", "history", "subscriptions", "downloaded_tracks")
            .forEach { db.execSQL("DELETE FROM `$it`") }
    }
}
