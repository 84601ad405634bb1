/*
 * Row for one play of a track, storing when it was played and the playback position reached.
 */
package com.selretro.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val trackId: Long,
    val playedAt: Long = System.currentTimeMillis(),
    val playbackPositionMs: Long = 0
)
