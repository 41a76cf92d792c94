/*
 * Reads and writes lottery data through Firebase. Draws are fetched from Firestore under
 * loterias/<game>/sorteios and mapped to SorteioFirebase, while generated suggestions and a sync
 * timestamp are written to Firestore. Live draw updates come from the Realtime Database at the
 * same path shape. Suspending methods await each Firebase task and map any exception to an empty
 * list or false, so callers never receive a thrown error.
 */
package com.quadevo.data

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

/**
 * Repositório unificado para operações com Firebase
 * Combina Firestore e Realtime Database
 */
class FirebaseRepository {
    
    private val firestore = FirebaseFirestore.getInstance()
    private val realtimeDb = FirebaseDatabase.getInstance()
    
    /**
     * Busca sorteios da Mega-Sena no Firestore
     */
    suspend fun obterSorteiosMegaSena(): List<SorteioFirebase> {
        // The query sorts ascending by data and stops at 50, so it returns the first 50 draws in
        // that order, not the latest ones.
        return try {
            val snapshot = firestore
                .collection("loterias")
                .document("mega-sena")
                .collection("sorteios")
                .orderBy("data")
                .limit(50)
                .get()
                .await()
            
            // Each document is mapped to SorteioFirebase by field name. This method and the
            // Lotofácil one differ only in the document id.
            snapshot.toObjects(SorteioFirebase::class.java)
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Busca sorteios da Lotofácil
     */
    suspend fun obterSorteiosLotofacil(): List<SorteioFirebase> {
        return try {
            val snapshot = firestore
                .collection("loterias")
                .document("lotofacil")
                .collection("sorteios")
                .orderBy("data")
                .limit(50)
                .get()
                .await()
            
            snapshot.toObjects(SorteioFirebase::class.java)
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Busca os sorteios mais recentes de um jogo específico
     */
    suspend fun obterSorteios(gameId: String): List<SorteioFirebase> {
        return try {
            val snapshot = firestore
                .collection("loterias")
                .document(gameId)
                .collection("sorteios")
                .orderBy("data", Query.Direction.DESCENDING)
                .limit(100)
                .get()
                .await()
            
            snapshot.toObjects(SorteioFirebase::class.java)
        } catch (e: Exception) {
            emptyList()
        }
    }
    
    /**
     * Salva sugestões geradas no Firestore; retorna false se não foi salva
     */
    suspend fun salvarSugestao(gameId: String, sugestao: List<Int>, confianca: Float): Boolean {
        return try {
            val data = hashMapOf(
                "gameId" to gameId,
                "numeros" to sugestao,
                "confianca" to confianca,
                "timestamp" to System.currentTimeMillis()
            )
            
            // add creates a document with a generated id, so repeated calls store duplicate
            // suggestions instead of overwriting.
            firestore.collection("sugestoes")
                .add(data)
                .await()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * Observa mudanças nos sorteios em tempo real; a função retornada encerra a observação
     */
    fun observarSorteiosRealtimeDb(gameId: String, callback: (List<SorteioFirebase>) -> Unit): () -> Unit {
        val ref = realtimeDb.getReference("loterias/${gameId}/sorteios")
        
        // The listener fires once with the current data and again on every change. Each time it
        // rebuilds the full list rather than passing only what changed.
        val listener = ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val sorteios = mutableListOf<SorteioFirebase>()
                snapshot.children.forEach { child ->
                    child.getValue(SorteioFirebase::class.java)?.let {
                        sorteios.add(it)
                    }
                }
                callback(sorteios)
            }
            
            override fun onCancelled(error: DatabaseError) {
                // On cancellation the callback is not called, so the observer simply stops
                // receiving lists.
                error.toException().printStackTrace()
            }
        })
        return { ref.removeEventListener(listener) }
    }
    
    /**
     * Registra no Firestore o horário da última atualização
     */
    suspend fun sincronizarComServidor(): Boolean {
        return try {
            // set replaces the whole document each time, leaving only the latest timestamp field.
            firestore.collection("config")
                .document("ultima-atualizacao")
                .set(mapOf("timestamp" to System.currentTimeMillis()))
                .await()
            
            true
        } catch (e: Exception) {
            false
        }
    }
}
