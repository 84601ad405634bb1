package U1

import android.content.Context

import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The configuration that Room hands to AppDatabase_Impl.d(), with the hook that the open callback
 * calls once the database is open.
 */
class f_2(val configuration: DatabaseConfiguration, val onOpened: (SupportSQLiteDatabase) -> Unit) {
    @JvmField val a: Context = configuration.context
}
