/*
 * Join row linking a playlist to a track, where order holds the track's position.
 */
package com.selretro.app.data.db.entity

import androidx.room.Entity

@Entity(
    tableName = "playlist_track_cross_ref",
    primaryKeys = ["playlistId", "trackId"]
)
data class PlaylistTrackCrossRefEntity(
    val playlistId: Long,
    val trackId: Long,
    val order: Int
)
