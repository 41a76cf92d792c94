/*
 * Stores and reads files in Firebase Cloud Storage under fixed paths. History JSON backups go to
 * the backups folder, one object per game, and app settings come from a single config file. The
 * backup folder can also be listed. Every method suspends on its Storage task and turns any
 * exception into a neutral result (false, null or an empty list) instead of throwing.
 */
package com.quadevo.data

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import kotlinx.coroutines.tasks.await

/**
 * Repositório para Firebase Cloud Storage (backups, arquivos, etc)
 */
class CloudStorageRepository {
    
    private val storage = FirebaseStorage.getInstance()
    private val storageRef = storage.reference
    
    /**
     * Faz backup do histórico para Cloud Storage
     */
    suspend fun fazerBackupHistorico(arquivo: File, gameId: String): Boolean {
        return try {
            // The object name depends only on gameId, so a new backup for a game replaces that
            // game's previous one.
            val historicoRef = storageRef.child("backups/historico_$gameId.json")
            historicoRef.putFile(Uri.fromFile(arquivo)).await()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * Baixa configurações do app do Cloud Storage
     */
    suspend fun baixarConfiguracoes(): ByteArray? {
        return try {
            val configRef = storageRef.child("config/app_config.json")
            // Long.MAX_VALUE sets no size limit, so the whole config file is held in memory as one
            // byte array.
            configRef.getBytes(Long.MAX_VALUE).await()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * Lista backups disponíveis no Cloud Storage
     */
    suspend fun listarHistoricos(): List<String> {
        return try {
            val backupsRef = storageRef.child("backups/")
            val result = backupsRef.listAll().await()
            // Only bare file names are returned, not full paths, and subfolders under backups are
            // not listed as items.
            result.items.map { it.name }
        } catch (e: Exception) {
            // No error is printed here, so an empty list can mean either no backups or a failed
            // call.
            emptyList()
        }
    }
}
