/*
 * Gson shape of a note body, a list of BodyContent entries under the "body" key.
 */
package com.norvonex.myphone.data.model

import com.google.gson.annotations.SerializedName

data class NoteBody(
    @SerializedName("body") val contentBodyList: List<BodyContent>
) {

}
