package com.norvonex.myphone.presentation.viewmodel

import com.norvonex.myphone.data.NoteDao
import javax.inject.Inject

/**
 * Gets a NoteDao through constructor injection and exposes it as a public property.
 */
class BackUpViewModel @Inject constructor(val noteDao: NoteDao) {
    private fun prepareJsonDataForUpload() {

    }


}
