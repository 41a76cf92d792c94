/*
 * Retrofit interface that fetches the latest result for a lottery named in the path.
 */
package com.quadevo.data

import retrofit2.http.GET
import retrofit2.http.Path

interface LoteriasApi {
    
    @GET("{loteria}/latest")
    suspend fun getLatest(@Path("loteria") loteria: String): LoteriasResponse
}
