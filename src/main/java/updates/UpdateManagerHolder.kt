package updates

import com.google.android.play.core.appupdate.AppUpdateManager

/** The activity's Play update manager, kept for onResume. */
object UpdateManagerHolder {
    var appUpdateManager: AppUpdateManager? = null
}
