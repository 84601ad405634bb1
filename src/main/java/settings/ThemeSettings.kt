package settings

import android.content.Context
import android.content.SharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The saved "theme_mode" and the theme index that the screen follows. */
object ThemeSettings {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    val mutableNightModeIndex = MutableStateFlow(0)
    val nightModeIndex: StateFlow<Int> = mutableNightModeIndex.asStateFlow()
}
