package com.quadevo

data class Jogo(
    val nome: String,
    val min: Int,
    val max: Int,
    val total: Int
)
