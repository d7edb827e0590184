/*
 * STAND-IN for a DLNA media renderer (a TV or a box on the LAN), which can't be had here. It runs
 * on loopback: it answers SSDP M-SEARCH datagrams sent to [ssdpAddress] with the location of its
 * device description, serves that description, and answers the AVTransport SOAP actions
 * (SetAVTransportURI, Play, Pause, Stop). On Play it fetches the media it was given, as a renderer
 * would, and keeps what it received. No decoding or screen.
 */
package com.obterel.upnpcast

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import live.alist.mpv.utils.StandInHttpServer
import kotlin.concurrent.thread

class StandInRenderer(private val friendlyName: String) {
    private val ssdp = DatagramSocket(0, InetAddress.getLoopbackAddress())
    private val http = StandInHttpServer(::respond)

    val ssdpAddress: InetSocketAddress get() = InetSocketAddress(InetAddress.getLoopbackAddress(), ssdp.localPort)

    @Volatile var currentUri: String? = null
    @Volatile var currentTitle: String? = null
    @Volatile var transportState: String = "NO_MEDIA_PRESENT"
    /** The bytes fetched from the media URL on the last Play. */
    @Volatile var received: ByteArray? = null

    fun start(): StandInRenderer {
        http.start()
        thread(isDaemon = true, name = "renderer-ssdp") {
            val buffer = ByteArray(2048)
            while (!ssdp.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    ssdp.receive(packet)
                } catch (e: Exception) {
                    return@thread
                }
                val request = String(packet.data, 0, packet.length)
                // Every M-SEARCH gets this reply, whatever its ST header asks for, unlike a UPnP
                // device, which answers only searches for its own types or ssdp:all.
                if (!request.startsWith("M-SEARCH")) continue
                val answer = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\n" +
                    "LOCATION: ${http.baseUrl}/description.xml\r\n" +
                    "ST: urn:schemas-upnp-org:service:AVTransport:1\r\nUSN: uuid:stand-in-renderer\r\n\r\n"
                val bytes = answer.toByteArray()
                ssdp.send(DatagramPacket(bytes, bytes.size, packet.socketAddress))
            }
        }
        return this
    }

    fun stop() {
        ssdp.close()
        http.close()
    }

    private fun respond(session: StandInHttpServer.Request): StandInHttpServer.Response {
        if (session.path == "/description.xml") return StandInHttpServer.Response(200, "text/xml", description())
        if (session.method != "POST" || session.path != "/upnp/control/AVTransport") {
            return StandInHttpServer.Response(404, "text/plain", "Not Found")
        }
        val body = session.body
        val action = session.headers["soapaction"].orEmpty().substringAfter('#').trim('"')
        when (action) {
            "SetAVTransportURI" -> {
                currentUri = unescape(tag(body, "CurrentURI"))
                currentTitle = tag(unescape(tag(body, "CurrentURIMetaData")), "dc:title")
                transportState = "STOPPED"
            }
            "Play" -> {
                val uri = currentUri ?: return fault()
                received = URL(uri).readBytes()
                transportState = "PLAYING"
            }
            "Pause" -> transportState = "PAUSED_PLAYBACK"
            "Stop" -> transportState = "STOPPED"
            else -> return fault()
        }
        val answer = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" +
            "<u:${action}Response xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"/></s:Body></s:Envelope>"
        return StandInHttpServer.Response(200, "text/xml", answer)
    }

    private fun fault() = StandInHttpServer.Response(500, "text/xml", "<s:Fault/>")

    private fun tag(xml: String, name: String) = xml.substringAfter("<$name>", "").substringBefore("</$name>")

    private fun unescape(text: String) =
        text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")

    private fun description() = """<?xml version="1.0"?>
<root xmlns="urn:schemas-upnp-org:device-1-0">
  <device>
    <deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>
    <friendlyName>$friendlyName</friendlyName>
    <manufacturer>Stand-in</manufacturer>
    <modelName>Loopback renderer</modelName>
    <UDN>uuid:stand-in-renderer</UDN>
    <serviceList>
      <service>
        <serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType>
        <controlURL>/upnp/control/AVTransport</controlURL>
      </service>
    </serviceList>
  </device>
</root>"""
}
