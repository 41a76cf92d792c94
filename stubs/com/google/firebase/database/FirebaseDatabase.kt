/*
 * Stand-in for the Firebase Realtime Database, a server that can't be had here: one in-memory JSON
 * tree per process. A value listener gets the data at its path at once and again after every write
 * at, above or below that path, until it is removed. Writes return a real, already completed Task
 * from play-services-tasks.
 */
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private val gson = Gson()

class FirebaseDatabase private constructor() {
    internal val root = JsonObject()
    internal val listeners = mutableListOf<Pair<List<String>, ValueEventListener>>()

    fun getReference(path: String) = DatabaseReference(this, segments(path))

    internal fun snapshot(path: List<String>) =
        DataSnapshot(path.fold(root as JsonElement?) { node, key -> (node as? JsonObject)?.get(key) })

    companion object {
        private val instance = FirebaseDatabase()

        fun getInstance() = instance
    }
}

private fun segments(path: String) = path.split('/').filter { it.isNotEmpty() }

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    fun child(pathString: String) = DatabaseReference(database, path + segments(pathString))

    fun setValue(value: Any?): Task<Void?> {
        val parent = path.dropLast(1).fold(database.root) { node, key ->
            node.getAsJsonObject(key) ?: JsonObject().also { node.add(key, it) }
        }
        if (value == null) parent.remove(path.last()) else parent.add(path.last(), gson.toJsonTree(value))
        database.listeners
            .filter { (at, _) -> at.take(path.size) == path || path.take(at.size) == at }
            .forEach { (at, listener) -> listener.onDataChange(database.snapshot(at)) }
        return Tasks.forResult(null)
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listeners += path to listener
        listener.onDataChange(database.snapshot(path))
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.listeners.removeAll { it.second === listener }
    }
}

class DataSnapshot internal constructor(private val value: JsonElement?) {
    val children: Iterable<DataSnapshot>
        get() = (value as? JsonObject)?.entrySet()?.map { DataSnapshot(it.value) }.orEmpty()

    fun <T> getValue(valueType: Class<T>): T? = value?.let { gson.fromJson(it, valueType) }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError internal constructor(val message: String) {
    fun toException() = DatabaseException(message)
}

class DatabaseException internal constructor(message: String) : RuntimeException(message)
