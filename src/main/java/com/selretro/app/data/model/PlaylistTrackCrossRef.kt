/*
 * Links one track to one playlist, with order giving its position there.
 */
package com.selretro.app.data.model

data class PlaylistTrackCrossRef(
    val playlistId: Long,
    val trackId: Long,
    val order: Int
)
