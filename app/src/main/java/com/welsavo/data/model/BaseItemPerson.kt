/*
 * A person linked to a media item, with name, id, role, type, image tag and image blur hashes
 * mapped by Gson. Every field is nullable and defaults to null.
 */
package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

data class BaseItemPerson(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Role")
    val role: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("PrimaryImageTag")
    val primaryImageTag: String? = null,
    @SerializedName("ImageBlurHashes")
    private val imageBlurHashes: Map<String, Map<String, String>>? = null
)
