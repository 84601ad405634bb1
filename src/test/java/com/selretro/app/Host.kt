package com.selretro.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import java.time.Duration

/** The host's view of the app: its Compose screen's texts and drawing, and the end of its start-up. */
object Host {
    /** Waits for the background StartupTask that YMusicApp starts. */
    fun awaitStartup() {
        val end = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag("StartupTask").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    /**
     * Ends a test's app: its pending frames and start-up work first (a frame left pending would hold
     * Compose's main dispatcher in the next test), then Koin, which the next app starts again.
     */
    fun stopApp() {
        settle()
        if (RuntimeEnvironment.getApplication() is YMusicApp) awaitStartup()
        stopKoin()
    }

    /** Lets the main looper run the frames that Compose asks for. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    fun texts(activity: Activity): List<String> {
        settle()
        fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
        return roots(activity.window.decorView).flatMap { texts(it.semanticsOwner.rootSemanticsNode) }
    }

    fun draw(activity: Activity): Bitmap {
        settle()
        val view = activity.window.decorView
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
