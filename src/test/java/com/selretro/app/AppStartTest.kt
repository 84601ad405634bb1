/*
 * Robolectric tests of what the app sets up at start and how it answers memory trims. Host.stopApp
 * after each test waits for start-up and stops Koin, so that the next test can start Koin again.
 */
package com.selretro.app

import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.os.Looper

import cache.StreamCache

import coil.Coil

import com.google.firebase.database.FirebaseDatabase
import com.selretro.app.data.db.AppDatabase
import com.selretro.app.data.model.AudioStreamInfo

import extractor.AppDownloader

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.schabi.newpipe.extractor.NewPipe

import state.AppStateHolder

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Host.stopApp()

    @Test
    fun startSetsUpNewPipeKoinCoilAndTheDatabase() {
        assertTrue(NewPipe.downloader is AppDownloader)
        val koin = KoinPlatform.getKoin()
        // Each get throws if the module lacks the type, and that is the check here.
        koin.get<AppStateHolder>()
        koin.get<AppDatabase>()
        assertEquals(app.cacheDir.resolve("image_cache").path, Coil.imageLoader(app).diskCache!!.directory.toString())
        // The database file exists only once the background StartupTask has opened it.
        Host.awaitStartup()
        assertTrue(app.getDatabasePath("ymusic.db").exists())
    }

    @Test
    fun trimClearsStreamsAndPostsPremiumNoticesOnlyOnceTheUiIsHidden() {
        val stream = AudioStreamInfo("https://cdn/a", 128, "audio/webm", 251, "opus", 1L)
        StreamCache.set("https://stream/a", stream)
        FirebaseDatabase.getInstance().getReference("premium_notifications/sale").setValue("Premium at half price")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // RUNNING_LOW is expected to change nothing: the stream stays cached and no notice is
        // posted.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        // A Task success listener runs on the main thread, so idling the looper lets it run before
        // the counts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stream, StreamCache.get("https://stream/a"))
        assertEquals(0, notifications.size())

        // Two UI_HIDDEN trims still leave one notification, because both posts take their id from
        // the same key, sale.
        repeat(2) {
            app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(StreamCache.get("https://stream/a"))
        assertEquals(1, notifications.size())
        assertEquals("Premium at half price", shadowOf(notifications.allNotifications[0]).contentText)
    }
}
