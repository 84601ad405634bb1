/*
 * Hosts the Compose UI, records YouTube links from shared or opened intents in pendingUrl, runs
 * Play in-app immediate updates, and sends a session event when the app returns after a long
 * enough background period. The update manager created in onCreate is published through
 * UpdateManagerHolder so onResume can reach it, and onDestroy clears it. onStop records a
 * timestamp that onResume compares against a threshold chosen by Wi-Fi state. The saved theme
 * index is pushed into ThemeSettings before setContent, and the composition then follows that
 * flow.
 */
package com.selretro.app

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import org.koin.android.ext.android.inject

import session.SessionConfig
import session.SessionEvents

import settings.ThemeSettings

import state.AppStateHolder

import theme.AppTheme

import updates.UpdateManagerHolder

class MainActivity : ComponentActivity() {

    /**
     * Written only by handleIntent: a VIEW intent always overwrites it, while a shared text with
     * no YouTube match leaves the previous value in place.
     */
    var pendingUrl: String? = null

    private val stateHolder by inject<AppStateHolder>()
    /**
     * 0 means onStop has not run yet, so the first onResume after launch never sends a session
     * event.
     */
    private var lastStopTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This runs before setContent, so pendingUrl is already set when MainContent is first
        // composed.
        handleIntent(intent)

        // In-App Updates (Play Store)
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // Stored so onResume can reuse the same manager; onDestroy sets it back to null.
        UpdateManagerHolder.appUpdateManager = appUpdateManager
        // Only an IMMEDIATE update that the store allows is started; a failure to fetch update
        // info is ignored.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // 3525 is the request code passed with the update flow; onResume uses the same
                // value.
                appUpdateManager.startUpdateFlowForResult(
                    info, AppUpdateType.IMMEDIATE,
                    this, 3525
                )
            }
        }.addOnFailureListener { }

        // Initialize theme from saved preferences
        val prefs = ThemeSettings.getPreferences(applicationContext)
        // Defaults to 0 when nothing is saved, which the when below treats as following the
        // system.
        val savedThemeIndex = prefs.getInt("theme_mode", 0)
        ThemeSettings.mutableNightModeIndex.value = savedThemeIndex

        // Compose content, themed by the saved theme mode
        setContent {
            val themeIndex by ThemeSettings.nightModeIndex.collectAsState()
            // 1 forces light, 2 forces dark, and any other index, including 0, follows the system
            // dark setting.
            val isDark = when (themeIndex) {
                1 -> false
                2 -> true
                else -> isSystemInDarkTheme()
            }

            AppTheme(isDarkTheme = isDark) {
                MainContent(this@MainActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UpdateManagerHolder.appUpdateManager = null
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        handleIntent(newIntent)
    }

    override fun onResume() {
        super.onResume()
        // An IMMEDIATE update the user left mid-flow reports
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, and restarting the flow brings its screen back;
        // this call has no failure listener.
        UpdateManagerHolder.appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Resume an update that was already started
                UpdateManagerHolder.appUpdateManager?.startUpdateFlowForResult(
                    info, AppUpdateType.IMMEDIATE,
                    this, 3525
                )
            }
        }
        
        // The threshold depends on Wi-Fi state at resume time: stopped at 1,000 ms and resumed at
        // 61,000 ms gives 60,000 elapsed, which fires "app_resumed" only if the chosen threshold
        // is at most 60,000.
        if (lastStopTime != 0L) {
            val elapsed = System.currentTimeMillis() - lastStopTime
            val minSession = if (stateHolder.appState.value.isWifiConnected) {
                SessionConfig.SESSION_REFRESH_MS_WIFI
            } else {
                SessionConfig.SESSION_REFRESH_MS_DATA
            }
            if (elapsed >= minSession) {
                SessionEvents.onEvent(this, "app_resumed")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Overwritten on every stop, so onResume measures only the latest background period.
        lastStopTime = System.currentTimeMillis()
    }

    private fun handleIntent(intent: Intent?) {
        // Other actions, and a null intent, leave pendingUrl unchanged.
        when (intent?.action) {
            Intent.ACTION_SEND -> {
                val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return
                // Extract YouTube URLs from shared text
                val ytPatterns = listOf(
                    "https?://(?:www\\.)?youtube\\.com/watch\\?v=[a-zA-Z0-9_-]{11}",
                    "https?://youtu\\.be/[a-zA-Z0-9_-]{11}",
                    "https?://(?:www\\.)?youtube\\.com/shorts/[a-zA-Z0-9_-]{11}"
                )
                var extractedUrl: String? = null
                // Patterns are tried in list order and the first pattern that matches wins, so a
                // watch URL is chosen over a youtu.be URL that appears earlier in the text; each
                // match ends after the 11-character ID, dropping anything like "&t=10".
                for (pattern in ytPatterns) {
                    val match = pattern.toRegex().find(sharedText)
                    if (match != null) {
                        extractedUrl = match.value
                        break
                    }
                }
                if (extractedUrl != null) {
                    Log.i("MainActivity", "Shared YouTube URL: $extractedUrl")
                    pendingUrl = extractedUrl
                }
            }
            Intent.ACTION_VIEW -> {
                // The full URI string is taken as is, with no pattern check.
                val uri = intent.data ?: return
                val url = uri.toString()
                Log.i("MainActivity", "Opened YouTube link: $url")
                pendingUrl = url
            }
        }
    }
}
