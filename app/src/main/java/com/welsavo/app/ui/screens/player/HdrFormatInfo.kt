/*
 * Holds HDR details for the player: the current format, device capabilities, an analysis result
 * and a support flag, with hand-written value equality, hashing and printing over all four fields.
 */
package com.welsavo.app.ui.screens.player

class HdrFormatInfo(
    val currentFormat: String?,
    val deviceCapabilities: String,
    val analysisResult: String?,
    val isSupported: Boolean
) {
    // isSupported comes first when comparing, hashing and printing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HdrFormatInfo) return false
        // Nullable fields compare with Kotlin ==, so two nulls count as equal.
        return isSupported == other.isSupported &&
            currentFormat == other.currentFormat &&
            deviceCapabilities == other.deviceCapabilities &&
            analysisResult == other.analysisResult
    }

    override fun hashCode(): Int {
        var result = isSupported.hashCode()
        // A null field adds 0, so equal instances with null fields still hash alike, as equals
        // requires.
        result = 31 * result + (currentFormat?.hashCode() ?: 0)
        result = 31 * result + deviceCapabilities.hashCode()
        result = 31 * result + (analysisResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "HdrFormatInfo(isSupported=$isSupported, currentFormat=$currentFormat, " +
            "deviceCapabilities=$deviceCapabilities, analysisResult=$analysisResult)"
}
