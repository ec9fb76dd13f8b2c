/*
 * Shows a date picker dialog that opens on today and blocks earlier dates. The chosen date goes
 * straight to the hosting activity, so that activity must implement OnDateSetListener.
 */
package com.norvonex.myphone.presentation.ui.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.norvonex.myphone.R
import java.util.Calendar

class DatePicker : DialogFragment(){
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(requireActivity(), R.style.DialogTheme,
            activity as DatePickerDialog.OnDateSetListener, year, month, day)
        // Uses the current moment as the minimum, so past days are disabled and today can still be
        // picked.
        dialog.datePicker.minDate = calendar.timeInMillis
        return dialog
    }
}
