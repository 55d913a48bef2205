package com.dornerix.stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the usage-stats server, on loopback: it keeps each POSTed body and answers 200. The app
 * posts to it when the system property dornerix.stats.url is set to [url].
 */
class StatsStandIn : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val received = CopyOnWriteArrayList<String>()
    val url get() = "http://${server.address.hostString}:${server.address.port}/api/usage.php"

    init {
        server.createContext("/") { exchange ->
            received += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
