/*
 * Exercises the repository's Firestore queries, realtime draw observer, server sync, saved
 * suggestions, cloud backup and config calls, and the interstitial ad cycle, all against the
 * process-wide in-memory Firebase objects. Each test seeds data straight into those singletons,
 * calls the public method, then reads the stores back or compares the result with what was seeded.
 * The ad test reaches AdManager's static ad slot by reflection to empty and inspect it.
 */
package com.quadevo

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.quadevo.data.CloudStorageRepository
import com.quadevo.data.FirebaseRepository
import com.quadevo.data.SorteioFirebase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The public data calls that the screens do not reach, through the Firebase and ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DataCallsTest {
    private val repository = FirebaseRepository()
    /**
     * FirebaseFirestore.getInstance always returns the one process-wide store, so data seeded
     * through it and data read back after a repository call meet in the same place.
     */
    private val firestore = FirebaseFirestore.getInstance()

    /**
     * Gson fills only the timestamp field of each config document and ignores any others.
     */
    private data class Stamp(val timestamp: Long)
    /**
     * Holds only gameId and numeros, so two saves of the same numbers compare equal whatever else
     * each document stores.
     */
    private data class Sugestao(val gameId: String, val numeros: List<Int>)

    /**
     * Adds draws numbered 1 to count in shuffled order, so a query that merely kept insertion
     * order would fail. Each draw's date is 1000 times its number, so date order equals number
     * order; for example, count 3 gives dates 1000, 2000 and 3000. Returns the seeded draws sorted
     * by ascending date as the expected baseline.
     */
    private fun seed(gameId: String, count: Int): List<SorteioFirebase> {
        val sorteios = firestore.collection("loterias").document(gameId).collection("sorteios")
        return (1..count).shuffled().map { SorteioFirebase(gameId, it, 1000L * it, listOf(it % 60 + 1)) }
            .onEach { sorteios.add(it) }.sortedBy { it.data }
    }

    @Test
    fun firestoreQueriesOrderAndLimitByDate() = runBlocking<Unit> {
        val mega = seed("mega-sena", 60)
        // With 60 draws, the expected list is the 50 oldest in ascending date order.
        assertEquals(mega.take(50), repository.obterSorteiosMegaSena())
        val lotofacil = seed("lotofacil", 3)
        // Three draws stay under any cap, so all three come back in ascending order.
        assertEquals(lotofacil, repository.obterSorteiosLotofacil())
        val dia = seed("diadesorte", 120)
        // With 120 draws, the expected list is the newest 100, newest first.
        assertEquals(dia.reversed().take(100), repository.obterSorteios("diadesorte"))
    }

    @Test
    fun realtimeObserverGetsTheWholeListAtOnceAndAfterEachChangeUntilStopped() {
        val ref = FirebaseDatabase.getInstance().getReference("loterias/supersete/sorteios")
        val first = SorteioFirebase("supersete", 1, 10, listOf(1, 2, 3))
        val second = SorteioFirebase("supersete", 2, 20, listOf(4, 5, 6))
        // Written before observing, so the first callback must already hold it.
        ref.child("1").setValue(first)
        val calls = mutableListOf<List<SorteioFirebase>>()
        // The listener is called at once with the current list, then after each write under its
        // path; the returned function stops it.
        val stop = repository.observarSorteiosRealtimeDb("supersete") { calls += it }
        ref.child("2").setValue(second)
        stop()
        ref.child("3").setValue(first)
        // Exactly two calls are expected: the initial [first], then [first, second] after the
        // second write. The write after stopping adds none.
        assertEquals(listOf(listOf(first), listOf(first, second)), calls)
    }

    @Test
    fun syncStampsTheTimeAndEachSuggestionIsAdded() = runBlocking<Unit> {
        // Taken before the call, so the stored timestamp must fall between this time and the time
        // read just after.
        val before = System.currentTimeMillis()
        assertTrue(repository.sincronizarComServidor())
        // single() fails unless the config collection holds exactly one document.
        val stamp = firestore.collection("config").get().await().toObjects(Stamp::class.java).single()
        assertTrue(stamp.timestamp in before..System.currentTimeMillis())

        // Identical saves must become separate documents. Counting matches, rather than the
        // collection's size, lets other suggestions sit there too.
        repeat(2) { repository.salvarSugestao("duplasena", listOf(1, 2, 3), 0.5f) }
        val saved = firestore.collection("sugestoes").get().await().toObjects(Sugestao::class.java)
        assertEquals(2, saved.count { it == Sugestao("duplasena", listOf(1, 2, 3)) })
    }

    @Test
    fun cloudBackupsAreListedAndTheConfigIsReadWhenPresent() = runBlocking<Unit> {
        val cloud = CloudStorageRepository()
        // Nothing is stored at the config path yet, and the storage's getBytes fails for a missing
        // object, so the call must turn that failure into null.
        assertNull(cloud.baixarConfiguracoes())

        val file = File.createTempFile("historico", ".json").apply { writeText("[1,2,3]") }
        assertTrue(cloud.fazerBackupHistorico(file, "quina"))
        assertEquals(listOf("historico_quina.json"), cloud.listarHistoricos())

        // Uploads the same temp file to config/app_config.json, the object baixarConfiguracoes is
        // expected to read.
        FirebaseStorage.getInstance().reference.child("config/app_config.json").putFile(android.net.Uri.fromFile(file)).await()
        assertArrayEquals("[1,2,3]".toByteArray(), cloud.baixarConfiguracoes())
    }

    @Test
    fun adManagerShowsALoadedAdOnceAndLoadsTheNext() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The field is read and written with a null receiver, so it is static on AdManager.
        val slot = AdManager::class.java.getDeclaredField("mInterstitialAd").apply { isAccessible = true }
        // Emptying the slot after the menu starts gives a known empty state, whatever setup
        // loaded.
        slot.set(null, null)
        ShadowLog.clear()
        AdManager.showInterstitialAd(activity)
        // Showing with no ad loaded must log nothing and leave the slot empty.
        assertTrue(ShadowLog.getLogsForTag("MobileAds").isEmpty())
        assertNull(slot.get(null))

        // The interstitial loader calls onAdLoaded before returning, so the slot is already filled
        // on the next line.
        AdManager.loadInterstitialAd(activity)
        val loaded = slot.get(null)
        assertNotNull(loaded)
        AdManager.showInterstitialAd(activity)
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size)
        // After showing, the slot holds a different, newly loaded ad, so each ad is shown once.
        assertNotSame(loaded, slot.get(null))
        assertNotNull(slot.get(null))
    }
}
