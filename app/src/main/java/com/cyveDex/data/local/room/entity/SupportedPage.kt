package com.cyveDex.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A site the remote config names as supported, with the URL pattern that recognises its pages. */
@Entity
data class SupportedPage(
    @PrimaryKey var id: String = "",
    var name: String = "",
    var pattern: String = "",
)
