/*
 * Parses a JSON string into a list of Note objects by mapping each element of its array with Gson,
 * keeping the array's order.
 */
package com.norvonex.myphone.domain.usecases.restore

import com.google.gson.Gson
import com.norvonex.myphone.data.model.Note
import org.json.JSONObject

class GetNoteListFromJsonStr(private val jsonString: String) {

    operator fun invoke(): ArrayList<Note> {
        val jsonObject = JSONObject(jsonString)
        // Throws JSONException when the text is not a JSON object or the key is missing, and an
        // empty array yields an empty list.
        val jArray = jsonObject.getJSONArray("note_list")
        val list = ArrayList<Note>()

        for (i in 0 until jArray.length()) {
            val model = Gson().fromJson(jArray.get(i).toString(), Note::class.java)
            list.add(model)
        }
        return list
    }
}
