/*
 * Sends each NewPipe request through OkHttp and turns the reply into NewPipe's Response.
 */
package extractor

import okhttp3.OkHttpClient
import okhttp3.Request.Builder
import okhttp3.RequestBody.Companion.toRequestBody

import org.schabi.newpipe.extractor.downloader.Downloader
import org.schabi.newpipe.extractor.downloader.Request
import org.schabi.newpipe.extractor.downloader.Response

/** The app's HTTP downloader for NewPipe, over OkHttp. */
class AppDownloader(private val client: OkHttpClient = OkHttpClient()) : Downloader() {

    override fun execute(request: Request): Response {
        // OkHttp rejects a body on GET and requires one on POST, so dataToSend must match
        // httpMethod.
        val builder = Builder().url(request.url).method(request.httpMethod, request.dataToSend?.toRequestBody())
        // addHeader keeps every value of a repeated header rather than replacing earlier ones.
        request.headers.forEach { (name, values) -> values.forEach { builder.addHeader(name, it) } }
        // use closes the response after the body is read, and a missing body becomes an empty
        // string.
        client.newCall(builder.build()).execute().use { response ->
            return Response(
                response.code, response.message, response.headers.toMultimap(),
                response.body?.string().orEmpty(), response.request.url.toString()
            )
        }
    }
}
