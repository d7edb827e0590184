package live.alist.mpv.utils

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

object Serializer {
    /** Lenient reader for server answers: fields the app does not know are skipped. */
    @OptIn(ExperimentalSerializationApi::class)
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /** A server answer that could not be read; keeps the body for the log. */
    class DecodingException(val body: String, cause: Throwable) :
        Exception("Could not decode: $body", cause)
}
