/*
 * Shows the notes of one type, taken from the intent extra, as a vertical list or a two-column
 * staggered grid, with an ad placeholder row at index 0 whenever the list is not empty.
 * NoteListViewModel's two LiveData streams (all notes and search results) replace the shared
 * `notes` list and push it into NoteListAdapter. The adapter's click callbacks index back into
 * `notes`, so that list must match the rows on screen, placeholder included. Selection mode is
 * driven by the adapter's onSelectionChange and ended by deletion, the dialog's cancel button or
 * back. `noteAdapter` is lateinit and is used by both observers, so setAdapter must run before the
 * first emission; bindMethods calls it just before loading the notes.
 */
package com.norvonex.myphone.presentation.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.norvonex.myphone.R
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.common.ad.AdEventListener
import com.norvonex.myphone.common.ad.AdmobAdManager
import com.norvonex.myphone.common.extension.hide
import com.norvonex.myphone.common.extension.hideSoftKeyboard
import com.norvonex.myphone.common.extension.isVisible
import com.norvonex.myphone.common.extension.shareNote
import com.norvonex.myphone.common.extension.showSoftKeyboard
import com.norvonex.myphone.common.extension.visible
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.databinding.ActivityNoteListBinding
import com.norvonex.myphone.presentation.ActBase
import com.norvonex.myphone.presentation.adapter.NoteListAdapter
import com.norvonex.myphone.presentation.viewmodel.NoteListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(ActBase::class)
class NoteListActivity : Hilt_NoteListActivity<ActivityNoteListBinding>() {
    /**
     * Provides getAllNotes, performSearch and deleteNote, and the two LiveData streams observed in
     * bindListeners.
     */
    private val noteListViewModel by viewModels<NoteListViewModel>()
    lateinit var noteAdapter: NoteListAdapter
    /**
     * Working copy of the rows shown. It is replaced on every emission and changed in place by
     * deletes, and positions from the adapter are used as indexes into it.
     */
    internal var notes: ArrayList<Note> = ArrayList()
    /**
     * 0 selects the vertical list and 1 selects the staggered grid with side margins (see
     * setAdapter and bindObjects).
     */
    private var noteType = 0
    /**
     * Running count of selected rows, kept by onSelectionChange. Zero means selection mode is off.
     */
    private var selectedNoteCount = 0
    private lateinit var addNoteActivityLauncher: ActivityResultLauncher<Intent>

    override fun setViewBinding(): ActivityNoteListBinding {
        return ActivityNoteListBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // Falls back to 0, the list layout, when the extra is missing.
        noteType = intent.getIntExtra("extra_note_type", 0)
        if (noteType == 1) {
            addMarginToListView()
        }
    }

