/*
 * Stand-in for the shop's checkout backend, which can't be had here. A small HTTP server on
 * 127.0.0.1 (the JDK's HttpServer, on a free port) that keeps its state in memory (BackendState)
 * and computes every answer from the requests. Each API family registers its endpoints in its own
 * routes file; the app reaches the server through the "base_url" setting (BaseUrlHelper).
 */
package cl.obmetro.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class ShopBackend {

    val state = BackendState()

    private class Route(val method: String, val path: Regex, val handler: (BackendRequest) -> BackendResponse)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    init {
        registerAndesPaymentRoutes(this)
        registerFaPaymentRoutes(this)
        registerAndesFacturaRoutes(this)
        registerAndesConsentRoutes(this)
        registerAndesOrderRoutes(this)
        registerFaGiftCardRoutes(this)
        registerFaCardRoutes(this)
        registerFaCheckoutRoutes(this)
        registerFaCartRoutes(this)
        registerFaCmrRoutes(this)
        registerFaSplitRoutes(this)
        registerFaPseRoutes(this)
        registerFaCiamRoutes(this)
    }

    /** Every request the server has answered, in order ("METHOD /path"). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * Adds an endpoint. [path] is a regular expression over the path without the leading "/";
     * its groups reach the handler as [BackendRequest.pathParams].
     */
    fun route(method: String, path: String, handler: (BackendRequest) -> BackendResponse) {
        routes.add(Route(method, Regex(path), handler))
    }

    /** Starts the server and returns its base URL, ending in "/". */
    fun start(): String {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        httpServer.createContext("/") { exchange -> answer(exchange) }
        httpServer.start()
        server = httpServer
        return "http://127.0.0.1:${httpServer.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/")
        requests.add("${exchange.requestMethod} /$path")
        val response = try {
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.path.matches(path) }
            if (route == null) {
                BackendResponse.error(404, "NOT_FOUND", "No endpoint ${exchange.requestMethod} /$path")
            } else {
                val request = BackendRequest(
                    method = exchange.requestMethod,
                    path = path,
                    pathParams = route.path.matchEntire(path)!!.groupValues.drop(1).map { decode(it) },
                    query = query(exchange.requestURI.rawQuery),
                    headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
                    body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                )
                synchronized(state) { route.handler(request) }
            }
        } catch (e: Exception) {
            BackendResponse.error(500, "INTERNAL_ERROR", e.toString())
        }
        val bytes = response.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun decode(value: String) = URLDecoder.decode(value, "UTF-8")

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { pair -> pair.substringBefore("=").let(::decode) to pair.substringAfter("=", "").let(::decode) }
}

data class BackendRequest(
    val method: String,
    val path: String,
    val pathParams: List<String>,
    val query: Map<String, String>,
    /** Header names in lower case. */
    val headers: Map<String, String>,
    val body: String
)

data class BackendResponse(val code: Int, val body: String, val contentType: String = "application/json") {
    companion object {
        fun json(body: String, code: Int = 200) = BackendResponse(code, body)
        fun html(body: String) = BackendResponse(200, body, "text/html; charset=utf-8")
        fun error(code: Int, errorCode: String, message: String) = BackendResponse(
            code,
            org.json.JSONObject().put("errors", org.json.JSONArray().put(
                org.json.JSONObject().put("code", errorCode).put("message", message)
            )).toString()
        )
    }
}
