package com.pelmezo

/** Kind of a detected media link. */
enum class Media {
    VIDEO,
    MUSIC,
}
