/*
 * Loads the notes of one type into notesLiveData and filters them in memory for search into
 * filterNotesLiveData. It also deletes notes. performSearch reads notesLiveData.value, so it has
 * no effect until getAllNotes has posted a list. postValue delivers that list asynchronously.
 */
package com.norvonex.myphone.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.DeleteNote
import com.norvonex.myphone.domain.usecases.noteDatabaseUsecases.GetAllNotesByType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class NoteListViewModel @Inject constructor(
    private val noteDao: NoteDao
): ViewModel() {

    val notesLiveData = MutableLiveData<List<Note>>()
    val filterNotesLiveData = MutableLiveData<List<Note>>()

    fun getAllNotes(noteType: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            (GetAllNotesByType(
                noteDao = noteDao,
                noteType = noteType
            ).invoke() as ArrayList<Note>).run {
                // Inside run, this is the fetched list.
                notesLiveData.postValue(this)
            }
        }
    }

    fun deleteNote(id : Int, callBack : ((Boolean) -> Unit)) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = DeleteNote(noteDao = noteDao,id).invoke()
            // The callback gets true when at least one row was deleted. It runs on the IO thread.
            callBack.invoke(response > 0)
        }
    }

    fun deleteNote(id : Int) {
       // Runs on the caller's thread, which blocks until the delete finishes.
       DeleteNote(noteDao,id).invoke()
    }


    fun performSearch(searchTxt: String) {
        // This is null before the first post, so the search is skipped.
        val searchList = notesLiveData.value
        searchList?.let { notesList ->
            //if search text is not empty
            if(searchTxt.isNotEmpty()) {
                val searchedResultList = arrayListOf<Note>()
                //All records starting from searched text, notes of type 2 excluded
                searchedResultList.addAll(notesList.filter {
                    it.type != 2 && it.title.startsWith(searchTxt,true)
                })
                //Remaining records
                searchedResultList.addAll(notesList.filter {
                    // Skips notes already added as prefix matches, comparing them with Note
                    // equality.
                    !searchedResultList.contains(it) && it.type != 2 && it.title.contains(searchTxt,true)
                })
                filterNotesLiveData.postValue(searchedResultList)
            } else {
                // Empty text restores the full list, including notes of type 2.
                filterNotesLiveData.postValue(notesList)
            }
        }


    }

}
