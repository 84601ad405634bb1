package Z1

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper

import U1.n_2

/** The file's open helper, made by the configuration's SQLite open helper factory. */
class d_2(context: Context, name: String, callback: n_2) : Y1.b_2,
    SupportSQLiteOpenHelper by callback.configuration.configuration.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration(context, name, callback)
    )
