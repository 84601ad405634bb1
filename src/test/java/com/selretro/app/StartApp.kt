package com.selretro.app

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

import settings.ThemeSettings

import java.io.File

/**
 * The app's start on its host, Robolectric, as a user would open it: -Dshare="text" shares a text,
 * -Dview=URL opens a link, -Dtheme=N is the saved theme_mode. Prints the app's log and the text on
 * screen, and saves the screen as target/screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("theme")?.let { ThemeSettings.getPreferences(app).edit().putInt("theme_mode", it.toInt()).commit() }
        val intent = Intent(app, MainActivity::class.java)
        System.getProperty("share")?.let { intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it) }
        System.getProperty("view")?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Host.awaitStartup()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLog.getLogs().forEach { println("log ${it.tag}: ${it.msg}") }
        println("screen: " + Host.texts(activity).joinToString(" | "))
        File("target/screen.png").outputStream().use { Host.draw(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }
}
