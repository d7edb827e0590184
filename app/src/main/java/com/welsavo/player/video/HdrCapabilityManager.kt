/*
 * Groups an enum of HDR levels, each with a display label, and a record of a video's MIME type,
 * HDR flags, chosen level and optional fallback MIME type.
 */
package com.welsavo.player.video

/**
 * HDR support levels and video format information
 */
class HdrCapabilityManager {
    
    enum class HdrSupport(val displayName: String) {
        DOLBY_VISION("Dolby Vision"),
        HDR10_PLUS("HDR10+"),
        HDR10("HDR10"),
        HLG("HLG"),
        SDR("SDR")
    }
    
    data class VideoFormatInfo(
        val mimeType: String,
        val isDolbyVision: Boolean,
        val isHdr10Plus: Boolean,
        val isHdr10: Boolean,
        val isHlg: Boolean,
        val hdrSupport: HdrSupport,
        val fallbackMimeType: String?
    )

}
