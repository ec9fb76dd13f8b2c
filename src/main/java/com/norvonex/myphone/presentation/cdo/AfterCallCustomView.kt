/*
 * Supplies a custom view for the Calldorado after-call screen that lists up to three stored notes
 * and opens a tapped one in AddNoteActivity. getRootView inflates the layout and returns its root
 * at once, while notes load from the DAO on an IO coroutine. setAdapter runs on the main thread
 * only after that load, because it reads noteList, which stays unset until then. The start and
 * stop callbacks set a shared flag in VariableConstants for as long as the view is started.
 */
package com.norvonex.myphone.presentation.cdo

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.databinding.AfterCallCustomLayoutBinding
import com.norvonex.myphone.presentation.di.NoteListCDOAdapter
import com.norvonex.myphone.presentation.ui.activity.AddNoteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AfterCallCustomView(val context: Context, val noteDao: NoteDao) :
    CalldoradoCustomView(context) {
    private lateinit var binding: AfterCallCustomLayoutBinding
    private lateinit var noteList: List<Note>

    override fun getRootView(): View {
        val inflater = LayoutInflater.from(context)
        binding = AfterCallCustomLayoutBinding.inflate(inflater, null, false)
        CoroutineScope(Dispatchers.IO).launch {
            val allNotes = noteDao.getAllNotes()
            noteList = if (allNotes.isEmpty()) ArrayList() else allNotes
            // RecyclerView setup has to happen on the main thread, so the code switches back here
            // before building the adapter.
            withContext(Dispatchers.Main) {
                setAdapter()
            }

        }

        return binding.root
    }

    private fun setAdapter() {
        binding.rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        var subList: List<Note> = noteList
        // With five notes, only indices 0 to 2 are shown. The sublist is a prefix of noteList, so
        // a tap at position 1 still resolves to noteList[1], the same note.
        if (noteList.size > 3)
            subList = noteList.subList(0, 3)

        var adapter = NoteListCDOAdapter(context, subList, object : NoteListCDOAdapter.ClickListener {
            override fun noteClick(pos: Int) {

                val note = noteList[pos]
                val intent = Intent(context, AddNoteActivity::class.java)
                intent.putExtra("extra_note_id", note.id)
                intent.putExtra("extra_note_type", note.type)
                intent.putExtra("extra_is_from_cdo", true)
                // The context here need not be an Activity, and starting an activity from a
                // non-Activity context needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)

                // When the view sits inside the caller-ID screen, that screen is closed after the
                // editor is launched.
                if(calldoradoContext is CallerIdActivity){
                    (calldoradoContext as CallerIdActivity).finish()
                }

            }
        })
        binding.rv.adapter = adapter
    }

    override fun executeOnStart() {
        super.executeOnStart()
        VariableConstants.isSplashScreen = true
    }

    override fun executeOnStop() {
        super.executeOnStop()
        VariableConstants.isSplashScreen = false
    }
}
