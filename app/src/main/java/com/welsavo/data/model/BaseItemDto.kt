package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** An item of the media server: a library, folder, movie, series, season or episode. */
data class BaseItemDto(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("SortName")
    val sortName: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("CollectionType")
    val collectionType: String? = null,
    @SerializedName("IsFolder")
    val isFolder: Boolean? = null,
    @SerializedName("ImageTags")
    val imageTags: Map<String, String>? = null
)

/** A page of items as the server lists them. */
data class BaseItemDtoQueryResult(
    @SerializedName("Items")
    val items: List<BaseItemDto>? = null,
    @SerializedName("TotalRecordCount")
    val totalRecordCount: Int? = null
)
