package com.norvonex.myphone.data.model

import com.google.gson.annotations.SerializedName

// Class representing the content of a note body
data class BodyContent(
    @SerializedName("type") val type: Int,
    @SerializedName("body") var body: String,
    @SerializedName("isChecked") var isChecked: Boolean
)
