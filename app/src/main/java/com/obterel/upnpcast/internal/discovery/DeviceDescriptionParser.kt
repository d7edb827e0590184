/*
 * Turns an SSDP location into device details: parseDeviceDescription checks a location-keyed
 * cache, else downloads the XML over HTTP and parses it, caching only successful results. The
 * details are the first device element's names plus a map from each service type to its control
 * URL. Any exception along the way is logged and becomes null.
 */
package com.obterel.upnpcast.internal.discovery

import android.util.Log
import org.w3c.dom.Element
import java.net.HttpURLConnection
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource
import java.io.StringReader

/** Reads a device's UPnP description (the XML at its SSDP location), cached by location. */
object DeviceDescriptionParser {
    /**
     * Fields missing from the XML become empty strings, not null.
     */
    class DeviceInfo(
        val friendlyName: String,
        val manufacturer: String,
        val modelName: String,
        val udn: String,
        /** Service type (urn:...:service:AVTransport:1) to its control URL. */
        val services: Map<String, String>,
    )

    val deviceCache = HashMap<String, DeviceInfo>()

    fun parseDeviceDescription(location: String): DeviceInfo? {
        return try {
            // Cache reads and writes lock on the cache itself, while the download runs outside the lock.
            val cached = synchronized(deviceCache) { deviceCache[location] }
            if (cached != null) return cached
            // A non-200 answer comes back as an empty string rather than an exception.
            val xml = downloadXmlContent(location)
            // Empty or unparseable descriptions are not cached, so they are fetched again next time.
            if (xml.isEmpty()) return null
            val info = parseXmlContent(xml)
            if (info != null) {
                synchronized(deviceCache) { deviceCache[location] = info }
            }
            info
        } catch (e: Exception) {
            Log.e("DeviceDescriptionParser", "Failed to parse device description: $location", e)
            null
        }
    }

    /**
     * Connect and read timeouts are 3 seconds each, and the connection is disconnected even when
     * reading throws.
     */
    fun downloadXmlContent(location: String): String {
        val connection = URL(location).openConnection() as HttpURLConnection
        connection.connectTimeout = 3000
        connection.readTimeout = 3000
        return try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().readText() else ""
        } finally {
            connection.disconnect()
        }
    }

    fun parseXmlContent(xml: String): DeviceInfo? {
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = false }
        // Entities and DTDs the XML refers to resolve to empty input instead of being fetched.
        val builder = factory.newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
        val document = builder.parse(xml.byteInputStream())
        // Only the first device element counts; text takes the first matching descendant in
        // document order.
        val device = document.getElementsByTagName("device").item(0) as? Element ?: return null
        fun text(parent: Element, tag: String) = parent.getElementsByTagName(tag).item(0)?.textContent?.trim().orEmpty()
        val services = LinkedHashMap<String, String>()
        // Services are gathered from the whole document, embedded devices included; a repeated
        // service type keeps the last control URL.
        val serviceNodes = document.getElementsByTagName("service")
        for (i in 0 until serviceNodes.length) {
            val service = serviceNodes.item(i) as Element
            services[text(service, "serviceType")] = text(service, "controlURL")
        }
        return DeviceInfo(
            friendlyName = text(device, "friendlyName"),
            manufacturer = text(device, "manufacturer"),
            modelName = text(device, "modelName"),
            udn = text(device, "UDN"),
            services = services,
        )
    }
}
