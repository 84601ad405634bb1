/*
 * Koin singletons: one AppStateHolder and one Room AppDatabase stored in ymusic.db, both built
 * from the app context.
 */
package com.selretro.app

import androidx.room.Room

import com.selretro.app.data.db.AppDatabase

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

import state.AppStateHolder

val appModule = module {
    single { AppStateHolder(androidContext()) }
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "ymusic.db").build() }
}
