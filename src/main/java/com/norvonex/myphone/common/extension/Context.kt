/*
 * Extension helpers on Context that turn stored notes into display and share text, and handle a
 * few app-wide chores. Plain and checklist bodies become SpannableStrings whose first character is
 * covered by a bitmap, and each bitmap is tinted through setSolidColorFilter first. shareNote
 * builds the same content as plain text with emoji markers and hands it to a chooser. The other
 * helpers read the saved notes, the restore file and the language preference, show a toast and
 * format the uptime.
 */
package com.norvonex.myphone.common.extension

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.norvonex.myphone.R
import com.norvonex.myphone.utils.PrefUtils
import com.norvonex.myphone.data.model.BodyContent
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.data.model.NoteBody
import com.norvonex.myphone.data.model.NoteOld
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale

/**
 * Parses the string returned by PrefUtils.getNotes for this context into the given type with Gson,
 * which returns null for a null or empty string.
 */
fun Context.getFromJson(
    type: Type,
    notesStr: String
): ArrayList<NoteOld>? {
    val notes = PrefUtils.getNotes(this)
    return Gson().fromJson(notes, type)
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.getBodyStrForNote(body: String): CharSequence {
    // The cast requires iv_dot to be a bitmap, and an ImageSpan draws at its drawable's bounds, so
    // this fixes the dot at 20×20 pixels.
    val bitmapDrawable = ContextCompat.getDrawable(this, R.drawable.iv_dot) as BitmapDrawable
    bitmapDrawable.setBounds(0, 0, 20, 20)
    setSolidColorFilter(bitmapDrawable)
    // The three leading spaces give the span a character to cover at index 0 and leave two spaces
    // before the text, so "Buy milk" shows as the dot, two spaces, then "Buy milk".
    var ss = SpannableString("   $body")
    // ALIGN_CENTER exists only from API 29 (Q); older versions fall back to baseline alignment.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val imageSpan = ImageSpan(bitmapDrawable, DynamicDrawableSpan.ALIGN_CENTER)
        ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
        val imageSpan = ImageSpan(bitmapDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
        ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (ss.isEmpty()) return ""
    return ss
}

/**
 * Only entries whose type is 0 are rendered, each as a checked or unchecked image plus its text,
 * joined with newlines. For example, three such entries A, B, C give three lines, but with
 * getFirstLineOnly the output is just A, whatever its checked state. With no type-0 entry the
 * result is an empty string.
 */
fun Context.getBodyStrForCheckList(bodyContents: ArrayList<BodyContent>, getFirstLineOnly: Boolean): CharSequence {
    val checkBodyList = ArrayList<SpannableString>()
    // Each drawable is loaded and tinted once, and that one instance is shared by every span that
    // uses it.
    val bitmapDrawableCheck = ContextCompat.getDrawable(this, R.drawable.iv_checkbox) as BitmapDrawable
    bitmapDrawableCheck.setBounds(0, 0, 30, 30)
    setSolidColorFilter(bitmapDrawableCheck)
    val bitmapDrawableUnchecked = ContextCompat.getDrawable(this, R.drawable.iv_unchecked) as BitmapDrawable
    bitmapDrawableUnchecked.setBounds(0, 0, 30, 30)
    setSolidColorFilter(bitmapDrawableUnchecked)
    for (bodyContent in bodyContents) {
        var ss: SpannableString
        if (bodyContent.type == 0) {
            if (bodyContent.isChecked) {
                ss = SpannableString("   ${bodyContent.body}")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val imageSpan = ImageSpan(bitmapDrawableCheck, DynamicDrawableSpan.ALIGN_CENTER)
                    ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    val imageSpan = ImageSpan(bitmapDrawableCheck, DynamicDrawableSpan.ALIGN_BASELINE)
                    ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                checkBodyList.add(ss)
                if (getFirstLineOnly) break
            } else {
                ss = SpannableString("   ${bodyContent.body}")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val imageSpan = ImageSpan(bitmapDrawableUnchecked, DynamicDrawableSpan.ALIGN_CENTER)
                    ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    val imageSpan = ImageSpan(bitmapDrawableUnchecked, DynamicDrawableSpan.ALIGN_BASELINE)
                    ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                checkBodyList.add(ss)
                if (getFirstLineOnly) break
            }
        }
    }
    var str: CharSequence = ""
    if (checkBodyList.isNotEmpty()) {
        str = SpannableString(checkBodyList[0])
        if (checkBodyList.size != 1) {
            for (i in 1 until checkBodyList.size) {
                str = TextUtils.concat(str, "\n", checkBodyList[i])
            }
        }
    }
    return str
}

/**
 * Character.toChars yields one char, or a surrogate pair for code points above 0xFFFF, and throws
 * IllegalArgumentException for an invalid code point.
 */
fun Context.getEmojiByUnicode(unicode: Int): String {
    return String(Character.toChars(unicode))
}

/**
 * Changes the drawable passed in. SRC_ATOP paints solid_gray only over its non-transparent pixels,
 * which keeps the shape; BlendModeColorFilter needs API 29.
 */
fun Context.setSolidColorFilter(bitmapDrawable: BitmapDrawable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        bitmapDrawable.colorFilter = BlendModeColorFilter(ContextCompat.getColor(this, R.color.solid_gray), BlendMode.SRC_ATOP)
    } else {
        bitmapDrawable.setColorFilter(ContextCompat.getColor(this, R.color.solid_gray), PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * Type 1 means the body holds NoteBody JSON. Its entries are kept only when their type is 0 and
 * their trimmed text isn't blank, each with a marker chosen by isChecked. Any other type shares
 * the body as a single line.
 */
fun Context.shareNote(note: Note) {
    var textToShare =
        "${this.getEmojiByUnicode(128195)}  ${note.title.trim()}${System.getProperty("line.separator")}${System.getProperty("line.separator")}"
    if (note.type != 1) {
        textToShare += "${this.getEmojiByUnicode(9899)}  ${note.body.trim()}${System.getProperty("line.separator")}"
    } else {
        val list = Gson().fromJson(note.body, NoteBody::class.java)
        for (body in list.contentBodyList) {
            if (body.body.trim() != "" && body.type == 0) {
                if (body.isChecked) {
                    textToShare += "${this.getEmojiByUnicode(9745)}  ${body.body.trim()}${System.getProperty("line.separator")}"
                } else {
                    textToShare += "${this.getEmojiByUnicode(9723)}  ${body.body.trim()}${System.getProperty("line.separator")}"
                }
            }
        }
    }
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, textToShare)
    startActivity(Intent.createChooser(intent, "Share Note"))
}

/**
 * Reads the file from getRestoreFile. readLine drops line breaks, so lines are joined with nothing
 * between them. Returns null only when the file is missing; after an IOException the text read so
 * far is still returned.
 */
fun Context.readBackUpFile(): String? {
    var backupData: String? = null
    val restoreFile = getRestoreFile()
    if (restoreFile.exists()) {
        val sb = StringBuilder()
        try {
            val br = BufferedReader(FileReader(restoreFile))
            var line = br.readLine()
            while (line != null) {
                sb.append(line)
                line = br.readLine()
            }
            br.close()
        } catch (e: IOException) {
            Log.d("TAG444", "readBackUpFile: ${e.message}")
        }
        backupData = sb.toString()
    }
    return backupData
}

/**
 * True for any non-empty stored code; unlike updateLanguage, this does not trim, so a code of only
 * spaces counts as set.
 */
fun Context.isLanguageSet(): Boolean {
    val notePreference = getNotePreference()
    val languageCode = notePreference.getString("pref_language_code", "") as String
    if (languageCode.length > 0) {
        return true
    }
    return false
}

/**
 * Example: an uptime of 3,725,000 ms is 3725 s, shown as 01:02:05. SystemClock.uptimeMillis does
 * not advance while the device is in deep sleep.
 */
fun getUpTime(): String {
    val uptimeMillis = SystemClock.uptimeMillis()
    // A duration, not a time of day: hours count on past 12 and 24, with no time zone.
    val seconds = uptimeMillis / 1000
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
