/*
 * Checks the latest-draw text each game screen shows once its loading spinner hides, plus one
 * direct API call. Before each test, a MockWebServer listens on the port taken from the
 * quadevo.loterias.url system property. It answers each request with the file under
 * stubs/results-server at the request path, or with 404 when there is none.
 */
package com.quadevo

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** Latest draws from the results APIs' stand-in files, served where the build points the app. */
@RunWith(RobolectricTestRunner::class)
class LatestDrawTest {
    private val server = MockWebServer()

    @Before
    fun serveStandInFiles() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The request path starts with a slash, so /api/megasena/latest maps to
                // stubs/results-server/api/megasena/latest, resolved against the working
                // directory.
                val file = File("stubs/results-server${request.path}")
                return if (file.isFile) MockResponse().setBody(file.readText()) else MockResponse().setResponseCode(404)
            }
        }
        // The server must be up before a game opens; if the property is missing, URL throws and
        // the test fails here.
        server.start(URL(System.getProperty("quadevo.loterias.url")).port)
    }

    @After
    fun stop() = server.shutdown()

    private fun latestShownBy(buttonId: Int) =
        openGame(buttonId).apply { idleUntil { synced() } }.b.historyResults.text.toString()

    @Test
    fun megaSenaShowsOneLineOfNumbers() {
        assertEquals("🏆 ÚLTIMO CONCURSO REAL Nº 2801\nResultado: 04 - 15 - 23 - 38 - 47 - 59", latestShownBy(R.id.btnMega))
        // The first recorded request shows which path the Mega-Sena screen fetched.
        assertEquals("/api/megasena/latest", server.takeRequest().path)
    }

    @Test
    fun maisMilionariaAddsItsTrevos() {
        assertEquals(
            "🏆 ÚLTIMO CONCURSO REAL Nº 212\n🎯 Dezenas: 03 - 11 - 19 - 27 - 36 - 44\n🍀 Trevos: 2 - 5",
            latestShownBy(R.id.btnMaisMillionaria)
        )
    }

    @Test
    fun federalListsItsTicketsWithPrizes() {
        val lines = latestShownBy(R.id.btnFederal).lines()
        assertEquals("🎟️ FEDERAL Nº 5912 - 13/12/2026", lines[0])
        assertEquals(listOf("🥇 1º Prêmio: 043210  R$ 500,000.00", "5️⃣ 5º Prêmio: 055408  R$ 18,329.00"),
            listOf(lines[2], lines[6]))
    }

    @Test
    fun aMissingResultShowsTheWarningAndHidesTheSpinner() {
        val screen = openGame(R.id.btnDuplaSena)
        // idleUntil gives up silently after ten seconds, so synced is asserted again.
        idleUntil { screen.synced() }
        assertTrue(screen.synced())
        assertEquals("⚠️ Concurso online demorou a responder. Gere a Análise IA abaixo:", screen.b.historyResults.text)
    }

    @Test
    fun apiClientReadsTheSecondResultsApi() {
        // getQuina is a suspend call, run blocking on the test thread; the served Quina response
        // must parse into exactly this result.
        val quina = runBlocking { ApiClient.api.getQuina() }
        assertEquals(ResultadoLoteria(6902, "13/12/2026", listOf(8, 22, 35, 51, 77), true, 6800000.0), quina)
    }
}
