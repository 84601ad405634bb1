/*
 * Maps one track, with its metadata and optional audio stream details, to a row of the Room tracks
 * table.
 */
package com.selretro.app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room assigns a key on insert.
 */
@Entity(tableName = "tracks")
data class TrackEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val serviceId: Int,
    val remoteId: String,
    val url: String,
    val title: String,
    val artist: String,
    val durationSeconds: Long,
    val thumbnailUrl: String?,
    val sourceType: String,
    val audioUrl: String?,
    val audioBitrate: Int = 0,
    val audioMimeType: String?
)
