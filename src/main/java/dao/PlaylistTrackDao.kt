/*
 * Room DAO interface and its implementation, which keeps the RoomDatabase it is given.
 */
package dao

import androidx.room.Dao
import androidx.room.RoomDatabase

@Dao
interface PlaylistTrackDao

class PlaylistTrackDao_Impl(private val database: RoomDatabase) : PlaylistTrackDao
