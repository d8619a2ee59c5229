/*
 * Stand-in for the licence service hosts (cloud connect, licence service, xls, login): a local HTTP
 * server on this machine that refuses every request with 403 and records what was asked. Tests point
 * the licence hosts at url through their settings; no licence, purchase or trial is ever granted.
 */
package localserver.license

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class RefusingLicenseServer : AutoCloseable {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Each request as "METHOD /path?query Authorization-header", in arrival order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    init {
        server.createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")}"
            exchange.requestBody.use { it.readBytes() }
            val body = "refused".toByteArray()
            exchange.sendResponseHeaders(403, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    /** Base address of the server, e.g. http://127.0.0.1:40123 */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}
