/*
 * Wraps Room's TableInfo so that a table's expected layout, built from a_2 columns and d_2
 * indices, can be compared with the layout that a() reads from an open database. Equality, hash
 * and text all come from the wrapped TableInfo.
 */
package W1

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** A table's layout, held and compared as Room's own TableInfo. */
class c_2(private val info: TableInfo) {

    /**
     * The foreign keys are cast without a check, so the set must already hold TableInfo.ForeignKey
     * values. Columns and indices are unwrapped to Room's own types.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(name: String, columns: Map<String, a_2>, foreignKeys: Set<*>, indices: Set<d_2>) : this(
        TableInfo(name, columns.mapValues { it.value.column }, foreignKeys as Set<TableInfo.ForeignKey>,
            indices.mapTo(HashSet()) { it.index })
    )

    class a_2(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) {
        val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    class d_2(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
        val index = TableInfo.Index(name, unique, columns, orders)
    }

    override fun equals(other: Any?) = other is c_2 && info == other.info

    override fun hashCode() = info.hashCode()

    override fun toString() = info.toString()

    companion object {
        /** Reads the table as it stands in the opened database. */
        @JvmStatic
        fun a(db: SupportSQLiteDatabase, tableName: String) = c_2(TableInfo.read(db, tableName))
    }
}
