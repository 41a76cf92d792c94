/*
 * Shows the lottery menu: it builds a list of games and a matching list of API ids, then ties each
 * button to one entry by index. A click launches GameActivity with that game's details as intent
 * extras. The ad SDK is started when this screen is created.
 */
package com.quadevo

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quadevo.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var b: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityMainBinding.inflate(layoutInflater)
        setContentView(b.root)

        AdManager.initializeMobileAds(this)

        // Each entry holds the minimum picks, maximum picks and pool size. Federal has all zeros
        // and is opened with infoOnly set.
        val jogos = listOf(
            Jogo("Mega-Sena", 6, 15, 60),
            Jogo("Lotofácil", 15, 20, 25),
            Jogo("Quina", 5, 15, 80),
            Jogo("Lotomania", 20, 50, 100),
            Jogo("Timemania", 10, 10, 80),
            Jogo("Dupla Sena", 6, 15, 50),
            Jogo("Dia de Sorte", 7, 15, 31),
            Jogo("Super Sete", 7, 7, 9),
            Jogo("+Milionária", 6, 12, 50),
            Jogo("Federal", 0, 0, 0)
        )

        // IDs dos jogos, na mesma ordem da lista acima
        val gameIds = listOf(
            "mega-sena",
            "lotofacil",
            "quina",
            "lotomania",
            "timemania",
            "duplasena",
            "diadesorte",
            "supersete",
            "maismilionaria",
            "federal"
        )

        // Both lists are read with the same index, so reordering one without the other sends the
        // wrong id for a game. For example, index 8 gives +Milionária with the id maismilionaria.
        b.btnMega.setOnClickListener { abrir(jogos[0], gameIds[0]) }
        b.btnLoto.setOnClickListener { abrir(jogos[1], gameIds[1]) }
        b.btnQuina.setOnClickListener { abrir(jogos[2], gameIds[2]) }
        b.btnLotoMania.setOnClickListener { abrir(jogos[3], gameIds[3]) }
        b.btnTime.setOnClickListener { abrir(jogos[4], gameIds[4]) }
        b.btnDuplaSena.setOnClickListener { abrir(jogos[5], gameIds[5]) }
        b.btnDiaDeSorte.setOnClickListener { abrir(jogos[6], gameIds[6]) }
        b.btnSuperSete.setOnClickListener { abrir(jogos[7], gameIds[7]) }
        // Only +Milionária sets trevos and only Federal sets infoOnly; every other button keeps
        // both false.
        b.btnMaisMillionaria.setOnClickListener { abrir(jogos[8], gameIds[8], trevos = true) }
        b.btnFederal.setOnClickListener { abrir(jogos[9], gameIds[9], infoOnly = true) }
    }

    private fun abrir(
        jogo: Jogo,
        gameId: String,
        trevos: Boolean = false,
        infoOnly: Boolean = false
    ) {
        // The extras carry name, min and total from Jogo, plus the id and both flags. For example,
        // Mega-Sena sends min 6, total 60 and gameId mega-sena.
        val intent = Intent(this, GameActivity::class.java).apply {
            putExtra("nome", jogo.nome)
            putExtra("min", jogo.min)
            putExtra("total", jogo.total)
            putExtra("gameId", gameId)
            putExtra("trevos", trevos)
            putExtra("infoOnly", infoOnly)
        }
        startActivity(intent)
    }
}
