package com.norvonex.myphone.common.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads a date in the old notes' form "dd MM yy hh:mm a" (as NoteActivity writes it) as epoch
 * millis. Text in another form gives the current time.
 */
fun String.getTimeStamp(): Long {
    return try {
        SimpleDateFormat("dd MM yy hh:mm a", Locale.getDefault()).parse(this)?.time
            ?: System.currentTimeMillis()
    } catch (e: ParseException) {
        System.currentTimeMillis()
    }
}
