package Z1

import androidx.sqlite.db.SupportSQLiteDatabase

/** The open database as AppDatabase_Impl's schema code sees it. */
class c_2(val database: SupportSQLiteDatabase) {
    fun f(sql: String) = database.execSQL(sql)
}
