package session

import android.content.Context
import android.util.Log

object SessionEvents {
    /** Records a session event in the app's log. */
    fun onEvent(context: Context, name: String) {
        Log.i("SessionEvents", "Session event: $name")
    }
}
