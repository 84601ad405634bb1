/*
 * Sets up NewPipe, Koin and Coil in that order on the main thread, then runs StartupTask on a
 * separate thread. A failure in NewPipe or Coil setup is only logged, while Koin is not guarded.
 * On memory trim, onTrimMemory clears StreamCache and calls FirebaseSync.
 */
package com.selretro.app

import android.app.Application
import android.content.ComponentCallbacks2
import android.util.Log

import cache.StreamCache

import coil.Coil

import extractor.NewPipeInitializer

import image.AppImageLoader

import kotlinx.coroutines.runBlocking

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import remote.FirebaseSync

import updates.StartupTask

open class YMusicApp : Application() {

    final override fun onCreate() {
        super.onCreate()

        // Initialize NewPipe first
        try {
            // Runs before Koin starts; a failure is logged and startup continues.
            NewPipeInitializer.initialize(this)
            Log.i("YMusicApp", "NewPipe initialized")
        } catch (e: Exception) {
            Log.e("YMusicApp", "NewPipe init failed: ${e.message}")
        }

        // Start Koin DI
        startKoin { androidContext(this@YMusicApp); modules(appModule) }

        // Initialize Coil with the app's image loader
        try {
            Coil.setImageLoader(AppImageLoader.create(this))
            Log.i("YMusicApp", "Coil image loader optimized")
        } catch (e: Exception) {
            Log.e("YMusicApp", "Coil init failed: ${e.message}")
        }

        // runBlocking blocks only this new thread until the suspend work finishes; onCreate
        // returns without waiting for it.
        Thread { runBlocking { StartupTask(this@YMusicApp).run() } }.start()
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Trim once the UI is hidden or memory is low (level >= TRIM_MEMORY_UI_HIDDEN)
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Each call has its own try, so a failure while clearing the cache does not skip the
            // FirebaseSync call.
            try {
                StreamCache.clear()
            } catch (e: Exception) {
            }
            try {
                FirebaseSync.premiumNotifications()
            } catch (e: Exception) {
            }
        }
    }
}
