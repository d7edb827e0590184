package com.cyveDex.data.local.model

import android.net.Uri
import java.io.File

/** A downloaded video file, listed on the Video tab. */
data class LocalVideo(
    var id: Long,
    var uri: Uri,
    var name: String,
    var size: Long,
    var file: File,
)
