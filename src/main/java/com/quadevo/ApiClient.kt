/*
 * Holds one shared LoteriaApi, created when ApiClient is first accessed.
 */
package com.quadevo

object ApiClient {
    val api: LoteriaApi = LoteriaApi.create()
}
