package com.norvonex.myphone.presentation.cdo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calldorado.Calldorado
import com.norvonex.myphone.data.NoteDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Answers Calldorado's request for the after-call view by handing it an AfterCallCustomView.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class SetupFragmentReceiver : Hilt_SetupFragmentReceiver() {

    @Inject
    lateinit var noteDao: NoteDao

    override fun onReceive(context: Context, intent: Intent) {
        // Injects noteDao.
        super.onReceive(context, intent)
        Calldorado.setCustomView(AfterCallCustomView(context, noteDao))
    }
}
