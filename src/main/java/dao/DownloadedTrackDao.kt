/*
 * Room DAO interface and its implementation, which keeps the RoomDatabase it is given.
 */
package dao

import androidx.room.Dao
import androidx.room.RoomDatabase

@Dao
interface DownloadedTrackDao

class DownloadedTrackDao_Impl(private val database: RoomDatabase) : DownloadedTrackDao
