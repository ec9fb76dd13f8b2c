/*
 * Creates or edits a note that is either plain text (type 0) or a checklist (type 1), and stores a
 * checklist as a JSON string. bindObjects reads the intent extras. For an existing note it asks
 * AddNoteViewModel to load it, and the note observer set in bindListeners fills the UI; a new note
 * gets an empty layout instead. The reminder time lives in the shared reminderCalender: DatePicker
 * leads to onDateSet, which opens TimePicker, which leads to onTimeSet. Whether a reminder exists
 * is read back from the reminder label's text. saveNote writes on an IO coroutine, then runs its
 * callback on the UI thread, and the callback usually ends in sendResult, which closes the screen.
 */
package com.norvonex.myphone.presentation.ui.activity

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.baoyz.actionsheet.ActionSheet
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.norvonex.myphone.R
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.common.ad.AdmobAdManager
import com.norvonex.myphone.common.extension.changeStatusBarColor
import com.norvonex.myphone.common.extension.createPendingIntentGetBroadcast
import com.norvonex.myphone.common.extension.hide
import com.norvonex.myphone.common.extension.setAlarm
import com.norvonex.myphone.common.extension.shareNote
import com.norvonex.myphone.common.extension.showToast
import com.norvonex.myphone.common.extension.visible
import com.norvonex.myphone.data.model.BodyContent
import com.norvonex.myphone.data.model.Note
import com.norvonex.myphone.data.model.NoteBody
import com.norvonex.myphone.databinding.ActivityAddNoteBinding
import com.norvonex.myphone.presentation.ActBase
import com.norvonex.myphone.presentation.adapter.ContentAdapter
import com.norvonex.myphone.presentation.di.receiver.ReminderReceiver
import com.norvonex.myphone.presentation.ui.dialogs.BgColorPickerDialog
import com.norvonex.myphone.presentation.ui.fragment.DatePicker
import com.norvonex.myphone.presentation.ui.fragment.TimePicker
import com.norvonex.myphone.presentation.viewmodel.AddNoteViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uses the Hilt form where the annotation names ActBase as the real superclass and the class
 * extends the generated Hilt_AddNoteActivity. It also implements the platform date and time set
 * listeners, whose callbacks onDateSet and onTimeSet receive the picked values.
 */
