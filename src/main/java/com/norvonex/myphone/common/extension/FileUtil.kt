/*
 * Writes the backup text to a file and locates the two files, Backup.txt and Restore.txt, under
 * the app's private files directory.
 */
package com.norvonex.myphone.common.extension

import android.content.Context
import java.io.File
import java.io.FileOutputStream

/**
 * Overwrites Backup.txt on each call, since the stream does not append; the text is written as
 * UTF-8.
 */
fun Context.saveBackupTextIntoFile(str:String){
    val backupFile = getBackupFile()
    // use closes the file, also when the write fails.
    FileOutputStream(backupFile).use { fos -> fos.write(str.toByteArray()) }
}

fun Context.getBackupFile(): File {
    return File(filesDir.absolutePath + File.separator + "Backup.txt")
}

fun Context.getRestoreFile(): File {
    return File(filesDir.absolutePath + File.separator + "Restore.txt")
}
