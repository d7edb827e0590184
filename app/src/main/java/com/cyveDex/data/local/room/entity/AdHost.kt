package com.cyveDex.data.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A host whose requests the browser blocks. */
@Entity
data class AdHost(@PrimaryKey var host: String)
