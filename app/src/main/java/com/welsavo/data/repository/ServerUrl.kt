package com.welsavo.data.repository

import okhttp3.HttpUrl.Companion.toHttpUrl

/** Joins the server address, a path below it and query parameters (encoded) into one URL. */
internal fun buildServerUrl(serverUrl: String, path: String, queryParameters: List<Pair<String, String>>): String {
    val builder = (serverUrl.trimEnd('/') + "/" + path.trimStart('/')).toHttpUrl().newBuilder()
    queryParameters.forEach { (name, value) -> builder.addQueryParameter(name, value) }
    return builder.build().toString()
}
