/*
 * Robolectric tests of MainActivity, driven through ActivityController. They cover links from
 * share and view intents, the theme from saved settings, reopening an update on resume, and the
 * session event on return. Host supplies the screen text and pixels, and Host.stopApp ends each
 * test.
 */
package com.selretro.app

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

import settings.ThemeSettings

import state.AppStateHolder

import updates.UpdateManagerHolder

/**
 * NATIVE graphics make Robolectric draw real pixels, which the theme test reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Host.stopApp()

    private fun share(text: String) = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    private fun view(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * setup runs create, start, postCreate, resume and visible, so the first frame can be
     * composed.
     */
    private fun launch(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    @Test
    fun aSharedTextShowsItsFirstLinkInPatternOrder() {
        // The watch link comes second yet is expected to win, with its id cut to eleven characters
        // (ABCDEFGHIJKlong gives ABCDEFGHIJK).
        val activity = launch(share("https://youtu.be/abcdefghijk or https://www.youtube.com/watch?v=ABCDEFGHIJKlong")).get()
        assertEquals(listOf("https://www.youtube.com/watch?v=ABCDEFGHIJK"), Host.texts(activity))
        // MainContent's resume effect is expected to have taken the link and cleared pendingUrl.
        assertNull(activity.pendingUrl)
    }

    @Test
    fun aSharedTextWithoutALinkLeavesThePendingLink() {
        // The activity is only created, not resumed, so the view link stays in pendingUrl.
        val controller = Robolectric.buildActivity(MainActivity::class.java, view("https://youtu.be/abcdefghijk")).create()
        // This share is expected to yield no link, so the earlier pendingUrl must survive.
        controller.newIntent(share("no link here, https://youtu.be/short"))
        assertEquals("https://youtu.be/abcdefghijk", controller.get().pendingUrl)
    }

    @Test
    fun anOpenedLinkShowsAndANewOneReplacesIt() {
        val controller = launch(view("https://m.youtube.com/watch?v=abcdefghijk"))
        assertEquals(listOf("https://m.youtube.com/watch?v=abcdefghijk"), Host.texts(controller.get()))
        // As the platform delivers an intent to a resumed singleTop activity: paused around onNewIntent.
        controller.pause().newIntent(view("https://youtu.be/zyxwvutsrqp")).resume()
        assertEquals(listOf("https://youtu.be/zyxwvutsrqp"), Host.texts(controller.get()))
    }

    @Test
    fun theSavedThemeModeGivesTheLightOrTheDarkScheme() {
        // Mode 1 should give a light screen and mode 2 a dark one, judged by whether the centre
        // pixel's luminance is below 0.5.
        for ((mode, dark) in listOf(1 to false, 2 to true)) {
            ThemeSettings.getPreferences(app).edit().putInt("theme_mode", mode).commit()
            val screen = Host.draw(launch(Intent(Intent.ACTION_MAIN)).get())
            val pixel = screen.getPixel(screen.width / 2, screen.height / 2)
            assertEquals(dark, Color.luminance(pixel) < 0.5f)
        }
    }

    @Test
    fun resumeReopensAnUpdateInProgressAndDestroyClearsTheHolder() {
        val controller = launch(Intent(Intent.ACTION_MAIN))
        // The Play Store's part: an immediate update that the app started and the user accepted.
        val store = FakeAppUpdateManager(app)
        store.setUpdateAvailable(2)
        // 3525 is the request code that the resume is expected to pass again.
        store.startUpdateFlowForResult(store.appUpdateInfo.result, AppUpdateType.IMMEDIATE, controller.get(), 3525)
        store.userAcceptsUpdate()
        store.downloadStarts()
        val flows = mutableListOf<Pair<Int, Int>>()
        // Delegates everything to the fake but records each startUpdateFlowForResult call, so the
        // test sees what the resume asks for.
        UpdateManagerHolder.appUpdateManager = object : AppUpdateManager by store {
            override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, code: Int): Boolean {
                flows += type to code
                return store.startUpdateFlowForResult(info, type, activity, code)
            }
        }
        // Idling the main looper lets work posted by the resume finish before the flows are
        // checked.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AppUpdateType.IMMEDIATE to 3525), flows)
        controller.pause().stop().destroy()
        assertNull(UpdateManagerHolder.appUpdateManager)
    }

    @Test
    fun aResumeAfterLongEnoughAwayFiresTheSessionEventByConnection() {
        // Creating AppStateHolder registers its network callback, which connect() then calls
        // directly.
        KoinPlatform.getKoin().get<AppStateHolder>()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        fun connect(transport: Int) {
            val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
            connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), capabilities) }
        }
        fun events() = ShadowLog.getLogsForTag("SessionEvents").count { it.msg.contains("app_resumed") }
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        val controller = launch(Intent(Intent.ACTION_MAIN))
        // The first launch is not a return after time away, so no event fires yet.
        assertEquals(0, events())
        // lastStopTime is private, so reflection backdates it to make the time away ten minutes
        // long.
        val lastStopTime = MainActivity::class.java.getDeclaredField("lastStopTime").apply { isAccessible = true }
        // Under SessionConfig's limits, ten minutes (600000 ms) exceeds Wi-Fi's 300000 but not
        // mobile data's 900000, so the count rises to 1 on Wi-Fi and stays at 1 on cellular.
        for ((transport, expected) in listOf(NetworkCapabilities.TRANSPORT_WIFI to 1, NetworkCapabilities.TRANSPORT_CELLULAR to 1)) {
            connect(transport)
            controller.pause().stop()
            lastStopTime.setLong(controller.get(), System.currentTimeMillis() - 10 * 60 * 1000)
            controller.restart().resume()
            assertEquals(expected, events())
        }
    }
}