@AndroidEntryPoint(ActBase::class)
class AddNoteActivity : Hilt_AddNoteActivity<ActivityAddNoteBinding>(),
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Zero means no custom colour. changeNoteColor ignores zero, so a note that was never coloured
     * keeps 0 and is inserted with it.
     */
    private var noteBgColorInt = 0
    /**
     * Null while composing a new note. It is only assigned from the intent extra, so the database
     * updates guarded by noteId are skipped for a new note, whose values go in with the insert
     * instead.
     */
    var noteId: Int? = null
    /**
     * Chooses insert versus update in saveNote and picks the saved or updated toast in the done
     * handler.
     */
    var isForNewNote = false
    private var isFromCDO = false
    /**
     * 0 is a text note and 1 is a checklist. isValidData rejects any other value, so such a note
     * cannot be saved.
     */
    private var type = 0
    private val addNoteViewModel: AddNoteViewModel by viewModels()
    private lateinit var contentAdapter: ContentAdapter
    /**
     * Header date shown on the note, in 12-hour time with an AM/PM marker and the full month name
     * in the default locale.
     */
    private val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy - hh:mm a", Locale.getDefault())
    /**
     * Shorter format shown in the reminder label. Any text other than the set_reminder string
     * makes isReminderSet return true.
     */
    private val reminderDateFormat = SimpleDateFormat("dd MMM ,hh:mm a", Locale.getDefault())

    /**
     * The checklist items. The same list reference is handed to ContentAdapter, so inserts in
     * onNext show up there. setBodyData replaces the list and passes the new one to the adapter
     * with updateList.
     */
    private var bodyContents = ArrayList<BodyContent>()
    /**
     * Starts at the current time. onDateSet fills in the date fields, onTimeSet fills in the time,
     * and saveNote and setAlarmManager read the result.
     */
    private val reminderCalender: Calendar = Calendar.getInstance()
    /**
     * Assigned in bindObjects, because registerForActivityResult must be called before the
     * activity is started.
     */
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>


    override fun setViewBinding(): ActivityAddNoteBinding =
        ActivityAddNoteBinding.inflate(layoutInflater)

    override fun bindObjects() {
        supportActionBar?.title = ""

        // The presence of extra_note_id decides edit mode; -1 is used only if the extra is present
        // but holds no int.
        if (intent.hasExtra("extra_note_id")) {
            noteId = intent.getIntExtra("extra_note_id", -1)
            isForNewNote = false
        } else
            isForNewNote = true
        type = intent.getIntExtra("extra_note_type", 0)
        // Only the presence of the extra matters, not its value.
        isFromCDO = intent.hasExtra("extra_is_from_cdo")

        if (!isForNewNote)
            // Loading is asynchronous, so the fields are filled later by the note observer rather
            // than here.
            noteId?.let { addNoteViewModel.getNote(it) }
        else
            setUiForAddNote()
        // For text notes the done button stays hidden until an edit sets isNoteEdited. Checklist
        // notes show it at once.
        if (type == 0) {
            binding.ivDone.hide()
        } else {
            binding.ivDone.visible()
        }

        // The permission launcher has to be registered before the activity is started. When
        // permission is granted, the reminder flow continues where the tap left off. When it is
        // denied and a rationale is due, reqNotificationPermission shows the settings snackbar; a
        // permanent denial is not asked again, since that request would be denied at once.
        notificationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it)
                    if (!isReminderSet())
                        DatePicker().show(supportFragmentManager, "Date Picker")
                    else
                        showReminderPopUp()
                else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))
                    reqNotificationPermission()
            }
    }

    private fun loadInterAd() {
        // Requests an interstitial only while VariableConstants.isInterShown is false; the close
        // callback ignores the result.
        if (!VariableConstants.isInterShown) {
            AdmobAdManager.loadInterstitialAd(
                this,
                getString(R.string.interstitial_id), 1,
                object : AdmobAdManager.OnAdClosedListener {
                    override fun onAdClosed(isShowAD: Boolean) {

                    }
                })
        }
    }

    /**
     * Does nothing below API 33, where POST_NOTIFICATIONS is not a runtime permission. Otherwise
     * it asks directly when no rationale is due, or shows a snackbar that links to settings when
     * one is.
     */
    private fun reqNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {

                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )

            } else {
                Snackbar.make(
                    binding.coordinateLayout,
                    getString(R.string.notification_permission_desc),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.settings)) { v: View? ->
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package: URI points the details screen at this app rather than at a
                    // settings list.
                    val uri = Uri.parse("package:$packageName")
                    intent.data = uri
                    startActivity(intent)
                }.show()
            }
        }
    }

    override fun bindListeners() {
        addNoteViewModel.note.observe(this) { note ->
            updateUIForExistingNote(note!!)
        }

        addNoteViewModel.isNoteEdited.observe(this) {
            // Only reveals the done button; nothing here hides it again.
            if (it)
                binding.ivDone.visible()
        }

        binding.noteContainer.inputBody.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any change to the body text marks the note edited, which reveals ivDone through
                // the isNoteEdited observer.
                addNoteViewModel.setNoteEdited(true)
            }
        })
        binding.noteContainer.imageDelete.setOnClickListener {
            showDeleteNoteBottomSheet()
        }
        binding.noteContainer.imageShare.setOnClickListener {
            // Shares a throwaway Note built from the current fields: id null, the current time,
            // reminder 0 and colour -1. Nothing is saved to the database.
            val title = binding.noteContainer.inputTitle.text.trim().toString()
            val timeStamp = System.currentTimeMillis()
            var body = ""
            if (type == 1)
                // For checklists the shared body is the same JSON string that saveNote stores.
                body = getBodyJsonString()
            else
                body = binding.noteContainer.inputBody.text.trim().toString()

            val note = Note(null, timeStamp, title, body, type, 0, -1)
            shareNote(note)
        }

        binding.noteContainer.llReminder.setOnClickListener {
            var isOk = true
            // On API 33 and above without permission, the tap only requests it; the launcher
            // callback resumes the reminder flow on grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!isNotificationPermission()) {
                    reqNotificationPermission()
                    isOk = false
                }
            }
            if (isOk)
                // With no reminder set, the tap starts the date then time picking; with one set,
                // it offers edit or delete through the popup.
                if (!isReminderSet())
                    DatePicker().show(supportFragmentManager, "Date Picker")
                else
                    showReminderPopUp()
        }

        binding.noteContainer.imageColorPicker.setOnClickListener {
            BgColorPickerDialog(this) { bgColor ->
                changeNoteColor(bgColor)
                noteId?.let { addNoteViewModel.updateNoteBgColorInt(it, bgColor) }
            }
        }

        binding.ivBack.setOnClickListener {
            // Goes through the activity's back handling instead of finishing directly, so the
            // toolbar arrow behaves like system back.
            backPressedCallback.handleOnBackPressed()
        }

        binding.ivDone.setOnClickListener {
            // saveNote returns without calling this block when validation fails, so the screen
            // stays open in that case.
            saveNote {
                val msg = if (isForNewNote) {
                    getString(R.string.note_saved_successfully);
                } else {
                    getString(R.string.note_updated_successfully);
                }

                showToast(msg)
                sendResult()
            }
        }
    }


    fun changeNoteColor(noteColorInt: Int) {
        // Zero leaves the default look in place. Any other colour paints the header, toolbar and
        // status bar, and switches the title, icons and secondary text to their on-dark colours.
        if (noteColorInt != 0) {
            noteBgColorInt = noteColorInt
            binding.toolbar.setBackgroundColor(noteColorInt)
            binding.noteContainer.llHeader.background = ColorDrawable(noteColorInt)
            binding.noteContainer.inputTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.noteContainer.ivReminder.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.noteContainer.tvDate.setTextColor(
                ContextCompat.getColor(this, R.color.secondary_text_color_on_dark_color)
            )
            binding.noteContainer.tvReminder.setTextColor(
                ContextCompat.getColor(this, R.color.secondary_text_color_on_dark_color)
            )
            binding.ivDone.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.ivBack.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
            binding.noteContainer.inputTitle.setHintTextColor(
                ContextCompat.getColor(this, R.color.hint_color_on_solid_color)
            )
            changeStatusBarColor(noteColorInt, true)
        }
    }

    private fun showDeleteNoteBottomSheet() {
        // The ActionSheet style is applied to the activity theme before the sheet is built.
        setTheme(R.style.ActionSheetStyleiOS7)
        val actionSheet = ActionSheet.createBuilder(applicationContext, supportFragmentManager)
            .setCancelButtonTitle("Cancel")
            .setOtherButtonTitles("Delete Note")
            .setCancelableOnTouchOutside(false)
            .setListener(object : ActionSheet.ActionSheetListener {
                override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {
                }

                // There is only one extra button, so index is not checked. noteId!! relies on
                // delete being reachable only for existing notes, since setUiForAddNote hides the
                // delete icon.
                override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                    addNoteViewModel.deleteNote(noteId!!) {
                        if (it)
                            // runOnUiThread makes the toast and the finish happen on the main
                            // thread, whichever thread the delete callback uses.
                            runOnUiThread {
                                val msg = getString(R.string.note_deleted_successfully)
                                showToast(msg)
                                sendResult()
                            }
                    }
                }
            })
        actionSheet.show()
    }

    /**
     * Runs in this order: trim both fields, default the title, validate, and only then swap the
     * checklist body for its JSON form.
     */
    private fun saveNote(callback: () -> Unit) {
        var body = binding.noteContainer.inputBody.text.toString().trim()
        var title = binding.noteContainer.inputTitle.text.toString().trim()

        if (title.isEmpty()) {
            title = "Untitled"
        }

        // For checklists the body argument is ignored and the items are checked instead, so a
        // checklist passes even with an empty text field.
        if (!isValidData(body)) {
            showToast("Enter Note...")
            return
        }

        if (type == 1) {
            body = getBodyJsonString()
        }

        // The database work runs on an IO coroutine not tied to the activity lifecycle; callback
        // is posted back to the UI thread once it finishes.
        CoroutineScope(Dispatchers.IO).launch {
            if (isForNewNote) {
                // The creation time is also the lookup key: after the insert,
                // getNoteByCreatedTime(timeStamp) fetches the row to learn its generated id.
                val timeStamp = System.currentTimeMillis()
                val note =
                    Note(
                        null, timeStamp, title, body, type,
                        if (isReminderSet()) reminderCalender.timeInMillis else 0, noteBgColorInt
                    )
                addNoteViewModel.insertNote(note)
                val insertedNote = addNoteViewModel.getNoteByCreatedTime(timeStamp)
                Log.d("TAG", "saveNote: ${insertedNote.id}  ${insertedNote.title}")
                if (isReminderSet())
                    // A new note's alarm can only be scheduled here, after the insert has produced
                    // its id.
                    setAlarmManager(insertedNote.id!!)
            } else {
                noteId?.let {
                    // The colour is not passed here, because updateNoteBgColorInt already saved it
                    // when it was picked.
                    addNoteViewModel.updateNote(
                        it,
                        title,
                        body,
                        if (isReminderSet()) reminderCalender.timeInMillis else 0
                    )
                }
            }

            runOnUiThread {
                callback()
            }
        }
    }

    /**
     * Reminder state is read from the label. After onTimeSet the label shows the formatted time,
     * so this returns true; removeReminder puts the set_reminder string back.
     */
    private fun isReminderSet(): Boolean =
        binding.noteContainer.tvReminder.text != getString(R.string.set_reminder)

    /**
     * Items with empty text are dropped. For example, items "Milk" (unchecked) and "" give
     * {"body":[{"type":0,"body":"Milk","isChecked":false}]}, and an empty list gives {"body":[]}.
     */
    private fun getBodyJsonString(): String {
        val jsonBody = JSONArray()
        if (bodyContents.isNotEmpty()) {
            for (item in bodyContents) {
                val jsonObject = JSONObject()
                if (item.body.length > 0) {
                    jsonObject.put("type", item.type)
                    jsonObject.put("body", item.body)
                    jsonObject.put("isChecked", item.isChecked)

                    jsonBody.put(jsonObject)
                }


            }
        }

        val mainBody = JSONObject()
        mainBody.put("body", jsonBody)

        return mainBody.toString()
    }

    private fun isValidCheckListNote(): Boolean {
        // A checklist is rejected while any item still reads "New Content", ignoring case.
        // addDefaultCheckListItem seeds that text, so the user has to change it before saving.
        for (item in bodyContents) {
            if (item.body.equals("New Content", true))
                return false
        }

        return true
    }

    fun sendResult() {
        // A normal caller gets RESULT_OK. When extra_is_from_cdo was present, MainActivity is
        // started with extra_is_show_ad set to false instead. Both paths finish this screen.
        if (!isFromCDO) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            startActivity(
                Intent(this, MainActivity::class.java)
                    .putExtra("extra_is_show_ad", false)
            )
            finish()
        }
    }

    private fun isValidData(body: String) = when (type) {
        0 -> {
            !body.isEmpty()
        }

        1 -> {
            isValidCheckListNote()
        }

        else -> {
            false
        }
    }


    private fun updateUIForExistingNote(note: Note) {
        binding.noteContainer.inputTitle.setText(note.title)
        binding.noteContainer.tvDate.text = simpleDateFormat.format(Date(note.timeStamp))
        binding.noteContainer.imageShare.visible()
        binding.noteContainer.imageDelete.visible()
        // A non-zero reminder is also loaded into reminderCalender, so editing it starts from the
        // saved moment.
        binding.noteContainer.tvReminder.text = if (note.reminderTimeStamp != 0L) {
            reminderCalender.timeInMillis = note.reminderTimeStamp
            reminderDateFormat.format(Date(note.reminderTimeStamp))
        } else {
            getString(R.string.set_reminder)
        }

        // Layout and parsing follow the type from the intent, not the loaded note's own type
        // field.
        updateUIForType(type)
        setBodyData(note, type)
        changeNoteColor(note.bgColorInt)
    }

    /**
     * Text notes show the stored body as-is. Checklist bodies are parsed with Gson into NoteBody
     * and their list replaces bodyContents.
     */
    private fun setBodyData(note: Note, type: Int) {
        if (type == 0) {
            binding.noteContainer.inputBody.setText(note.body)
        } else if (type == 1) {
            val body = note.body
            val bodyData = Gson().fromJson(body, NoteBody::class.java)
            bodyContents = bodyData.contentBodyList as ArrayList<BodyContent>
            // contentAdapter must already exist; updateUIForType creates it just before
            // setBodyData runs.
            contentAdapter.updateList(bodyContents)
        }
    }

    private fun setUiForAddNote() {
        binding.noteContainer.tvDate.text =
            simpleDateFormat.format(Date(System.currentTimeMillis()))
        binding.noteContainer.imageShare.hide()
        binding.noteContainer.imageDelete.hide()

        updateUIForType(type)

        // The adapter was created by updateUIForType on the line above, so the insert notification
        // has a target.
        if (type == 1)
            addDefaultCheckListItem()
    }

    /**
     * Checklist mode builds a new adapter each time it is called, bound to the current
     * bodyContents.
     */
    private fun updateUIForType(type: Int) {
        if (type == 0) {
            binding.noteContainer.rvContent.hide()
            binding.noteContainer.inputBody.visible()
        } else if (type == 1) {
            binding.noteContainer.rvContent.visible()
            binding.noteContainer.inputBody.hide()
            setAdapterForTypeCheckList()
        }
    }


    private fun showReminderPopUp() {
        val popupMenu = PopupMenu(this, binding.noteContainer.llReminder)
        popupMenu.menuInflater.inflate(R.menu.reminder_menu, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menuDelete -> {
                    removeReminder()
                }

                R.id.menuEdit -> {
                    DatePicker().show(supportFragmentManager, "Date Picker")
                }
            }
            // Returning true marks the click as handled for either item.
            true
        }
        popupMenu.show()
    }

    private fun removeReminder() {
        // For a saved note the database is cleared first, and the label resets only if that
        // reports success. For a new note only the label is reset, since no alarm exists yet.
        if (noteId != null)
            addNoteViewModel.updateReminderTimeStamp(
                noteId!!,
                0
            ) {
                runOnUiThread {
                    // The alarm is cancelled whatever the update result was.
                    removeAlarm(noteId)
                    if (it)
                        binding.noteContainer.tvReminder.text = getString(R.string.set_reminder)
                }
            }
        else
            runOnUiThread {
                binding.noteContainer.tvReminder.text = getString(R.string.set_reminder)
            }
    }

    private fun setAdapterForTypeCheckList() {
        binding.noteContainer.rvContent.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        contentAdapter = ContentAdapter(this, bodyContents, object : ContentAdapter.BodyContentListener {
            // Inserts an empty item just after the tapped row; for example, pos 1 in a three-item
            // list inserts at index 2.
            override fun onNext(pos: Int) {
                val newItem = BodyContent(0, "", false)
                if (pos < bodyContents.size) {
                    bodyContents.add(pos + 1, newItem)
                    contentAdapter.notifyItemInserted(pos + 1)
                } else if (pos == bodyContents.size - 1) {
                    bodyContents.add(newItem)
                    contentAdapter.notifyItemInserted(bodyContents.size - 1)
                }
            }

        })
        binding.noteContainer.rvContent.adapter = contentAdapter
    }

    private fun addDefaultCheckListItem() {
        val defaultItem = BodyContent(0, "New Content", false)
        bodyContents.add(defaultItem)
        // indexOf finds the item just appended, which is the last index.
        contentAdapter.notifyItemInserted(bodyContents.indexOf(defaultItem))
    }

    /**
     * Month is zero-based in both DatePickerDialog and Calendar, so it is passed through
     * unchanged.
     */
    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        reminderCalender.set(Calendar.YEAR, year)
        reminderCalender.set(Calendar.MONTH, month)
        reminderCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        TimePicker().show(supportFragmentManager, "Time Picker")
    }

    override fun onTimeSet(view: android.widget.TimePicker?, hourOfDay: Int, minute: Int) {
        reminderCalender.set(Calendar.HOUR_OF_DAY, hourOfDay)
        reminderCalender.set(Calendar.MINUTE, minute)
        // Seconds are zeroed so the alarm fires at the start of the chosen minute.
        reminderCalender.set(Calendar.SECOND, 0)
        // A past time, such as an earlier hour today, shows a toast and reopens the time picker;
        // the date already chosen is kept.
        if (reminderCalender.timeInMillis < System.currentTimeMillis()) {
            showToast("Can't Select Past time")
            TimePicker().show(supportFragmentManager, "Time Picker")

        } else {
            binding.noteContainer.tvReminder.text =
                reminderDateFormat.format(Date(reminderCalender.timeInMillis))

            // For a new note only the label changes here. saveNote stores the time and schedules
            // the alarm after the insert.
            if (noteId != null) {
                addNoteViewModel.updateReminderTimeStamp(
                    noteId!!,
                    reminderCalender.timeInMillis
                ) {
                    runOnUiThread {
                        if (it)
                            showToast(getString(R.string.reminder_set_successfully))
                    }
                }

                // The alarm is scheduled straight away, without waiting for the database callback.
                setAlarmManager(noteId!!)
            }
        }
    }


    private fun setAlarmManager(noteId: Int) {

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(this, ReminderReceiver::class.java)
        intent.putExtra("extra_note_id", noteId)
        val pi =
            createPendingIntentGetBroadcast(noteId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Cancelling first replaces any pending alarm built from the same note id, so rescheduling
        // does not leave the old time active.
        alarmManager.cancel(pi)
        alarmManager.setAlarm(reminderCalender.timeInMillis, pi)

    }

    private fun removeAlarm(noteId: Int?) {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(this, ReminderReceiver::class.java)
        // Builds the same receiver intent and note id as setAlarmManager, so the cancel targets
        // the alarm scheduled there. noteId!! requires a saved note, which removeReminder
        // guarantees.
        intent.putExtra("extra_note_id", noteId as Serializable?)
        val pi =
            createPendingIntentGetBroadcast(
                noteId!!,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        alarmManager.cancel(pi)
    }

    override fun bindMethods() {

    }

    override fun onBackPressedCalled() {
        // A new note with nothing that could be saved is left without saving. sendResult opens
        // MainActivity itself when the screen came from the call-end view.
        if (isForNewNote && !isValidData(binding.noteContainer.inputBody.text.toString().trim()))
            // sendResult returns Unit, so this returns without saving.
            return sendResult()
        saveNote {
            sendResult()
        }
    }

    /**
     * Only called behind the API 33 check in the reminder click handler.
     */
    private fun isNotificationPermission() =
        (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED)
}
