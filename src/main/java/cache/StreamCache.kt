package cache

import com.selretro.app.data.model.AudioStreamInfo

import java.util.concurrent.ConcurrentHashMap

/** Resolved audio streams kept in memory by stream URL; the app clears it when memory runs low. */
object StreamCache {
    private val streams = ConcurrentHashMap<String, AudioStreamInfo>()

    fun get(url: String): AudioStreamInfo? = streams[url]

    fun set(url: String, info: AudioStreamInfo) {
        streams[url] = info
    }

    fun clear() = streams.clear()
}
