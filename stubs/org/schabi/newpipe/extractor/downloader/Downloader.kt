// Stand-in for the NewPipe extractor's downloader types, which the registry does not serve: the
// HTTP request that the extractor asks for and the response that the app's downloader builds.
package org.schabi.newpipe.extractor.downloader

abstract class Downloader {
    abstract fun execute(request: Request): Response
}

class Request(
    val httpMethod: String,
    val url: String,
    val headers: Map<String, List<String>> = emptyMap(),
    val dataToSend: ByteArray? = null
)

class Response(
    val responseCode: Int,
    val responseMessage: String,
    val responseHeaders: Map<String, List<String>>,
    val responseBody: String,
    val latestUrl: String
)
