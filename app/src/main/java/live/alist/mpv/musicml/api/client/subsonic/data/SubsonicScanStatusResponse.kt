/*
 * Describes a scan-status response: the shared parent response fields plus an optional scan
 * status.
 */
package live.alist.mpv.musicml.api.client.subsonic.data

import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.api.enums.subsonic.Status

/**
 * When decoding, version and status must be present; a missing scanStatus, type or error stays
 * null.
 */
@Serializable
data class SubsonicScanStatusResponse(
    override val type: String? = null,
    override val version: String,
    override val status: Status,
    val scanStatus: ScanStatus? = null,
    override val error: SubsonicError? = null,
) : SubsonicParentResponse
