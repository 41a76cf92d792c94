/*
 * Builds lottery number suggestions and frequency statistics over the range 1..total.
 * gerarSugestao counts each number in the history, adds the three most and three least frequent
 * numbers to a shuffled copy of the whole range, and keeps the first qtd distinct values, sorted.
 * calcularEstatisticas counts numbers across ResultadoLoteria draws and turns each count into a
 * percentage.
 */
package com.quadevo

// IA simples por frequência
object StatsAI {

    fun gerarSugestao(historico: List<Int>, qtd: Int, total: Int): List<Int> {
        val frequencia = mutableMapOf<Int, Int>()
        // Contar quantas vezes cada número saiu no histórico
        (1..total).forEach { frequencia[it] = 0 }
        // Numbers outside 1..total in the history still get their own count and can rank among the
        // hot or cold ones.
        historico.forEach { n -> frequencia[n] = (frequencia[n] ?: 0) + 1 }

        // Ordenar por frequência (mais saídos primeiro)
        val ordenados = frequencia.entries.sortedByDescending { it.value }

        // Pegar os mais quentes (mais saídos) e os mais frios (menos saídos)
        val quentes  = ordenados.take(10).map { it.key }
        val frios    = ordenados.takeLast(10).map { it.key }

        // Mistura: 3 quentes + 3 frios + todos os números em ordem aleatória, sem repetir, até completar qtd
        val sugestao = mutableListOf<Int>()
        // Because the whole range is appended, the result always has min(qtd, total) numbers; hot
        // and cold picks only add extra chances to come first.
        val candidatos = (quentes.take(3) + frios.take(3) + (1..total).toList().shuffled())
            .shuffled()

        for (n in candidatos) {
            if (sugestao.size >= qtd) break
            if (n !in sugestao) sugestao.add(n)
        }

        return sugestao.sorted()
    }

    // Gerar sugestão sem histórico — aleatório mas ordenado
    fun gerarSugestaoAleatoria(qtd: Int, total: Int): List<Int> {
        return (1..total).toList().shuffled().take(qtd).sorted()
    }

    // Estatísticas de frequência dos resultados
    fun calcularEstatisticas(
        resultados: List<ResultadoLoteria>,
        total: Int
    ): List<Estatisticas> {
        val freq = mutableMapOf<Int, Int>()
        (1..total).forEach { freq[it] = 0 }
        resultados.forEach { r -> r.dezenas.forEach { n -> freq[n] = (freq[n] ?: 0) + 1 } }

        // Percentages are shares of all drawn numbers: a count of 3 out of 60 drawn gives 5.0.
        val totalNumeros = resultados.sumOf { it.dezenas.size }.toDouble()
        return freq.map { (num, count) ->
            Estatisticas(
                numero = num,
                frequencia = count,
                percentual = if (totalNumeros > 0) (count / totalNumeros) * 100 else 0.0
            )
        }.sortedByDescending { it.frequencia }
    }
}
