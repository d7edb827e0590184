/*
 * Drives one renderer over UPnP AVTransport: each action is wrapped in a SOAP envelope and POSTed
 * to the control URL from the device description. playMediaDirect sets the transport URI with
 * DIDL-Lite metadata, then sends Play only if that succeeded. Controllers are kept one per
 * description location in a locked map, so repeated lookups return the same instance.
 */
package com.obterel.upnpcast.internal.media

import android.util.Log
import com.obterel.upnpcast.internal.discovery.RemoteDevice
import java.net.HttpURLConnection

/** Sends a renderer's AVTransport SOAP actions. */
class DlnaMediaController private constructor(private val device: RemoteDevice) {

    /**
     * Posts [action] with [body] to the control URL of [serviceType] ([controlPath] under the
     * device's address if its description names none). Returns [parser]'s reading of the answer
     * when [expectResult], else a non-null value on success; null when the device refuses.
     */
    fun <T> sendSoapAction(
        serviceType: String,
        controlPath: String,
        serviceUrn: String,
        action: String,
        body: String,
        expectResult: Boolean,
        parser: (String) -> T?,
    ): T? {
        // body is inserted as-is, so callers escape any text they put in it.
        val envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
            "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
            "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>$body</s:Body></s:Envelope>"
        val connection = device.controlUrl(serviceType, controlPath).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"")
            // The header is the service URN and action joined by # and quoted, for example the
            // AVTransport URN followed by #Play.
            connection.setRequestProperty("SOAPACTION", "\"$serviceUrn#$action\"")
            connection.outputStream.use { it.write(envelope.toByteArray()) }
            // Any status other than 200, SOAP faults included, returns null without reading the
            // body.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.w("DlnaMediaController", "$action refused: HTTP ${connection.responseCode}")
                return null
            }
            val response = connection.inputStream.bufferedReader().readText()
            // When no result is expected the parser gets an empty string, so it must not rely on
            // the body.
            return parser(if (expectResult) response else "")
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The parser always yields true, so a 200 answer gives true and a refusal's null gives false;
     * exceptions from the connection pass to the caller. InstanceID is 0 for every action.
     */
    private fun avTransport(action: String, arguments: String): Boolean =
        sendSoapAction(
            "AVTransport", "AVTransport/control", AV_TRANSPORT, action,
            "<u:$action xmlns:u=\"$AV_TRANSPORT\"><InstanceID>0</InstanceID>$arguments</u:$action>",
            false,
        ) { true } == true

    /** Hands [url] to the renderer and starts playback. */
    fun playMediaDirect(url: String, title: String): Boolean {
        val metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" " +
            "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">" +
            "<item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>${escape(title)}</dc:title>" +
            "<upnp:class>object.item.videoItem</upnp:class><res>${escape(url)}</res></item></DIDL-Lite>"
        // The metadata is escaped again because it is XML nested as text inside
        // CurrentURIMetaData, so the url in its res element ends up escaped twice.
        return avTransport("SetAVTransportURI", "<CurrentURI>${escape(url)}</CurrentURI><CurrentURIMetaData>${escape(metadata)}</CurrentURIMetaData>") &&
            avTransport("Play", "<Speed>1</Speed>")
    }

    fun pause(): Boolean = avTransport("Pause", "")

    fun stop(): Boolean = avTransport("Stop", "")

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        const val AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1"
        private val controllers = HashMap<String, DlnaMediaController>()

        /** One controller a device, by its description location. */
        fun getController(device: RemoteDevice): DlnaMediaController =
            synchronized(controllers) { controllers.getOrPut(device.location) { DlnaMediaController(device) } }
    }
}
