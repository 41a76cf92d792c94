/*
 * Stand-in for Firebase Firestore, a server that can't be had here: one in-memory store per
 * process. Documents are kept as Gson JSON trees, so maps and objects go in and toObjects maps the
 * fields back by name. Every call returns a real, already completed Task from play-services-tasks.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.UUID

private val gson = Gson()

class FirebaseFirestore private constructor() {
    internal val collections = mutableMapOf<String, MutableMap<String, JsonObject>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        fun getInstance() = instance
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val order: Pair<String, Direction>? = null,
    private val max: Int = Int.MAX_VALUE
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        Query(firestore, path, field to direction, max)

    fun limit(limit: Long) = Query(firestore, path, order, limit.toInt())

    fun get(): Task<QuerySnapshot> {
        var documents = firestore.collections[path]?.values?.toList().orEmpty()
        order?.let { (field, direction) ->
            // As in Firestore, a document without the ordering field is left out.
            documents = documents.filter { it.has(field) }.sortedWith(compareBy {
                val value = it[field] as JsonPrimitive
                if (value.isNumber) value.asDouble else value.asString
            })
            if (direction == Direction.DESCENDING) documents = documents.reversed()
        }
        return Tasks.forResult(QuerySnapshot(documents.take(max)))
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {

    fun document(documentPath: String) = DocumentReference(firestore, "$path/$documentPath")

    fun add(data: Any): Task<DocumentReference> {
        val document = document(UUID.randomUUID().toString())
        document.set(data)
        return Tasks.forResult(document)
    }
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {
    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    fun set(data: Any): Task<Void?> {
        firestore.collections.getOrPut(path.substringBeforeLast('/')) { LinkedHashMap() }[
            path.substringAfterLast('/')] = gson.toJsonTree(data).asJsonObject
        return Tasks.forResult(null)
    }
}

class QuerySnapshot internal constructor(private val documents: List<JsonObject>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { gson.fromJson(it, clazz) }
}
