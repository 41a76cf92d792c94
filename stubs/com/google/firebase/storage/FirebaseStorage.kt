/*
 * Stand-in for Firebase Cloud Storage, a server that can't be had here: one in-memory bucket per
 * process, keyed by the object's path with its slashes normalised. Every call returns a real,
 * already completed Task from play-services-tasks.
 */
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor() {
    internal val objects = mutableMapOf<String, ByteArray>()

    val reference get() = StorageReference(this, "")

    companion object {
        private val instance = FirebaseStorage()

        fun getInstance() = instance
    }
}

class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    private val path: String
) {
    val name get() = path.substringAfterLast('/')

    fun child(pathString: String) = StorageReference(
        storage, "$path/$pathString".split('/').filter { it.isNotEmpty() }.joinToString("/")
    )

    fun putFile(uri: Uri): Task<StorageReference> {
        storage.objects[path] = File(uri.path!!).readBytes()
        return Tasks.forResult(this)
    }

    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val bytes = storage.objects[path]
            ?: return Tasks.forException(FileNotFoundException("Object does not exist at $path"))
        return Tasks.forResult(bytes)
    }

    /** Lists the objects directly under this folder, not those in its subfolders. */
    fun listAll(): Task<ListResult> = Tasks.forResult(ListResult(
        storage.objects.keys.filter { it.substringBeforeLast('/', "") == path }
            .map { StorageReference(storage, it) }
    ))
}

class ListResult internal constructor(val items: List<StorageReference>)