    override fun bindListeners() {
        // Registered here because result launchers must be registered before the activity is
        // started.
        addNoteActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // The list is reloaded only when the editor reports RESULT_OK. A cancelled
                    // editor leaves the list as it is.
                    noteListViewModel.getAllNotes(noteType)
                }
            }
        // Placeholder item (type 2) that holds the native ad slot at the top of the list
        val nativeNote = Note(null, 0L, "", "", 2, 0L, 0)
        // The cast assumes the LiveData holds an ArrayList. The placeholder is inserted into that
        // same list object before it is handed to updateList, so the adapter sees it at position
        // 0.
        noteListViewModel.notesLiveData.observe(this) { notesFromDb ->
            notes = notesFromDb as ArrayList<Note>
            if (notes.isEmpty()) {
                binding.tvNoData.visible()
                noteAdapter.updateList(notesFromDb)
            } else {
                // The native ad is requested only while the adapter has none. Later reloads reuse
                // the ad already loaded.
                if (noteAdapter.nativeAd == null) {
                    loadNativeAd()
                }
                notes.add(0, nativeNote)
                noteAdapter.updateList(notesFromDb)
                binding.tvNoData.hide()
            }
        }
        // LiveData for Filtered Notes
        noteListViewModel.filterNotesLiveData.observe(this) { filteredNotes ->
            notes = filteredNotes as ArrayList<Note>
            if (notes.isEmpty()) {
                binding.tvNoData.visible()
                noteAdapter.updateList(filteredNotes)
            } else {
                // Search results may already start with the placeholder, so one is added only when
                // missing. This avoids a second ad row. Unlike the all-notes path, no ad load is
                // started here.
                if (notes[0].type != 2) {
                    notes.add(0, nativeNote)
                }
                noteAdapter.updateList(filteredNotes)
                binding.tvNoData.hide()
            }
        }
        binding.ivAddNote.setOnClickListener {
            val intent = Intent(this, AddNoteActivity::class.java)
            intent.putExtra("extra_note_type", noteType)
            addNoteActivityLauncher.launch(intent)
        }
        binding.ivBack.setOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }
        binding.ivDelete.setOnClickListener {
            deleteSelectedFile()
        }
        binding.ivSearch.setOnClickListener {
            toggleSearch()
        }
        binding.searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Runs after every edit, including the reset done by clearSearch. The query is
                // trimmed first, so "  milk " searches "milk".
                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString().trim()
                    noteListViewModel.performSearch(query)
                }
            })

        binding.tvCancel.setOnClickListener {
            toggleSearch()
        }

    }

    private fun loadNativeAd() {
        AdmobAdManager.LoadNativeAd(
            this,
            getString(R.string.native_id),
            object : AdEventListener {
                override fun onAdClosed() {
                }

                override fun onLoadError(errorCode: String?) {
                }

                // The placeholder's position is looked up when the ad arrives, because the list
                // may have changed since the request. If no placeholder is present, the adapter
                // only keeps the ad for later binds.
                override fun onAdLoaded(nativeAd: Any?) {
                    noteAdapter.nativeAd = nativeAd as NativeAd
                    val index = notes.indexOfFirst { it.type == 2 }
                    if (index != -1) {
                        noteAdapter.notifyItemChanged(index)
                    }
                }

            }
        )
    }

    private fun loadInterAd() {
        // An interstitial is requested only while VariableConstants.isInterShown is false. Its
        // close callback does nothing.
        if (!VariableConstants.isInterShown) {
            AdmobAdManager.loadInterstitialAd(
                this,
                getString(R.string.interstitial_id),
                1,
                object : AdmobAdManager.OnAdClosedListener {
                    override fun onAdClosed(isShowAD: Boolean) {

                    }
                })
        }
    }

    private fun deleteSelectedFile() {
        // Collects the notes flagged as selected into a new list. If none are flagged, no dialog
        // is shown.
        val listToDelete = notes.filter { it.isSelected }.toCollection(ArrayList())
        if (listToDelete.isNotEmpty()) {
            showDeleteDialog(listToDelete)
        }
    }

    override fun bindMethods() {
        setAdapter()
        noteListViewModel.getAllNotes(noteType)
    }

    private fun addMarginToListView() {
        // The cast requires the RecyclerView's parent to be a RelativeLayout. The margins are
        // written into the existing params object.
        val params = binding.rvNote.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen._5sdp), 0,
            resources.getDimensionPixelSize(R.dimen._5sdp), 0
        )
    }

    private fun setAdapter() {
        // The adapter is given the current `notes` list and a callback that reads rows from
        // `notes` by adapter position.
        noteAdapter =
            NoteListAdapter(this, notes, object : NoteListAdapter.ClickListener {
                override fun noteClick(pos: Int) {
                    val selectedNote = notes[pos]
                    val intent = Intent(this@NoteListActivity, AddNoteActivity::class.java)
                    intent.putExtra("extra_note_id", selectedNote.id)
                    // The note's own type is forwarded as the editor's note type, not the screen's
                    // `noteType`.
                    intent.putExtra("extra_note_type", selectedNote.type)
                    addNoteActivityLauncher.launch(intent)
                }


                override fun deleteClick(pos: Int) {
                    // pos is the adapter position at click time, so the note is read there on the
                    // UI thread. Its row is looked up again once the delete callback runs, because
                    // the list may have changed meanwhile.
                    val selectedNote = notes[pos]
                    CoroutineScope(Dispatchers.IO).launch {
                        noteListViewModel.deleteNote(selectedNote.id!!) {
                            runOnUiThread {
                                val index = notes.indexOf(selectedNote)
                                if (index != -1) {
                                    notes.removeAt(index)
                                    noteAdapter.notifyItemRemoved(index)
                                }
                                setNoDataLayIfRequired()
                            }
                        }
                    }
                }

                override fun shareClick(pos: Int) {
                    this@NoteListActivity.shareNote(notes[pos])
                }

                // The first selection (count 0) sets the count to 1, switches the toolbar to
                // selection mode and redraws every row so each can show its selection state. After
                // that, selecting adds one and deselecting subtracts one. Example: select A → 1,
                // select B → 2, deselect A → 1, deselect B → 0, and the toolbar switches back.
                override fun onSelectionChange(moreItemSelected: Boolean) {
                    if (selectedNoteCount == 0) {
                        if (moreItemSelected) {
                            selectedNoteCount += 1
                        }
                        toggleUiForSelection()
                        noteAdapter.notifyDataSetChanged()
                        binding.tvTitle.text =
                            getString(R.string.selected_note_count, selectedNoteCount)
                    } else {
                        selectedNoteCount = if (moreItemSelected) {
                            selectedNoteCount + 1
                        } else {
                            selectedNoteCount - 1
                        }
                        binding.tvTitle.text =
                            getString(R.string.selected_note_count, selectedNoteCount)
                        if (selectedNoteCount == 0) {
                            toggleUiForSelection()
                        }
                    }
                }
            })
        when (noteType) {
            0 -> {
                noteAdapter.isGrid = false
                binding.rvNote.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL, false
                )
            }

            1 -> {
                noteAdapter.isGrid = true
                val gridLayoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.rvNote.layoutManager = gridLayoutManager
            }
        }
        binding.rvNote.adapter = noteAdapter

    }

    private fun clearSearch() {
        // The text is reset only when it is non-blank. This skips an extra watcher call and search
        // when the field is already empty.
        if (binding.searchInput.text.toString().trim().isNotEmpty()) {
            binding.searchInput.setText("")
        }
    }

    private fun toggleSearch() {
        // The visibility of the search bar is the only record of whether search mode is on.
        if (binding.llSearch.visibility == View.VISIBLE) {
            binding.llSearch.hide()
            binding.ivBack.visible()
            binding.tvTitle.visible()
            binding.llOptions.visible()
            clearSearch()
            // Closing search also clears the query, which fires a search with the empty text.
            hideSoftKeyboard(binding.searchInput)
        } else {
            binding.llSearch.visible()
            binding.ivBack.hide()
            binding.tvTitle.hide()
            binding.llOptions.hide()
            showSoftKeyboard(binding.searchInput)
        }
    }

    private fun toggleUiForSelection() {
        // Visibility of the search icon is used as the flag for selection mode. It is hidden while
        // selecting and shown otherwise.
        if (binding.ivSearch.isVisible) {
            binding.ivSearch.hide()  //  Hide search button
            binding.ivDelete.visible()  //  Show delete button
        } else {
            // Leaving selection mode restores the literal title and turns off the adapter's
            // selection flag.
            binding.tvTitle.text = "Notes"
            binding.ivSearch.visible()  //  Show search button
            binding.ivDelete.hide()  //  Hide delete button
            noteAdapter.isSelectionOn = false
            noteAdapter.notifyDataSetChanged()
        }
    }

    internal fun resetSelection() {
        // Clears every row's flag, the adapter flag and the count. The final toggle flips the
        // toolbar based on its current state, so this is meant to be called while selection mode
        // is showing.
        notes.forEach { it.isSelected = false }
        noteAdapter.isSelectionOn = false
        selectedNoteCount = 0
        noteAdapter.notifyDataSetChanged()
        toggleUiForSelection()
    }

    override fun onBackPressedCalled() {
        // Back first closes search, then leaves selection mode, and only then falls through to the
        // default behaviour.
        if (binding.llSearch.visibility == View.VISIBLE) {
            toggleSearch()
        } else {
            if (noteAdapter.isSelectionOn) {
                resetSelection()
            } else {
                super.onBackPressedCalled()
            }
        }
    }

    private fun showDeleteDialog(listToDelete: ArrayList<Note>) {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(getString(R.string.delete))
            setMessage(getString(R.string.delete_desc, listToDelete.size))
            setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ ->
                CoroutineScope(Dispatchers.IO).launch {  //  Runs on a background thread
                    // Deletes run one by one on the IO dispatcher. Rows are removed from the
                    // screen only after every deleteNote call has returned.
                    listToDelete.forEach { note ->
                        noteListViewModel.deleteNote(note.id!!)
                    }
                    runOnUiThread {  //  Switch to UI thread
                        // Each note's index is looked up again after each removal, so earlier
                        // removals shift positions correctly. Example: selected notes at 2 and 5.
                        // After 2 is removed, the second is found at 4.
                        listToDelete.forEach { note ->
                            val index = notes.indexOf(note)
                            if (index != -1) {
                                notes.removeAt(index)
                                noteAdapter.notifyItemRemoved(index)
                            }
                        }
                        // Drops the placeholder if it is the only row left, then leaves selection
                        // mode.
                        setNoDataLayIfRequired()
                        resetSelection()
                    }
                }
                // The dialog closes right away, while the deletions are still running in the
                // background.
                dialog.dismiss()
            }
            setNegativeButton(
                getString(R.string.cancel)
            ) { dialog, _ ->
                resetSelection()
                dialog.dismiss()
            }
        }

        builder.show()
    }

    override fun onDestroy() {
        // Clears the ad manager's shared native ad reference before the activity is torn down.
        AdmobAdManager.nativeListAd = null
        super.onDestroy()
    }

    /**
     * A list holding only the ad placeholder counts as empty. Example: [placeholder, A], delete A
     * → [placeholder]. The placeholder is then removed at position 0 and the empty message is
     * shown.
     */
    internal fun setNoDataLayIfRequired() {
        if (notes.isEmpty()) {
            binding.tvNoData.visible()
        } else if (notes.size == 1 && notes[0].type == 2) {
            notes.removeAt(0)
            noteAdapter.notifyItemRemoved(0)
            binding.tvNoData.visible()
        }
    }
}
