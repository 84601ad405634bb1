package U1

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

/** Room's invalidation tracker over the tables that AppDatabase_Impl.c() names. */
class k_2(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg val tableNames: String
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames)
