/*
 * Posts a reminder notification for a stored note when a broadcast carrying that note's id
 * arrives. onReceive reads the id and loads the note through GetNoteById on an IO coroutine. On
 * Main, getBodyData turns the note body into preview text, and the notification is posted with a
 * tap intent that opens AddNoteActivity for that note.
 */
package com.norvonex.myphone.presentation.di.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.norvonex.myphone.common.extension.createPendingIntentGetActivity
import com.norvonex.myphone.common.extension.getBodyStrForCheckList
import com.norvonex.myphone.common.extension.getBodyStrForNote
import com.norvonex.myphone.common.extension.showNotification
import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.BodyContent
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.data.model.NoteBody
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.GetNoteById
import com.norvonex.myphone.presentation.ui.activity.AddNoteActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BroadcastReceiver::class)
class ReminderReceiver : Hilt_ReminderReceiver() {

    @Inject
    lateinit var noteDao: NoteDao

    override fun onReceive(context: Context, intent: Intent) {
        // Injects noteDao.
        super.onReceive(context, intent)
        if (intent.hasExtra("extra_note_id")) {
            val noteId = intent.getIntExtra("extra_note_id", -1)
            // The -1 here is the fallback passed to getIntExtra, so an id that is exactly -1 is
            // treated as absent and nothing is posted.
            if (noteId != -1) {
                // Load the note off the main thread, then build and post the notification on Main
                // once it is available. goAsync keeps the broadcast, and so the process, alive
                // until then; a note deleted since its reminder was set posts nothing.
                val pendingResult = goAsync()
                CoroutineScope(Dispatchers.IO).launch {
                    val note: Note? = GetNoteById(noteDao, noteId).invoke()
                    if (note != null) withContext(Dispatchers.Main) {
                        val bodyData = getBodyData(context, note)
                        val intent = Intent(context, AddNoteActivity::class.java).apply {
                            putExtra("extra_note_id", noteId)
                            putExtra("extra_note_type", note.type)
                            putExtra("extra_is_from_notification", true)
                        }
                        val pendingIntent = context.createPendingIntentGetActivity(noteId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        // The body is trimmed so that leading or trailing blank lines don't appear
                        // in the notification text.
                        context.showNotification(note.id!!, note.title, bodyData.toString().trim(), pendingIntent)
                    }
                    // This runs on both the found and the not-found path, so the broadcast is
                    // released either way.
                    pendingResult.finish()
                }
            }
        }
    }

    /**
     * Type 0 formats the body as plain note text, and type 1 parses it as NoteBody JSON and
     * formats its checklist items. Either way, an empty formatted result falls back to the raw
     * stored body, so a checklist that yields "" shows its JSON text. Any other type gets the
     * fixed text "Note".
     */
    private fun getBodyData(context: Context, note: Note): CharSequence {
        return when(note.type){
            0 -> {
                context.getBodyStrForNote(note.body).let {
                    it.ifEmpty {
                        note.body
                    }
                }
            }
            1 -> {
                val noteBody = Gson().fromJson(note.body, NoteBody::class.java)
                context.getBodyStrForCheckList(noteBody.contentBodyList as ArrayList<BodyContent>, true).let {
                    it.ifEmpty {
                        note.body
                    }
                }
            }
            else -> "Note"
        }
    }

}
