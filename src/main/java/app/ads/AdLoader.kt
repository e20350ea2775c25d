package app.ads

import app.adrequest.AdRequest

/**
 * Loads through the loader of an [AdSource] with the given request.
 */
class AdLoader(private val source: AdSource, private val request: AdRequest) {

    /**
     * Runs in the caller's coroutine context; no dispatcher switch happens here.
     */
    suspend fun load() = source.loader.g(request)

}
