/*
 * Runs the home screen: it opens the note lists and settings, shows native and interstitial ads,
 * copies notes once from preferences into the database, and backs notes up to or restores them
 * from a Drive folder named after the app. A Drive client is built once an account is known, in
 * bindObjects, the backup tap or handleSigningResult, and isForUpload tells the sign-in result
 * which dialog to reopen. The Drive helpers block on execute(), so they are driven from IO
 * coroutines. They pass the folder and file ids to each other through the note preferences keys
 * pref_backup_folder_id and pref_backup_file_id.
 */
package com.norvonex.myphone.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.calldorado.Calldorado
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.norvonex.myphone.R
import com.norvonex.myphone.common.VariableConstants
import com.norvonex.myphone.common.ad.AdEventListener
import com.norvonex.myphone.common.ad.AdmobAdManager
import com.norvonex.myphone.common.extension.changeStatusBarColor
import com.norvonex.myphone.common.extension.changeStringValue
import com.norvonex.myphone.common.extension.checkCallerSDkPermission
import com.norvonex.myphone.common.extension.eulaAccepted
import com.norvonex.myphone.common.extension.getBackupFile
import com.norvonex.myphone.common.extension.getBooleanValue
import com.norvonex.myphone.common.extension.getDefaultPreference
import com.norvonex.myphone.common.extension.getDeviceHeightInInches
import com.norvonex.myphone.common.extension.getDeviceName
import com.norvonex.myphone.common.extension.getDisplayRefreshRate
import com.norvonex.myphone.common.extension.getDisplayResolution
import com.norvonex.myphone.common.extension.getNotePreference
import com.norvonex.myphone.common.extension.getRestoreFile
import com.norvonex.myphone.common.extension.getStringValue
import com.norvonex.myphone.common.extension.hide
import com.norvonex.myphone.common.extension.readBackUpFile
import com.norvonex.myphone.common.extension.setCDOTheme
import com.norvonex.myphone.common.extension.showToast
import com.norvonex.myphone.common.extension.takeScreenShot
import com.norvonex.myphone.databinding.ActivityMain3Binding
import com.norvonex.myphone.presentation.ActBase
import com.norvonex.myphone.presentation.ui.dialogs.ExitDialog
import com.norvonex.myphone.presentation.ui.dialogs.RateUsDialog
import com.norvonex.myphone.presentation.ui.dialogs.RestoreDialog
import com.norvonex.myphone.presentation.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(ActBase::class)
class MainActivity :
    Hilt_MainActivity<ActivityMain3Binding>() {
    /**
     * Holds the AdmobAdManager object. It is assigned in bindObjects before loadAds runs, and
     * because it is lateinit, reading it before that assignment throws.
     */
    private lateinit var admobAdManager: AdmobAdManager


    companion object {
        /**
         * Set in bindObjects, so it holds the most recently set up instance, and cleared when that
         * instance is destroyed.
         */
        var mainActivity: MainActivity? = null
    }

    /**
     * Injected by Hilt. Its signInIntent is what the backup and restore taps launch when no
     * account has signed in yet.
     */
    @Inject
    lateinit var googleSignInClient: GoogleSignInClient


    val mViewModel: MainViewModel by viewModels()
    private lateinit var googleSigningLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until a signed-in account is known. Each of the three builders creates it only while it
     * is still null, so the first client built is kept. Helpers that read drive!! need it set and
     * throw NullPointerException otherwise.
     */
    private var drive: Drive? = null
    /**
     * Set by the backup tap (true) or the restore tap (false) just before sign-in, so
     * handleSigningResult reopens the matching dialog. It starts as true.
     */
    private var isForUpload = true

    override fun setViewBinding(): ActivityMain3Binding {
        return ActivityMain3Binding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        mainActivity = this
        changeStatusBarColor(ContextCompat.getColor(this, R.color.yellow_status_color), true)
        // Calldorado.start, eulaAccepted and setCDOTheme run only if checkCallerSDkPermission
        // invokes this block.
        checkCallerSDkPermission {
            Calldorado.start(this)
            eulaAccepted()
            setCDOTheme()
        }

        admobAdManager = AdmobAdManager

        // With an account already signed in, the client is ready before any tap. The DRIVE_FILE
        // scope limits access to files this app created or opened.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            val credential: GoogleAccountCredential =
                GoogleAccountCredential.usingOAuth2(
                    this, mutableListOf(DriveScopes.DRIVE_FILE)
                )
            credential.setSelectedAccount(account.account)
            if (drive == null) {
                // The root URL comes from the system property drive.rootUrl and falls back to
                // Drive.DEFAULT_ROOT_URL when that property is unset. The backup tap and
                // handleSigningResult use the same builder.
                drive = Drive.Builder(NetHttpTransport.Builder().build(), GsonFactory(), credential)
                    .setApplicationName(getString(R.string.in_app_name))
                    .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).build()
            }
        }
        loadAds()

        // The interstitial is requested only when the launching intent carries extra_is_show_ad
        // set to true. An absent extra counts as false.
        if (intent.hasExtra("extra_is_show_ad") && intent.getBooleanExtra(
                "extra_is_show_ad",
                false
            )
        ) {
            showInterAd()
        }

        // VariableConstants.isSplashScreen is cleared on the main thread 3000 ms after setup. The
        // posted callback is never removed, so it runs whether or not the activity is still
        // showing.
        Handler(Looper.getMainLooper()).postDelayed({
            VariableConstants.isSplashScreen = false
        }, 3000)
    }

    override fun bindListeners() {
        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is registered here during setup rather than in the tap handlers that use it.
        googleSigningLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A result with no data intent is dropped, so neither dialog opens.
                it.data?.let {
                    handleSigningResult(it)

                }
            }

        // Both lists open NoteListActivity. This layout sends extra_note_type 0 and the checklist
        // layout sends 1.
        binding.myNotesLayout.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    NoteListActivity::class.java
                ).putExtra("extra_note_type", 0)
            )
        }

        binding.checkListLayout.setOnClickListener {
            val intent = Intent(this, NoteListActivity::class.java)
            intent.putExtra("extra_note_type", 1)
            startActivity(intent)
        }

        binding.backupLayout.setOnClickListener {
            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (account == null) {
                // Recorded before launching sign-in so that the result opens the backup dialog.
                isForUpload = true
                googleSigningLauncher.launch(
                    googleSignInClient.signInIntent
                )
            } else {
                val credential: GoogleAccountCredential =
                    GoogleAccountCredential.usingOAuth2(
                        this, mutableListOf(DriveScopes.DRIVE_FILE)
                    )
                credential.setSelectedAccount(account.account)
                if (drive == null) {
                    drive =
                        Drive.Builder(NetHttpTransport.Builder().build(), GsonFactory(), credential)
                            .setApplicationName(getString(R.string.in_app_name))
                            .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).build()
                }
                // At this point drive is set, which the Drive calls behind the backup dialog need.
                showBackupDialog()
            }
        }

        // This tap never builds the Drive client. With an account present, it relies on one built
        // earlier by bindObjects, the backup tap or handleSigningResult.
        binding.restoreLayout.setOnClickListener {
            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (account == null) {
                isForUpload = false
                googleSigningLauncher.launch(
                    googleSignInClient.signInIntent
                )
            } else {
                showRestoreDialog()
            }
        }

        binding.ivSettings.setOnClickListener {
            startActivity(Intent(this,SettingsActivity::class.java))
        }

    }

    /**
     * Clears VariableConstants.isInterShown first. From API 29 the task is removed and
     * System.exit(0) then ends the whole process, so no code after finish() runs. Older versions
     * only finish this activity.
     */
    override fun finish() {
        VariableConstants.isInterShown = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.finishAndRemoveTask()
            System.exit(0)
        } else {
            super.finish()

        }
    }

    override fun onDestroy() {
        // The identity check stops an older instance, when it is destroyed, from clearing a newer
        // instance that its own bindObjects stored.
        if (mainActivity === this) mainActivity = null
        super.onDestroy()
    }

    private fun loadAds() {
        loadNativeAd()
    }

    private fun loadNativeAd() {
        // Without a network, the placeholder shimmer is hidden at once and no native ad is
        // requested for adContainer. Otherwise the shimmer runs until onAdLoaded fills adContainer
        // or onLoadError hides the shimmer.
        if (admobAdManager.isNetworkAvailable(this)) {
            binding.shimmerLay.shimmerLay.startShimmer()
            admobAdManager.LoadNativeAd(
                this,
                getString(R.string.native_id),
                object : AdEventListener{
                    override fun onAdLoaded(nativeAd: Any?) {
                        binding.shimmerLay.shimmerLay.stopShimmer()
                        binding.shimmerLay.shimmerLay.hide()
                        admobAdManager.populateUnifiedNativeAdView(
                            this@MainActivity,
                            binding.adContainer,
                            nativeAd as NativeAd,
                            false,
                            true
                        )
                    }

                    override fun onAdClosed() {}

                    override fun onLoadError(errorCode: String?) {
                        binding.shimmerLay.shimmerLay.hideShimmer()
                        binding.shimmerLay.shimmerLay.hide()
                    }

                })
        } else {
            binding.shimmerLay.shimmerLay.hide()
        }
        // This second request runs with or without a network and passes a null listener, so
        // nothing here reacts to its result.
        admobAdManager.loadListNativeAd(
            this,
            getString(R.string.native_id),
            null
        )
    }

    private fun showInterAd() {
        // Requested only when admobAdManager reports isAdLoad. The close listener ignores the
        // callback, so nothing follows the interstitial.
        if (admobAdManager.isAdLoad) {
            admobAdManager.loadInterstitialAd(
                this,
                getString(R.string.interstitial_id),
                1,
                object : AdmobAdManager.OnAdClosedListener {
                    override fun onAdClosed(isShowFullAd: Boolean) {}
                }
            )
        }
    }

    private fun showBackupDialog() {
        // The screenshot goes blurred behind the upload dialog. Its backup action writes the notes
        // into Backup.txt and uploads it on an IO thread, because every Drive call uses execute(),
        // which blocks until the network request finishes.
        CoroutineScope(Dispatchers.IO).launch {
            takeScreenShot(
                binding.parentLay,
                BackupDialogLauncher(this@MainActivity)
            )
        }
    }

    override fun bindMethods() {
        // Copies notes from preferences into the database once. pref_note_synced is set only
        // inside the callback handed to syncNoteFromPrefToDatabase, after InitialNotesCheckAction
        // runs. If that callback does not run, the copy is tried again on the next launch.
        if (!getNotePreference().getBoolean(
                "pref_note_synced",
                false
            )
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                mViewModel.syncNoteFromPrefToDatabase(
                    this@MainActivity,
                    this@MainActivity.getDefaultPreference()
                ) {
                    InitialNotesCheckAction(this@MainActivity).invoke()
                    getNotePreference().edit()
                        .putBoolean("pref_note_synced", true).apply()
                }
            }
        }

    }

    private fun showRestoreDialog() {
        // The first lambda is the dialog's restore action and the second is its conflict action.
        // Each receives the dialog.
        val dialog = RestoreDialog(
            this,
            { restoreDialog ->
                CoroutineScope(Dispatchers.IO).launch {
                    // The Drive download blocks on the network, so it runs on the IO dispatcher.
                    // The downloaded notes are then restored: a clash turns the dialog to its
                    // conflict state, success dismisses it.
                    with(RestoreDownloadBlock(this@MainActivity, restoreDialog)) { invoke() }
                }
            },
            {
                // ConflictsActivity gets the restored JSON under extra_restore_json_str only when
                // readBackUpFile returns a value; otherwise it starts without that extra. The
                // dialog is dismissed before the activity starts.
                val intent = Intent(this, ConflictsActivity::class.java)
                val json = readBackUpFile()
                if (json != null) {
                    intent.putExtra("extra_restore_json_str", json)
                }
                it.dismiss()
                startActivity(intent)
            })
        dialog.show()

        // getBackupInformation runs Drive queries, so the status text is fetched on the IO
        // dispatcher. It is then set on the dialog back on the UI thread, after the dialog is
        // already showing.
        CoroutineScope(Dispatchers.IO).launch {
            val time = getBackupInformation()
            runOnUiThread {
                dialog.setBackUpStatus(time)
            }
        }

    }

    /**
     * Builds the client from the signed-in account, or keeps an existing one, then reopens the
     * dialog the user asked for. A failed sign-in is only logged, so no dialog opens and
     * isForUpload keeps its value for the next attempt.
     */
    private fun handleSigningResult(data: Intent) {
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener { account ->
            val credential: GoogleAccountCredential =
                GoogleAccountCredential.usingOAuth2(
                    this, mutableListOf(DriveScopes.DRIVE_FILE)
                )
            credential.setSelectedAccount(account.account)
            if (drive == null) {
                drive = Drive.Builder(NetHttpTransport.Builder().build(), GsonFactory(), credential)
                    .setApplicationName(getString(R.string.in_app_name))
                    .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).build()
            }
            if (isForUpload) {
                showBackupDialog()
            } else {
                showRestoreDialog()
            }
        }
            .addOnFailureListener {
                Log.d("TAG", "handleSigningResult: ${it.message}")
            }
    }

    fun isBackupFolderExists(): Boolean {
        try {
            // Matches any non-trashed folder whose name equals in_app_name, anywhere the client
            // can see. When several match, the first returned id is stored.
            val query =
                "mimeType='application/vnd.google-apps.folder' and trashed = false and name = '${
                    getString(R.string.in_app_name)
                }'"
            // With drive null, the safe calls yield null and !! throws NullPointerException, which
            // the IOException handler does not catch.
            val fileList = drive?.files()?.list()!!.setQ(query).execute()
            // No match returns false. A match stores the folder id and returns true. A failed
            // lookup is passed on to the caller.
            if (fileList.files.size != 0) {
                getNotePreference().changeStringValue(
                    "pref_backup_folder_id",
                    fileList.files[0].id
                )
            } else {
                return false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        return true
    }

    /**
     * Creates the folder at the Drive root, since no parent is set, and asks only for its id. The
     * id is stored so uploadBackupFile can place files in the folder. Drive allows duplicate
     * names, so calling this while a folder already exists adds a second folder with the same
     * name.
     */
    fun createBackupFolderInDrive() {
        val folderMetaData = File()
        folderMetaData.name = getString(R.string.in_app_name)
        folderMetaData.mimeType = "application/vnd.google-apps.folder"
        val createdFolder = drive!!.files().create(folderMetaData).setFields("id").execute()
        getNotePreference().changeStringValue(
            "pref_backup_folder_id",
            createdFolder.id
        )
    }

    /**
     * Needs pref_backup_folder_id from isBackupFolderExists or createBackupFolderInDrive, and the
     * local file from getBackupFile. It returns true only after an upload. An empty folder id
     * shows a toast and returns false, and a missing local file returns false with no message. On
     * success the new id is stored as pref_backup_file_id and the local file is deleted, so a
     * second call without a fresh write returns false.
     */
    fun uploadBackupFile(): Boolean {
        val fileMetaData = File()
        val folderId = getNotePreference().getStringValue(
            "pref_backup_folder_id",
            ""
        )
        var isUploaded = false
        if (folderId.isNotEmpty()) {
            fileMetaData.parents = mutableListOf(folderId)
            fileMetaData.name = "Backup"
            val backupFile = getBackupFile()
            if (backupFile.exists()) {
                val content = FileContent("text/plain", backupFile)
                val uploadedFile =
                    drive!!.files().create(fileMetaData, content).setFields("id").execute()
                getNotePreference().changeStringValue(
                    "pref_backup_file_id",
                    uploadedFile.id
                )
                backupFile.delete()
                isUploaded = true
            }
        } else {
            showToast("Something went wrong")
        }
        return isUploaded
    }

    /**
     * Lists the children of the stored folder, or of the Drive root when no folder id is stored,
     * takes the first one named Backup and deletes it. Every exception is printed and swallowed,
     * so the caller gets no signal about whether anything was deleted.
     */
    fun deleteExistingBackupFile() {
        try {
            var id = getNotePreference().getStringValue(
                "pref_backup_folder_id",
                ""
            )
            if (id.isEmpty()) id = "root"
            val list: FileList = drive!!.files()
                .list()
                .setQ("'$id' in parents")
                .setFields("files(id, name,size,createdTime,modifiedTime,starred,mimeType)")
                .setSpaces("drive") /* Comma separated values */.execute()
            if (list.files.size > 0) {
                var fileId = ""
                for (i in list.files.indices)
                    if (list.files[i].name == "Backup") {
                        fileId = list.files[i].id
                        break
                    }
                drive!!.files().delete(fileId).execute()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the label shown in the restore dialog. Every failure path gives no_backup_yet: no
     * account, no folder, a null client or any thrown exception. Only the first child listed is
     * checked, and a time is reported only when that child is named Backup. Its id is then cached
     * as pref_backup_file_id for downloadBackedUpFile.
     */
    private fun getBackupInformation(): String {
        try {
            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (account == null) {
                return getString(R.string.no_backup_yet)
            } else if (!isBackupFolderExists()) {
                return getString(R.string.no_backup_yet)
            }
            var id = getNotePreference().getStringValue(
                "pref_backup_folder_id",
                ""
            )
            if (id.isEmpty()) id = "root"
            if (drive != null) {
                val list = drive!!.files().list().setQ("'$id' in parents")
                    .setFields("files(id, name,size,createdTime,modifiedTime,starred,mimeType)")
                    .setSpaces("drive") /* Comma separated values */.execute()
                if (list.files.size > 0) {
                    if (list.files.size > 0 && list.files[0].name == "Backup") {
                        id = list.files[0].id
                        val dateTime =
                            SimpleDateFormat("dd/MM/yyyy hh:mm a").format(java.util.Date(list.files[0].createdTime.value))
                        getNotePreference().changeStringValue(
                            "pref_backup_file_id",
                            id
                        )
                        return getString(R.string.last_backup_on, dateTime)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return getString(R.string.no_backup_yet)
    }

    /**
     * Downloads the backup into the restore file and then calls onDownloadComplete. Without an
     * account, without the backup folder, or with drive null, the callback never runs. Exceptions
     * from the folder check or from the download reach the caller.
     */
    fun downloadBackedUpFile(onDownloadComplete: () -> Unit) {
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            val responseFile = getRestoreFile()
            if (isBackupFolderExists()) {
                // Creating the stream empties any earlier restore file before Drive is contacted.
                val outputStream = FileOutputStream(responseFile)
                var fileId = getNotePreference().getStringValue(
                    "pref_backup_file_id",
                    ""
                )
                if (drive != null) {
                    // An empty cached id is replaced by the one getBackUpFileId finds and cached
                    // for later calls. If the lookup also fails, the empty id is what gets stored.
                    if (fileId.isEmpty()) {
                        fileId = getBackUpFileId()
                        getNotePreference().changeStringValue(
                            "pref_backup_file_id",
                            fileId
                        )
                    }
                    // use closes the file, also when the download fails.
                    outputStream.use { drive?.files()?.get(fileId)?.executeMediaAndDownloadTo(it) }
                    onDownloadComplete()
                }
            }
        }
    }

    /**
     * Does the same lookup as getBackupInformation but returns the first child's id when that
     * child is named Backup. Every other case, including exceptions, returns an empty string.
     */
    private fun getBackUpFileId(): String {
        try {
            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (account == null) {
                return ""
            } else if (!isBackupFolderExists()) {
                return ""
            }
            var id = getNotePreference().getStringValue(
                "pref_backup_folder_id",
                ""
            )
            if (id.isEmpty()) id = "root"
            if (drive != null) {
                val list = drive!!.files().list().setQ("'$id' in parents")
                    .setFields("files(id, name,size,createdTime,modifiedTime,starred,mimeType)")
                    .setSpaces("drive") /* Comma separated values */.execute()
                if (list.files.size > 0) {
                    if (list.files.size > 0 && list.files[0].name == "Backup") {
                        return list.files[0].id
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Until pref_is_rated is true, pressing back shows the rating dialog instead of exiting. After
     * that, confirming the exit dialog calls finish, which from API 29 also ends the process.
     */
    override fun onBackPressedCalled() {
        val isRated = getNotePreference().getBooleanValue(
            "pref_is_rated",
            false
        )
        if (!isRated) {
            RateUsDialog(this).show()
        } else {
            ExitDialog(
                this
            ) {
                finish()
            }.show()
        }
    }

    /**
     * Returns a JSON string of the form {"body":[...]} whose array holds nine items in a fixed
     * order. Each item has type 0, isChecked false and a body of the form Label :- value, such as
     * API Level :- followed by Build.VERSION.SDK_INT.
     */
    fun getDeviceInfoJsonObject(): String {
        val mainObj = JSONObject()
        val dataArr = JSONArray()
        val obj1 = JSONObject()
        obj1.put("type", 0)
        obj1.put("body", "Device Name :- ${getDeviceName()}")
        obj1.put("isChecked", false)
        dataArr.put(obj1)
        val obj2 = JSONObject()
        obj2.put("type", 0)
        obj2.put("body", "Model Name :- ${Build.MODEL}")
        obj2.put("isChecked", false)
        dataArr.put(obj2)
        val obj3 = JSONObject()
        obj3.put("type", 0)
        obj3.put("body", "Brand Name :- ${Build.MANUFACTURER}")
        obj3.put("isChecked", false)
        dataArr.put(obj3)
        val obj4 = JSONObject()
        obj4.put("type", 0)
        obj4.put("body", "Product Code :- ${Build.PRODUCT}")
        obj4.put("isChecked", false)
        dataArr.put(obj4)
        val obj5 = JSONObject()
        obj5.put("type", 0)
        obj5.put("body", "Resolution :- ${getDisplayResolution()}")
        obj5.put("isChecked", false)
        dataArr.put(obj5)
        val obj6 = JSONObject()
        obj6.put("type", 0)
        obj6.put("body", "Refresh Rate :- ${getDisplayRefreshRate()}")
        obj6.put("isChecked", false)
        dataArr.put(obj6)
        val obj7 = JSONObject()
        obj7.put("type", 0)
        obj7.put(
            "body",
            "Physical Size :- ${getDeviceHeightInInches()}"
        )
        obj7.put("isChecked", false)
        dataArr.put(obj7)
        val obj8 = JSONObject()
        obj8.put("type", 0)
        obj8.put("body", "Android Version :- ${Build.VERSION.RELEASE}")
        obj8.put("isChecked", false)
        dataArr.put(obj8)
        val obj9 = JSONObject()
        obj9.put("type", 0)
        obj9.put("body", "API Level :- ${Build.VERSION.SDK_INT}")
        obj9.put("isChecked", false)
        dataArr.put(obj9)
        mainObj.put("body", dataArr)
        return mainObj.toString()
    }


}
