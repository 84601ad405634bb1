/*
 * Maps each audio source to a NewPipe service id and a display name.
 */
package com.selretro.app.data.model

enum class SourceType(val newPipeServiceId: Int, val displayName: String) {
    SOUNDCLOUD(10, "SoundCloud"),
    BANDCAMP(14, "Bandcamp"),
    YOUTUBE(2, "YouTube");

    companion object {
        /**
         * An id matching no entry, such as 5, falls back to SOUNDCLOUD.
         */
        fun fromNewPipeServiceId(id: Int): SourceType {
            return entries.find { it.newPipeServiceId == id } ?: SOUNDCLOUD
        }
    }
}
