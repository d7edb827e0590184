package com.obterel.upnpcast.internal.discovery

import java.net.URL

/** A media renderer found on the network: where its description lives and what it says. */
class RemoteDevice(val location: String, val info: DeviceDescriptionParser.DeviceInfo) {
    val name: String get() = info.friendlyName

    fun hasService(serviceType: String): Boolean = info.services.keys.any { it.contains(":service:$serviceType:") }

    /** Control URL of [serviceType] (e.g. "AVTransport"), or [fallbackPath] under the device's address. */
    fun controlUrl(serviceType: String, fallbackPath: String): URL {
        val path = info.services.entries.firstOrNull { it.key.contains(":service:$serviceType:") }?.value ?: fallbackPath
        return URL(URL(location), path)
    }

    override fun toString(): String = "$name ($location)"
}
