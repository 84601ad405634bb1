// Stand-in for the Firebase Realtime Database SDK, which the registry does not serve: one tree kept
// in memory, written and read by path, with the members that the app calls.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDatabase private constructor() {
    internal val root = HashMap<String, Any?>()

    fun getReference(path: String) = DatabaseReference(this, path.split('/').filter { it.isNotEmpty() })

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {

    /**
     * Completes at once from the in-memory tree. The real SDK's get() asks the server and
     * completes later.
     */
    fun get(): Task<DataSnapshot> = synchronized(database) {
        val value = path.fold<String, Any?>(database.root) { node, key -> (node as? Map<*, *>)?.get(key) }
        Tasks.forResult(DataSnapshot(path.lastOrNull(), copy(value)))
    }

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?): Task<Void> = synchronized(database) {
        var node = database.root
        for (key in path.dropLast(1)) node = node.getOrPut(key) { HashMap<String, Any?>() } as HashMap<String, Any?>
        if (value == null) node.remove(path.last()) else node[path.last()] = copy(value)
        Tasks.forResult(null)
    }

    private fun copy(value: Any?): Any? = if (value is Map<*, *>) value.mapValuesTo(HashMap()) { copy(it.value) } else value
}

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (key, child) -> DataSnapshot(key as String, child) }.orEmpty()
}
