/*
 * Sets up one lottery screen from Intent extras and offers three things: a local random pick, the
 * latest real draw fetched online, and a suggestion from AIAnalyzer built on past draws. onCreate
 * reads the extras, starts the online sync coroutine and wires the buttons. The random pick and
 * the AI suggestion each go to their own view, and a copy button reads that view back. The sync
 * and the analysis run in lifecycleScope and both switch the shared loading view. The analysis
 * also disables its own button until it finishes.
 */
package com.quadevo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quadevo.ai.AIResult
import com.quadevo.ai.LotteryHistory
import com.quadevo.ai.LotteryHistoryRepository
import com.quadevo.ai.AIAnalyzer
import com.quadevo.data.FirebaseRepository
import com.quadevo.data.LoteriasService
import com.quadevo.databinding.ActivityGameBinding
import kotlinx.coroutines.launch

class GameActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or coroutine can run, so every later access finds
     * it set.
     */
    lateinit var b: ActivityGameBinding
    private val aiAnalyzer = AIAnalyzer()
    private val firebaseRepository = FirebaseRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityGameBinding.inflate(layoutInflater)
        setContentView(b.root)

        // Inicializar anúncios e carregar anúncio intersticial
        AdManager.initializeMobileAds(this)
        AdManager.loadInterstitialAd(this)

        // Every extra has a default, so an Intent with no extras gives the "mega-sena" id and 6
        // numbers from 1..60.
        val nome = intent.getStringExtra("nome") ?: "Loteria"
        val min = intent.getIntExtra("min", 6)
        val total = intent.getIntExtra("total", 60)
        val gameId = intent.getStringExtra("gameId") ?: "mega-sena"
        val temTrevos = intent.getBooleanExtra("trevos", false)
        val infoOnly = intent.getBooleanExtra("infoOnly", false)

        b.titulo.text = nome

        // Only the generate, analyze and copy buttons are hidden; the online sync below and the
        // external-link button still work.
        if (infoOnly) {
            b.btnAnalyzeAI.visibility = android.view.View.GONE
            b.btnGerar.visibility = android.view.View.GONE
            b.btnCopyAI.visibility = android.view.View.GONE
            b.btnCopyRandom.visibility = android.view.View.GONE
        }
        
        // Returns at once; the latest draw fills historyResults later, while the listeners below
        // are already active.
        sincronizarConcurso(gameId, temTrevos)

        b.btnGerar.setOnClickListener {
            // Shuffling the whole range and taking a prefix gives distinct numbers, e.g. total 60
            // and min 6 give six different values sorted ascending; if min exceeds total, take
            // returns all total numbers.
            val nums = (1..total).shuffled().take(min).sorted()
            if (temTrevos) {
                // Two distinct trevos from 1..6, drawn independently of the main numbers.
                val trevos = (1..6).shuffled().take(2).sorted()
                b.resultado.text = "🎯 ${nums.joinToString(" - ")}\n🍀 Trevos: ${trevos.joinToString(" - ")}"
            } else {
                b.resultado.text = nums.joinToString(" - ")
            }
        }

        b.btnAnalyzeAI.setOnClickListener {
            // The ad call and the analysis start in the same click; analyzeWithAI does not wait
            // for the ad.
            AdManager.showInterstitialAd(this) // Exibir anúncio ao clicar em Analisar IA
            analyzeWithAI(gameId, min, total)
        }

        b.btnCaixa.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://loterias.caixa.gov.br"))
            startActivity(intent)
        }

        b.btnCopyAI.setOnClickListener {
            val textoTemp = b.aiSuggestedNumbers.text.toString()
            // Blank text and the "--" placeholder are skipped, so only real output is copied.
            // During the one-second animation the copy holds only the numbers shown so far.
            if (textoTemp.isNotBlank() && textoTemp != "--") {
                copyToClipboard(textoTemp, "Números da IA")
            }
        }

        b.btnCopyRandom.setOnClickListener {
            val textoTemp = b.resultado.text.toString()
            if (textoTemp.isNotBlank() && textoTemp != "--") {
                copyToClipboard(textoTemp, "Números Aleatórios")
            }
        }
    }

    /**
     * Replaces the current primary clip; the label names the clip and also fills the toast text.
     */
    private fun copyToClipboard(text: String, label: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "$label copiados para colar na Caixa!", Toast.LENGTH_SHORT).show()
    }

    private fun sincronizarConcurso(gameId: String, temTrevos: Boolean = false) {
        b.loading.visibility = android.view.View.VISIBLE
        b.historyResults.text = "Sincronizando com a internet..."
        
        lifecycleScope.launch {
            try {
                // The API id is the game id without hyphens, e.g. "mega-sena" becomes "megasena".
                val apiId = gameId.replace("-", "")
                val response = LoteriasService.api.getLatest(apiId)
                
                // Federal lists one ticket per prize, trevo games add a trevo line when the
                // response has any, and all other games show a single line of numbers.
                val textoInfo = if (gameId == "federal") {
                    val medalhas = listOf("🥇", "🥈", "🥉", "4️⃣", "5️⃣")
                    // Prizes are matched to tickets by index. A missing prize leaves the value
                    // empty, and tickets past the fifth get "•" instead of a medal.
                    val premiosFormatados = response.dezenas.mapIndexed { index, bilhete ->
                        val premioInfo = response.premiacoes.getOrNull(index)
                        // Uses the device default locale, so grouping and decimal marks vary, e.g.
                        // 1234567.5 gives "R$ 1,234,567.50" in an English locale.
                        val valorFormatado = premioInfo?.let { String.format("R$ %,.2f", it.valorPremio) } ?: ""
                        
                        "${medalhas.getOrElse(index) { "•" }} ${index + 1}º Prêmio: $bilhete  $valorFormatado"
                    }
                    
                    "🎟️ FEDERAL Nº ${response.concurso} - ${response.data}\n\n" + 
                    premiosFormatados.joinToString("\n")
                } else if (temTrevos && response.trevos.isNotEmpty()) {
                    "🏆 ÚLTIMO CONCURSO REAL Nº ${response.concurso}\n🎯 Dezenas: ${response.dezenas.joinToString(" - ")}\n🍀 Trevos: ${response.trevos.joinToString(" - ")}"
                } else {
                    "🏆 ÚLTIMO CONCURSO REAL Nº ${response.concurso}\nResultado: ${response.dezenas.joinToString(" - ")}"
                }
                
                b.historyResults.text = textoInfo
            } catch (e: Exception) {
                // Any failure, network or parsing, shows this fixed message instead of the
                // exception.
                b.historyResults.text = "⚠️ Concurso online demorou a responder. Gere a Análise IA abaixo:"
            } finally {
                // Runs on success and failure. The analysis uses the same view, so whichever
                // coroutine finishes first hides it.
                b.loading.visibility = android.view.View.GONE
            }
        }
    }

    private fun analyzeWithAI(gameId: String, min: Int, total: Int) {
        // Disabling the button stops a second click from starting a parallel analysis until a
        // result or an error comes back.
        b.loading.visibility = android.view.View.VISIBLE
        b.btnAnalyzeAI.isEnabled = false

        lifecycleScope.launch {
            try {
                // 1. Busca o histórico de sorteios no Firebase
                val firebaseResults = firebaseRepository.obterSorteios(gameId)
                
                // Firebase history comes first. An empty result falls back to the bundled history,
                // and any id without its own entry, such as "federal", uses the Mega-Sena history.
                val historicoParaAnalise = if (firebaseResults.isNotEmpty()) {
                    // Converte os resultados buscados no Firebase para o formato aceito pela IA
                    firebaseResults.map { LotteryHistory(gameId, it.dezenas, it.data) }
                } else {
                    // Fallback para dados locais caso o Firebase retorne vazio
                    when (gameId) {
                        "mega-sena" -> LotteryHistoryRepository.getMegaSenaHistory()
                        "lotofacil" -> LotteryHistoryRepository.getLotofacilHistory()
                        "quina" -> LotteryHistoryRepository.getQuinaHistory()
                        "lotomania" -> LotteryHistoryRepository.getLotomaniaHistory()
                        "timemania" -> LotteryHistoryRepository.getTimemaniaHistory()
                        else -> LotteryHistoryRepository.getMegaSenaHistory()
                    }
                }

                // 2. Chama a IA passando o histórico
                val result = aiAnalyzer.analyzeNumbers(
                    historicoParaAnalise,
                    1,
                    total,
                    min
                )

                // Hidden before the animation starts, so the numbers appear with no spinner.
                b.loading.visibility = android.view.View.GONE

                when (result) {
                    is AIResult.Success -> {
                        val analise = result.analysis
                        
                        // Exibir análise
                        b.aiAnalysis.text = analise.analysis
                        // The fraction is scaled and truncated, e.g. 0.876 shows as 87%.
                        b.aiConfidence.text = "Confiança: ${(analise.confidence * 100).toInt()}%"

                        // Animar a exibição dos números um a um
                        b.aiSuggestedNumbers.text = ""
                        // Each number is appended and then the coroutine waits one second, so five
                        // numbers take about five seconds. The delay belongs to lifecycleScope and
                        // stops when the activity is destroyed.
                        analise.suggestedNumbers.forEachIndexed { index, num ->
                            if (index == 0) {
                                b.aiSuggestedNumbers.text = "$num"
                            } else {
                                b.aiSuggestedNumbers.text = "${b.aiSuggestedNumbers.text} - $num"
                            }
                            kotlinx.coroutines.delay(1000) // Demora 1 segundo por número
                        }
                        
                        // Enabled only after the last number is shown and before the save. A
                        // failing save returns false and leaves the analysis text as it is.
                        b.btnAnalyzeAI.isEnabled = true

                        // 3. Salva a sugestão feita pela IA de volta no Firebase
                        firebaseRepository.salvarSugestao(
                            gameId,
                            analise.suggestedNumbers,
                            analise.confidence
                        )
                    }
                    is AIResult.Error -> {
                        b.btnAnalyzeAI.isEnabled = true
                        b.aiAnalysis.text = "❌ Erro: ${result.message}"
                    }
                    is AIResult.Loading -> {
                        // Only the text changes here; the button stays disabled as set at the
                        // start.
                        b.aiAnalysis.text = "⏳ Analisando..."
                    }
                }
            } catch (e: Exception) {
                // Covers the Firebase read, the analysis and the save, and restores the spinner
                // and button whichever step threw.
                b.loading.visibility = android.view.View.GONE
                b.btnAnalyzeAI.isEnabled = true
                b.aiAnalysis.text = "❌ Erro: ${e.message}"
            }
        }
    }
}
