package com.welsavo.data.model

/** How the server sends an item's audio: as the file has it, or transcoded down to [maxChannels]. */
enum class AudioTranscodeMode(val maxChannels: Int?) {
    AUTO(null),
    STEREO(2),
    SURROUND_5_1(6),
}
