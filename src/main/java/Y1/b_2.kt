package Y1

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The open helper that AppDatabase_Impl.d() returns to Room. */
interface b_2 : SupportSQLiteOpenHelper
