package updates

import android.app.Application
import android.util.Log

import com.selretro.app.data.db.AppDatabase

import org.koin.android.ext.android.get

/** Start-up work, run on a background thread: opens the database, which creates or validates it. */
class StartupTask(private val application: Application) {
    suspend fun run() {
        application.get<AppDatabase>().openHelper.writableDatabase
        Log.i("StartupTask", "Database ready")
    }
}
