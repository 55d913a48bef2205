package com.dornerix.stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the licence activation server, on loopback: it keeps each request body and refuses
 * every key (HTTP 403, {"error": REFUSAL}). The app finds it through AIRGAP_ACTIVATE_URL = [url].
 */
class ActivationStandIn(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val requests = CopyOnWriteArrayList<String>()
    val url get() = "http://${server.address.hostString}:${server.address.port}/activate"

    init {
        server.createContext("/") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            val body = """{"error":"$REFUSAL"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(403, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    companion object {
        const val REFUSAL = "This license key is not valid."

        @JvmStatic
        fun main(args: Array<String>) {
            println("AIRGAP_ACTIVATE_URL=" + ActivationStandIn(args.firstOrNull()?.toInt() ?: 0).url)
        }
    }
}
