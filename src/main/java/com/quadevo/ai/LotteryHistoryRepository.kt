/*
 * Supplies fixed-size, hard-coded draw histories for five lottery games, one getter per game, each
 * returning a new list of LotteryHistory built from a game key, a number list and a timestamp.
 * Timestamps are computed from the clock at call time, so each entry sits a whole number of days
 * before the moment of the call, newest first. The object holds no state: every call rebuilds its
 * list.
 */
package com.quadevo.ai

/**
 * Being an object, the getters need no instance or setup and can be called in any order.
 */
object LotteryHistoryRepository {
    
    fun getMegaSenaHistory(): List<LotteryHistory> {
        // Offsets step by 86400000 ms, one day, so the tenth entry is stamped 864000000 ms, ten
        // days, before now; two calls made at different moments give different timestamps for the
        // same draw.
        return listOf(
            LotteryHistory("mega-sena", listOf(4, 8, 15, 23, 47, 58), System.currentTimeMillis() - 86400000),
            LotteryHistory("mega-sena", listOf(5, 12, 18, 35, 42, 51), System.currentTimeMillis() - 172800000),
            LotteryHistory("mega-sena", listOf(7, 14, 22, 31, 45, 52), System.currentTimeMillis() - 259200000),
            LotteryHistory("mega-sena", listOf(3, 10, 20, 33, 48, 55), System.currentTimeMillis() - 345600000),
            LotteryHistory("mega-sena", listOf(6, 13, 25, 38, 44, 57), System.currentTimeMillis() - 432000000),
            LotteryHistory("mega-sena", listOf(8, 16, 24, 36, 46, 59), System.currentTimeMillis() - 518400000),
            LotteryHistory("mega-sena", listOf(2, 11, 19, 32, 49, 54), System.currentTimeMillis() - 604800000),
            LotteryHistory("mega-sena", listOf(9, 17, 26, 39, 43, 56), System.currentTimeMillis() - 691200000),
            LotteryHistory("mega-sena", listOf(1, 12, 21, 34, 47, 60), System.currentTimeMillis() - 777600000),
            LotteryHistory("mega-sena", listOf(5, 14, 23, 37, 45, 58), System.currentTimeMillis() - 864000000)
        )
    }
    
    fun getLotofacilHistory(): List<LotteryHistory> {
        // Entries do not share one length: the fourth has 12 numbers and the others 14, so a
        // consumer counting per-draw numbers gets different totals per entry.
        return listOf(
            LotteryHistory("lotofacil", listOf(1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 24, 25), System.currentTimeMillis() - 86400000),
            LotteryHistory("lotofacil", listOf(2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 23, 24, 25), System.currentTimeMillis() - 172800000),
            LotteryHistory("lotofacil", listOf(1, 2, 5, 8, 11, 12, 15, 16, 19, 20, 21, 22, 24, 25), System.currentTimeMillis() - 259200000),
            LotteryHistory("lotofacil", listOf(3, 4, 7, 10, 13, 14, 17, 18, 19, 23, 24, 25), System.currentTimeMillis() - 345600000),
            LotteryHistory("lotofacil", listOf(1, 6, 9, 11, 13, 15, 17, 18, 20, 21, 22, 23, 24, 25), System.currentTimeMillis() - 432000000)
        )
    }
    
    fun getQuinaHistory(): List<LotteryHistory> {
        // Eight draws of five numbers each, spaced one day apart, every number falling between 7
        // and 72.
        return listOf(
            LotteryHistory("quina", listOf(12, 25, 38, 51, 64), System.currentTimeMillis() - 86400000),
            LotteryHistory("quina", listOf(8, 22, 35, 48, 72), System.currentTimeMillis() - 172800000),
            LotteryHistory("quina", listOf(15, 28, 42, 55, 68), System.currentTimeMillis() - 259200000),
            LotteryHistory("quina", listOf(7, 20, 33, 46, 60), System.currentTimeMillis() - 345600000),
            LotteryHistory("quina", listOf(10, 24, 37, 50, 65), System.currentTimeMillis() - 432000000),
            LotteryHistory("quina", listOf(14, 27, 40, 58, 70), System.currentTimeMillis() - 518400000),
            LotteryHistory("quina", listOf(9, 23, 36, 49, 62), System.currentTimeMillis() - 604800000),
            LotteryHistory("quina", listOf(11, 26, 39, 52, 66), System.currentTimeMillis() - 691200000)
        )
    }
    
    fun getLotomaniaHistory(): List<LotteryHistory> {
        // Each draw is freshly randomised on every call: shuffling 1..100 and taking the first 50
        // gives 50 distinct numbers in random order, so two calls return different draws.
        return listOf(
            LotteryHistory("lotomania", (1..100).toList().shuffled().take(50), System.currentTimeMillis() - 86400000),
            LotteryHistory("lotomania", (1..100).toList().shuffled().take(50), System.currentTimeMillis() - 172800000),
            LotteryHistory("lotomania", (1..100).toList().shuffled().take(50), System.currentTimeMillis() - 259200000),
            LotteryHistory("lotomania", (1..100).toList().shuffled().take(50), System.currentTimeMillis() - 345600000),
            LotteryHistory("lotomania", (1..100).toList().shuffled().take(50), System.currentTimeMillis() - 432000000)
        )
    }
    
    fun getTimemaniaHistory(): List<LotteryHistory> {
        // All seven entries use the game key "timemania", and each holds seven ascending numbers
        // between 2 and 50, dated one to seven days back.
        return listOf(
            LotteryHistory("timemania", listOf(5, 12, 18, 25, 31, 38, 45), System.currentTimeMillis() - 86400000),
            LotteryHistory("timemania", listOf(3, 11, 19, 26, 32, 39, 42), System.currentTimeMillis() - 172800000),
            LotteryHistory("timemania", listOf(7, 14, 20, 27, 33, 40, 46), System.currentTimeMillis() - 259200000),
            LotteryHistory("timemania", listOf(2, 10, 17, 24, 30, 37, 44), System.currentTimeMillis() - 345600000),
            LotteryHistory("timemania", listOf(6, 13, 21, 28, 34, 41, 48), System.currentTimeMillis() - 432000000),
            LotteryHistory("timemania", listOf(4, 15, 22, 29, 35, 43, 50), System.currentTimeMillis() - 518400000),
            LotteryHistory("timemania", listOf(8, 16, 23, 30, 36, 40, 47), System.currentTimeMillis() - 604800000)
        )
    }
}
