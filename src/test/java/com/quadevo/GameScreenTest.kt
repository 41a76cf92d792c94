/*
 * Drives the menu and the game screen through clicks: each menu button's intent extras, which
 * buttons Federal hides, random picks, the analysis flow with its ad and saved suggestion, the
 * copy buttons and the Caixa link. Screens open through openGame with a fresh menu. The analysis
 * helper advances the paused main looper's clock so delayed work finishes before its results are
 * read. Saved suggestions are read back from the in-memory Firestore by field name.
 */
package com.quadevo

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.firebase.firestore.FirebaseFirestore
import com.quadevo.data.SorteioFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The game screen's jobs, driven from the menu as a person would. */
@RunWith(RobolectricTestRunner::class)
class GameScreenTest {

    /**
     * The field names match the stored suggestion so Gson fills them; only gameId and numeros are
     * compared.
     */
    private data class Sugestao(val gameId: String, val numeros: List<Int>, val confianca: Float, val timestamp: Long)

    /**
     * Splits "04 - 15 - 23" into [4, 15, 23]; toInt throws on any label, so callers strip prefixes
     * first.
     */
    private fun numbers(text: CharSequence) = text.split(" - ").map { it.trim().toInt() }

    @Test
    fun eachMenuEntryOpensItsOwnGame() {
        // Each entry lists the title, how many numbers a pick holds, the top of the range and the
        // game id; Federal's zeros mark a game with no pick.
        val expected = mapOf(
            R.id.btnMega to listOf("Mega-Sena", 6, 60, "mega-sena"),
            R.id.btnLoto to listOf("Lotofácil", 15, 25, "lotofacil"),
            R.id.btnQuina to listOf("Quina", 5, 80, "quina"),
            R.id.btnLotoMania to listOf("Lotomania", 20, 100, "lotomania"),
            R.id.btnTime to listOf("Timemania", 10, 80, "timemania"),
            R.id.btnDuplaSena to listOf("Dupla Sena", 6, 50, "duplasena"),
            R.id.btnDiaDeSorte to listOf("Dia de Sorte", 7, 31, "diadesorte"),
            R.id.btnSuperSete to listOf("Super Sete", 7, 9, "supersete"),
            R.id.btnMaisMillionaria to listOf("+Milionária", 6, 50, "maismilionaria"),
            R.id.btnFederal to listOf("Federal", 0, 0, "federal")
        )
        // One menu serves all the clicks. nextStartedActivity takes each started intent off the
        // queue, so each loop pass reads only its own click's intent.
        val menu = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for ((button, game) in expected) {
            menu.findViewById<View>(button)!!.performClick()
            val intent = shadowOf(menu).nextStartedActivity
            assertEquals(GameActivity::class.java.name, intent.component!!.className)
            assertEquals(game, listOf(intent.getStringExtra("nome"), intent.getIntExtra("min", -1),
                intent.getIntExtra("total", -1), intent.getStringExtra("gameId")))
            // A missing extra reads as false, so trevos must be set only for +Milionária and
            // infoOnly only for Federal.
            assertEquals(button == R.id.btnMaisMillionaria, intent.getBooleanExtra("trevos", false))
            assertEquals(button == R.id.btnFederal, intent.getBooleanExtra("infoOnly", false))
        }
    }

    @Test
    fun federalHidesThePickAnalyseAndCopyButtonsOnly() {
        val b = openGame(R.id.btnFederal).b
        assertEquals("Federal", b.titulo.text)
        for (hidden in listOf(b.btnGerar, b.btnAnalyzeAI, b.btnCopyAI, b.btnCopyRandom)) {
            assertEquals(View.GONE, hidden.visibility)
        }
        assertEquals(View.VISIBLE, b.btnCaixa.visibility)
        // Mega still shows Gerar, so the hiding depends on the game.
        assertEquals(View.VISIBLE, openGame(R.id.btnMega).b.btnGerar.visibility)
    }

