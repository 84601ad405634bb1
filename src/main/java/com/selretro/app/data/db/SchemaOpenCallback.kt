package com.selretro.app.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Open callback of version 1: a new file gets the schema from [Delegate.createAllTables]; each open
 * validates it through [Delegate.onValidateSchema] and then starts the invalidation tracking.
 */
class SchemaOpenCallback(private val configuration: OpenConfiguration, private val delegate: Delegate) : SupportSQLiteOpenHelper.Callback(1) {

    interface Delegate {
        fun createAllTables(db: SupportSQLiteDatabase)
        fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult
    }

    class ValidationResult(val expectedFoundMsg: String?, val isValid: Boolean)

    override fun onCreate(db: SupportSQLiteDatabase) = delegate.createAllTables(db)

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        val result = delegate.onValidateSchema(db)
        check(result.isValid) { "Database schema does not match: ${result.expectedFoundMsg}" }
        configuration.onOpened(db)
    }
}
