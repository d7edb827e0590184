package com.cyveDex.data.local.model

/** A search suggestion shown under the browser home's search bar. */
data class Suggestion(var content: String = "", var icon: String = "")
