package U1

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Open callback of version 1: a new file gets the schema from [a_2.a]; each open validates it
 * through [a_2.b] and then starts the invalidation tracking.
 */
class n_2(val configuration: f_2, private val delegate: a_2) : SupportSQLiteOpenHelper.Callback(1) {

    interface a_2 {
        fun a(db: SupportSQLiteDatabase)
        fun b(db: SupportSQLiteDatabase): b_2
    }

    class b_2(val expectedFoundMsg: String?, val isValid: Boolean)

    override fun onCreate(db: SupportSQLiteDatabase) = delegate.a(db)

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        val result = delegate.b(db)
        check(result.isValid) { "Database schema does not match: ${result.expectedFoundMsg}" }
        configuration.onOpened(db)
    }
}
