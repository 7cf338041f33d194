package id.com.zallazo.arianagrandewallpaper.api

import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import com.loopj.android.http.ResponseHandlerInterface

/**
 * Sends GET requests to the web API. The base URL is the "api.base.url" system property, else the
 * stand-in API that stubs/ serves on this machine.
 */
object BaseRestApi {
    var baseUrl: String = System.getProperty("api.base.url", "http://localhost:8080/")

    private val client = AsyncHttpClient()

    fun get(url: String, params: RequestParams?, handler: ResponseHandlerInterface) {
        client.get(baseUrl + url, params, handler)
    }
}
