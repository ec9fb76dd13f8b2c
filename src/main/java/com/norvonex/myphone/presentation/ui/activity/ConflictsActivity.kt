/*
 * Resolves conflicts when notes are restored from a JSON string passed in the intent. bindObjects
 * parses that string and asks ConflictsViewModel to sort the notes. Notes returned through
 * uniqueNoteLiveData are inserted at once, while conflicting pairs fill the list. Replace, keep
 * both and ignore each remove their row, and when the list empties a toast is shown and the
 * activity closes.
 */
package com.norvonex.myphone.presentation.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvonex.myphone.common.extension.showToast
import com.norvonex.myphone.data.model.ConflictModel
import com.norvonex.myphone.databinding.ActivityConflictsBinding
import com.norvonex.myphone.domain.usecases.restore.GetNoteListFromJsonStr
import com.norvonex.myphone.presentation.ActBase
import com.norvonex.myphone.presentation.adapter.ConflictNotesAdapter
import com.norvonex.myphone.presentation.viewmodel.ConflictsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ActBase::class)
class ConflictsActivity : Hilt_ConflictsActivity<ActivityConflictsBinding>() {


    override fun setViewBinding() = ActivityConflictsBinding.inflate(layoutInflater)

    override fun bindObjects() {
        val restoreJsonStr = intent.getStringExtra("extra_restore_json_str")
        // The adapter is created before the view model is asked for conflicts, because the
        // observer calls the lateinit conflictNotesAdapter.
        setAdapter()
        // With no extra, nothing is requested, and the screen stays empty until the user leaves
        // it.
        restoreJsonStr?.let {
            val noteList = GetNoteListFromJsonStr(restoreJsonStr).invoke()
            conflictsViewModel.getConflictsList(noteList)
        }

    }

    override fun bindListeners() {
        conflictsViewModel.conflictsNoteLiveData.observe(this) {
            // Click positions index this field, so it is swapped together with the adapter's list.
            conflictsNotes = it
            conflictNotesAdapter.updateList(it)
        }

        conflictsViewModel.uniqueNoteLiveData.observe(this) {
            conflictsViewModel.insertAllNotes(it)
        }

        binding.ivBack.setOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }

    }

    override fun bindMethods() {

    }

    private fun setAdapter() {
        binding.rvConflicts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        conflictNotesAdapter = ConflictNotesAdapter(this, conflictsNotes, object : ConflictNotesAdapter.ItemClickListener {
            override fun onReplaceClick(position: Int) {
                val conflictModel = conflictsNotes[position]
                // Overwrites the stored note's id with the recovered contents. The row is removed
                // only in the callback, after the view model reports completion.
                conflictsViewModel.replaceNote(conflictModel.presentNote.id!!, conflictModel.recoverNote){
                    removeItemFromList(position)
                }
            }

            override fun onKeepBothClick(position: Int) {
                val conflictModel = conflictsNotes[position]
                val newNote = conflictModel.recoverNote
                // This mutates the recovered note in place and gives it the current time. Unlike
                // replace, the row is removed immediately without waiting for the insert.
                newNote.timeStamp = System.currentTimeMillis()
                conflictsViewModel.insertNote(newNote)
                removeItemFromList(position)
            }

            // Nothing is written, so the stored note is kept.
            override fun onIgnoreClick(position: Int) {
                removeItemFromList(position)
            }

        })
        binding.rvConflicts.adapter = conflictNotesAdapter
    }

    private val conflictsViewModel: ConflictsViewModel by viewModels()
    private lateinit var conflictNotesAdapter: ConflictNotesAdapter
    private var conflictsNotes: ArrayList<ConflictModel> = ArrayList()

    /**
     * For example, with two rows left, removing position 0 leaves one row and the screen stays
     * open. Removing that last row empties the list, which shows the toast and finishes, even if
     * every row was ignored.
     */
    private fun removeItemFromList(position: Int) {
        conflictsNotes.removeAt(position)
        conflictNotesAdapter.notifyItemRemoved(position)
        if (conflictsNotes.isEmpty()) {
            showToast("Note Successfully Restored")
            finish()
        }
    }
}
