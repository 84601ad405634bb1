package com.selretro.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.selretro.app.data.db.entity.DownloadedTrackEntity
import com.selretro.app.data.db.entity.HistoryEntity
import com.selretro.app.data.db.entity.PlaylistEntity
import com.selretro.app.data.db.entity.PlaylistTrackCrossRefEntity
import com.selretro.app.data.db.entity.TrackEntity

import dao.DownloadedTrackDao
import dao.HistoryDao
import dao.PlaylistDao
import dao.PlaylistTrackDao
import dao.TrackDao

/**
 * Version 1 with no schema export. Changing any entity needs a version bump plus a migration or
 * destructive fallback, or opening an existing database fails.
 */
@Database(
    entities = [
        TrackEntity::class,
        PlaylistEntity::class,
        PlaylistTrackCrossRefEntity::class,
        HistoryEntity::class,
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
}
