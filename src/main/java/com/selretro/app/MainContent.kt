package com.selretro.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect

/** The main screen: the last link taken from the activity, or the app's name before any. */
@Composable
fun MainContent(activity: MainActivity) {
    var link by rememberSaveable { mutableStateOf<String?>(null) }
    // Each resume takes a waiting link once, so one from onNewIntent shows too.
    LifecycleResumeEffect(key1 = activity) {
        activity.pendingUrl?.let {
            link = it
            activity.pendingUrl = null
        }
        onPauseOrDispose { }
    }
    Surface(Modifier.fillMaxSize()) {
        Text(link ?: stringResource(R.string.app_name), Modifier.safeDrawingPadding().padding(16.dp))
    }
}
