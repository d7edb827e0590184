/*
 * Sends one M-SEARCH for the AVTransport service to the given address, then reads UDP answers
 * until the timeout and returns each distinct LOCATION value in arrival order.
 */
package com.obterel.upnpcast.internal.discovery

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketTimeoutException

/** SSDP M-SEARCH for media renderers: sends one search and gathers the LOCATION of each answer. */
internal object SsdpSearch {
    private const val SEARCH_TARGET = "urn:schemas-upnp-org:service:AVTransport:1"

    fun search(address: InetSocketAddress, timeoutMs: Long): List<String> {
        val message = "M-SEARCH * HTTP/1.1\r\n" +
            "HOST: ${address.hostString}:${address.port}\r\n" +
            "MAN: \"ssdp:discover\"\r\n" +
            "MX: 2\r\n" +
            "ST: $SEARCH_TARGET\r\n\r\n"
        // A LinkedHashSet drops repeat answers from the same device while keeping arrival order.
        val locations = LinkedHashSet<String>()
        DatagramSocket().use { socket ->
            val bytes = message.toByteArray()
            socket.send(DatagramPacket(bytes, bytes.size, address))
            val deadline = System.currentTimeMillis() + timeoutMs
            val buffer = ByteArray(2048)
            while (true) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) break
                // The socket timeout is reset to the time left before each receive, so the loop
                // ends near the deadline; with timeoutMs 3000 and 1200 ms used, the next receive
                // waits at most 1800 ms.
                socket.soTimeout = left.toInt()
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    socket.receive(packet)
                } catch (e: SocketTimeoutException) {
                    break
                }
                // substringAfter cuts at the first colon, right after the header name, so the
                // URL's own colons stay.
                String(packet.data, 0, packet.length).split("\r\n")
                    .firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) }
                    ?.let { locations.add(it.substringAfter(':').trim()) }
            }
        }
        return locations.toList()
    }
}
