/*
 * Shows a 12-hour time picker that opens one minute after the current time. The result goes to the
 * hosting activity as its OnTimeSetListener.
 */
package com.norvonex.myphone.presentation.ui.fragment

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.norvonex.myphone.R
import java.util.Calendar

class TimePicker : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        // Calendar carries the overflow, so 10:59 opens as 11:00 and 23:59 opens as 00:00.
        calendar.add(Calendar.MINUTE, 1)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // A null activity yields a null listener, but a non-null activity without the interface
        // throws.
        return TimePickerDialog(activity, R.style.DialogTheme,
            activity as TimePickerDialog.OnTimeSetListener?, hour, minute, false)
    }
}