    @Test
    fun gerarPicksDistinctSortedNumbersAndTrevos() {
        val mega = openGame(R.id.btnMega).b
        mega.btnGerar.performClick()
        assertPick(numbers(mega.resultado.text), 6, 60)

        val milionaria = openGame(R.id.btnMaisMillionaria).b
        milionaria.btnGerar.performClick()
        // The pick shows two lines, dezenas then trevos; destructuring throws if there is no
        // second line.
        val (dezenas, trevos) = milionaria.resultado.text.lines()
        assertPick(numbers(dezenas.removePrefix("🎯 ")), 6, 50)
        // Trevos must be two distinct sorted values in 1..6.
        assertPick(numbers(trevos.removePrefix("🍀 Trevos: ")), 2, 6)
    }

    /**
     * Opens the game, clicks analyse and checks the flow. An ad must be logged at once, and the
     * button must stay disabled until the looper's clock moves on by count + 1 seconds (6 s for
     * Quina's five numbers). The numbers shown must then match the one suggestion saved for that
     * game id.
     */
    private fun analyse(buttonId: Int, count: Int, total: Int): GameActivity {
        val screen = openGame(buttonId)
        ShadowLog.clear()
        screen.b.btnAnalyzeAI.performClick()
        assertTrue(ShadowLog.getLogsForTag("MobileAds").isNotEmpty())
        assertFalse(screen.b.btnAnalyzeAI.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(count.toLong() + 1))
        assertTrue(screen.b.btnAnalyzeAI.isEnabled)
        val shown = numbers(screen.b.aiSuggestedNumbers.text)
        assertPick(shown, count, total)
        val gameId = screen.intent.getStringExtra("gameId")
        // The Task is already complete, so result is read without waiting; single fails if this
        // game has no saved suggestion or more than one.
        val saved = FirebaseFirestore.getInstance().collection("sugestoes").get().result
            .toObjects(Sugestao::class.java).single { it.gameId == gameId }
        assertEquals(shown, saved.numeros)
        return screen
    }

    @Test
    fun analysisUsesTheFirestoreHistoryAndSavesTheSuggestion() {
        val sorteios = FirebaseFirestore.getInstance().collection("loterias").document("quina").collection("sorteios")
        // Seeds three Quina draws, each of 1 to 5, with dates 0, 1000 and 2000.
        repeat(3) { sorteios.add(SorteioFirebase("quina", 100 + it, 1000L * it, listOf(1, 2, 3, 4, 5))) }

        val b = analyse(R.id.btnQuina, 5, 80).b
        // The expected summary and confidence for that seeded history.
        assertEquals("🤖 Análise IA:\n\n• Números quentes: 5\n• Números médios: 0\n• Emergentes: 20", b.aiAnalysis.text)
        assertEquals("Confiança: 65%", b.aiConfidence.text)
    }

    @Test
    fun analysisFallsBackToTheBundledHistory() {
        // No Timemania draws are seeded, so the expected summary is the one taken from the bundled
        // history.
        val b = analyse(R.id.btnTime, 10, 80).b
        assertEquals("🤖 Análise IA:\n\n• Números quentes: 20\n• Números médios: 0\n• Emergentes: 20", b.aiAnalysis.text)
    }

    @Test
    fun copyPutsShownNumbersOnTheClipboardButSkipsThePlaceholder() {
        val screen = openGame(R.id.btnMega)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Before any analysis the AI field holds its placeholder, and copying it must leave the
        // clipboard empty.
        screen.b.btnCopyAI.performClick()
        assertFalse(clipboard.hasPrimaryClip())

        screen.b.btnGerar.performClick()
        screen.b.btnCopyRandom.performClick()
        val clip = clipboard.primaryClip!!
        assertEquals("Números Aleatórios", clip.description.label)
        // The clip must carry the exact text shown for the random pick under its own label, with a
        // toast naming what was copied.
        assertEquals(screen.b.resultado.text.toString(), clip.getItemAt(0).text)
        assertEquals("Números Aleatórios copiados para colar na Caixa!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun caixaOpensTheLotteriesSite() {
        val screen = openGame(R.id.btnMega)
        screen.b.btnCaixa.performClick()
        // Caixa must start a view intent for the lotteries site rather than another activity.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://loterias.caixa.gov.br"), intent.data)
    }
}
