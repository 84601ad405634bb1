/*
 * Robolectric tests of the Room database. They cover the schema that the Koin-built AppDatabase
 * creates, the refusal of an existing file whose table differs, invalidation tracking after a
 * write, and SourceType's mapping from NewPipe service ids.
 */
package com.selretro.app

import android.app.Application
import android.database.sqlite.SQLiteDatabase

import androidx.room.InvalidationTracker
import androidx.room.Room

import com.selretro.app.data.db.AppDatabase
import com.selretro.app.data.model.SourceType

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Host.stopApp()

    @Test
    fun appModuleOpensYmusicDbWithItsSchema() {
        // Waits for StartupTask, so that the schema exists before sqlite_master is read.
        Host.awaitStartup()
        val db = KoinPlatform.getKoin().get<AppDatabase>()
        // The query leaves out SQLite's own objects, Android's locale table and Room's identity
        // table, so only the app's tables and indices remain.
        val names = db.openHelper.readableDatabase.query(
            "SELECT name FROM sqlite_master WHERE name NOT LIKE ? AND name NOT IN (?, ?)",
            arrayOf<Any>("sqlite%", "android_metadata", "room_master_table")
        ).use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toSet() }
        assertEquals(
            setOf("tracks", "playlists", "playlist_track_cross_ref", "history", "subscriptions", "downloaded_tracks",
                "index_history_trackId", "index_history_playedAt", "index_subscriptions_remoteChannelId_serviceId"),
            names
        )
        // The accessor is expected to return one cached DAO per database.
        assertSame(db.trackDao(), db.trackDao())
    }

    /**
     * A plain Application runs none of the app's start-up, so nothing opens ymusic.db before the
     * test writes it.
     */
    @Test
    @Config(application = Application::class)
    fun aTableThatDiffersIsRefusedOnOpen() {
        // The file gets a two-column tracks table and version 1, so Room opens it without onCreate
        // and its validation has to catch the mismatch.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("ymusic.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE tracks (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL)")
            it.version = 1
        }
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "ymusic.db").build()
        // Opening is expected to throw IllegalStateException, with a message that names the table
        // and its entity class.
        val error = assertThrows(IllegalStateException::class.java) { db.openHelper.writableDatabase }
        assertTrue(error.message!!.contains("tracks(com.selretro.app.data.db.entity.TrackEntity)"))
    }

    @Test
    @Config(application = Application::class)
    fun theInvalidationTrackerSeesAWriteToATrackedTable() {
        // allowMainThreadQueries stops Room's main-thread check from throwing on the test thread.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "ymusic.db").allowMainThreadQueries().build()
        val changed = CountDownLatch(1)
        db.invalidationTracker.addObserver(object : InvalidationTracker.Observer("playlists") {
            override fun onInvalidated(tables: Set<String>) = changed.countDown()
        })
        db.runInTransaction {
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO playlists (name, description, createdAt) VALUES (?, ?, ?)", arrayOf<Any>("Road", "", 1L)
            )
        }
        // Room refreshes the tracker after the transaction ends, on a background executor, so the
        // latch waits up to five seconds.
        assertTrue(changed.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun sourceTypeFollowsTheNewPipeServiceId() {
        assertEquals(SourceType.YOUTUBE, SourceType.fromNewPipeServiceId(2))
        assertEquals(SourceType.SOUNDCLOUD, SourceType.fromNewPipeServiceId(99))
    }
}
