/*
 * Builds one JSON text holding every note: each Note is serialized with Gson, reparsed into a
 * JSONObject, put into an array and wrapped under the key note_list.
 */
package com.norvonex.myphone.domain.usecases.backup

import com.google.gson.Gson
import com.norvonex.myphone.data.model.Note
import org.json.JSONArray
import org.json.JSONObject

class ConvertNoteListIntoJsonString(
    private val noteList: List<Note>
) {
    operator fun invoke(): String{
        val mainJsonObj = JSONObject()
        val jsonArr = JSONArray()

        val jsonObjList = noteList.map { notePojo ->
            val jsonObjStr = Gson().toJson(notePojo)
            JSONObject(jsonObjStr)
        }

        jsonObjList.forEach {
            jsonArr.put(it)
        }

        mainJsonObj.put("note_list", jsonArr)
        return mainJsonObj.toString()
    }
}
