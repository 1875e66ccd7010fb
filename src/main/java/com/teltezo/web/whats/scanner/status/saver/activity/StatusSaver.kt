/*
 * Shows two lists of statuses in one RecyclerView screen: recent ones read from a statuses folder
 * and saved copies read from a downloader folder. onCreate builds the binding by hand, wires the
 * three buttons to onClick, and calls loadStatuses when either statuses location exists.
 * loadStatuses scans the plain folder on a background thread, or else works through a document
 * tree URI stored in preferences, asking the user to pick one first; onActivityResult persists
 * that grant and hands it to a background task. onSave opens a file in a viewer, and onDelete
 * resolves or creates a MediaStore row and passes it to MediaScanner with resultLauncher.
 * recentStatuses and savedStatuses are cleared here just before background threads that receive
 * this activity are started.
 */
package com.teltezo.web.whats.scanner.status.saver.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.FileProvider
import androidx.emoji2.text.g_2
import androidx.recyclerview.widget.RecyclerView
import databinding.StatusSaverBinding
import app.models.MediaScanner
import model.StatusItem
import app.ui.callbacks.StatusSaverUiTask
import callbacks.StatusDeleteListener
import callbacks.StatusSaveListener
import actions.MediaSaveActivity
import actions.StoragePaths
import actions.RecentStatusesTask
import com.applovin.exoplayer2.b.f0_2
import com.teltezo.web.whats.scanner.status.saver.R
import gallery.StatusDownloadAdapter
import gallery.StatusSaveAdapter
import java.io.File
import java.util.UUID
import callbacks.ActivityCallback
import kotlin.jvm.internal.Ref

/**
 * Implements the save and delete listener interfaces, so onSave and onDelete receive the File of a
 * status item, and acts as the click listener for the back, recent and save buttons.
 */
class StatusSaver : MediaSaveActivity(), View.OnClickListener, StatusSaveListener,
    StatusDeleteListener {
    lateinit var binding: StatusSaverBinding
    /**
     * Cleared at the start of every recent load, both on the folder path and on the picker path,
     * before any new background thread is started.
     */
    @JvmField val recentStatuses: ArrayList<StatusItem> = ArrayList()
    /**
     * Overwritten on every onDelete call; it holds the resolved or newly inserted MediaStore URI,
     * or null when no row matched and the file did not exist or the insert failed.
     */
    var pendingUri: Uri? = null


    /**
     * Cleared each time the save tab is opened, before the downloader folder is read again.
     */
    @JvmField val savedStatuses: ArrayList<StatusItem> = ArrayList()
    @JvmField var statusAdapter: StatusDownloadAdapter? = null
    @JvmField var savedAdapter: StatusSaveAdapter? = null
    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the activity reaches STARTED. Every MediaScanner call in onDelete reports through
     * it.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            ActivityCallback(this@StatusSaver, 5))


    /**
     * Asks the system to delete the saved copy through MediaScanner. An existing MediaStore row
     * matched by DATA path is reused, otherwise a new row is inserted. Paths ending in mp4 or mp3
     * go to the Video collection and everything else to Images.
     */
    override fun onDelete(file: File) {
        // Stays null when no row matches and the file is missing, which leads to the "null" toast
        // instead of a scan.
        var uri: Uri? = null
        // The suffix test has no dot, so any path ending in those three letters counts; for
        // example "/x/a.mp3" goes to the Video collection.
        if (file.absolutePath.endsWith("mp4") || file.absolutePath.endsWith("mp3")) {
            val uripath = file.absolutePath
            // Looks up the row whose DATA column equals the absolute path; only the first matching
            // row is used.
            val cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.MediaColumns._ID),
                MediaStore.MediaColumns.DATA + "=? ",
                arrayOf(uripath), null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // The projection has one column, so the index is 0; an id of 42 yields the Video
                // content URI with "/42" appended.
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                cursor.close()
                uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id)
            } else {
                cursor?.close()
                if (file.exists()) {
                    // From Q on, rows are inserted by display name and relative path rather than
                    // by DATA path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val contentUri = MediaStore.Video.Media.getContentUri(
                            MediaStore.VOLUME_EXTERNAL_PRIMARY
                        )
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                            put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
                            // A fresh UUID folder under Movies per insert, so each inserted row
                            // gets its own relative path even when display names repeat.
                            val uuid = UUID.randomUUID()
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                "${Environment.DIRECTORY_MOVIES}/$uuid"
                            )
                            put(
                                MediaStore.MediaColumns.IS_PENDING, 1
                            )
                        }
                        // The row is inserted as pending and then updated to NO_FLAGS2 so it stops
                        // being pending; if insert returns null, the update is skipped and uri
                        // stays null.
                        uri = contentResolver.insert(contentUri, values)
                        values.clear()
                        values.put(MediaStore.MediaColumns.IS_PENDING, NO_FLAGS2)
                        uri?.let { contentResolver.update(it, values, null, null) }
                    } else {
                        // Before Q the new row points straight at the existing file through its
                        // DATA path.
                        val values = ContentValues()
                        values.put(MediaStore.Video.Media.DATA, uripath)
                        uri = contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    }
                }
            }
            // Stored before the null check, so pendingUri always reflects this call, even when it
            // failed.
            pendingUri = uri
            if (uri == null) {
                Toast.makeText(this@StatusSaver, "null", Toast.LENGTH_SHORT).show()
            } else {
                this.let {
                    // Each delete creates a new MediaScanner; its activity is set to this before
                    // scan is given the launcher and the URI.
                    MediaScanner().also { mediaScanner ->
                        mediaScanner.activity = this
                        mediaScanner.scan(resultLauncher, uri)
                    }
                }
            }
            // Returning here means the shared tail after the if runs only for the image branch.
            return
        } else {
            val uripath1 = file.absolutePath
            val cursor1 = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.MediaColumns._ID),
                MediaStore.MediaColumns.DATA + "=? ",
                arrayOf(uripath1), null
            )
            if (cursor1 != null && cursor1.moveToFirst()) {
                val id = cursor1.getInt(cursor1.getColumnIndex(MediaStore.MediaColumns._ID))
                cursor1.close()
                uri =
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
            } else {
                cursor1?.close()
                if (file.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val contentUri = MediaStore.Images.Media.getContentUri(
                            MediaStore.VOLUME_EXTERNAL_PRIMARY
                        )
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                            val uuid = UUID.randomUUID()
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                "${Environment.DIRECTORY_PICTURES}/$uuid"
                            )
                            put(
                                MediaStore.MediaColumns.IS_PENDING, 1
                            )
                        }
                        uri = contentResolver.insert(contentUri, values)
                        values.clear()
                        values.put(MediaStore.MediaColumns.IS_PENDING, NO_FLAGS2)
                        uri?.let { contentResolver.update(it, values, null, null) }
                    } else {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, uripath1)
                        uri = contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    }
                }
            }
            pendingUri = uri
        }
        // Reached from the image branch. A null pendingUri only shows a toast and nothing is
        // scanned.
        val savedUri = pendingUri
        if (savedUri == null) {
            Toast.makeText(this@StatusSaver, "null", Toast.LENGTH_SHORT).show()
        } else {
            MediaScanner().also { mediaScanner ->
                mediaScanner.activity = this
                mediaScanner.scan(resultLauncher, savedUri)
            }
        }
    }

    override fun onSave(file: File) {
        val packageName = packageName
        val statusFile = File(file.absolutePath)
        // FILE_URI is the URI the viewer receives in place of the raw file path.
        val FILE_URI = FileProvider.a(this, packageName).b(statusFile)
        val intent = Intent(Intent.ACTION_VIEW).apply {

            setDataAndType(
                FILE_URI,
                if (file.name.endsWith(".mp4") || file.name.endsWith(
                        ".mp3"
                    )
                ) "video/*" else "image/*"
            )
            // The read grant lets the receiving app open FILE_URI for the lifetime of that
            // activity.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    }

    /**
     * Checks statusesDir first, then androidStatusesDir, and shows a toast only when neither
     * exists.
     */
    fun loadStatuses() {
        binding.empty.visibility = View.GONE
        val statusesDir = StoragePaths.statusesDir
        if (statusesDir.exists()) {
            recentStatuses.clear()
            // RecentStatusesTask runs with code 3 off the main thread; the return keeps the
            // document tree path from running as well.
            Thread(RecentStatusesTask(statusesDir, 3, this@StatusSaver)).start()
            return
        }
        if (StoragePaths.androidStatusesDir
                .exists()
        ) {
            // The list is shown and the spinner hidden before deciding whether a picker is needed.
            binding.recyclerView.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            // The default "false" works as a marker meaning no tree URI has been stored under
            // "URrrL" yet.
            val safUrl = this.getSharedPreferences(
                "PREFERENCE_NAME",
                Context.MODE_PRIVATE
            ).getString("URrrL", "false")
            if (safUrl == "false") {
                // The let ignores its receiver and yields the second literal; when androidVideoDir
                // is missing, the picker starts at the volume root.
                val initialPath =
                    if (StoragePaths.androidVideoDir
                            .exists()
                    ) "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2Fmedia%2F.Statuses".let {
                        "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                    } else ""
                recentStatuses.clear()
                val systemService =
                    getSystemService(Context.STORAGE_SERVICE) as StorageManager
                // Opens the document tree picker at the statuses folder
                val createOpenDocumentTreeIntent =
                    systemService.primaryStorageVolume.createOpenDocumentTreeIntent()
                // The picker's default initial URI is changed from a root URI to a document URI,
                // then an encoded separator and initialPath are appended to it.
                val initialUri =
                    createOpenDocumentTreeIntent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3A" + initialPath
                createOpenDocumentTreeIntent.putExtra(
                    "android.provider.extra.INITIAL_URI",
                    Uri.parse(initialUri)
                )
                try {
                    // Request code 6; both this return and the catch return keep f0_2 from
                    // starting, so without a picker app nothing further happens.
                    startActivityForResult(createOpenDocumentTreeIntent, 6)
                    return
                } catch (e: ActivityNotFoundException) {
                    return
                }
            }
            // With a stored value, f0_2 runs on a new thread with this activity, code 6 and that
            // value.
            Thread(f0_2(this@StatusSaver, 6, safUrl)).start()
        } else {
            Toast.makeText(this, "WhatsApp directory is not found", Toast.LENGTH_SHORT).show()
            return
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> onBackPressed()

            // Restyles the two tabs so save looks selected, then reloads savedStatuses from the
            // downloader folder.
            R.id.btn_save -> {
                binding.recentButton.setBackgroundResource(R.drawable.btn_gallery_white)
                binding.recentText.setTextColor(resources.getColor(R.color.black))
                binding.saveText.setTextColor(resources.getColor(R.color.white))
                binding.saveButton.setBackgroundResource(R.drawable.btn_gallery)

                val imagesDir = StoragePaths.imagesDir
                val downloaderDir = StoragePaths.statusDownloaderDir
                savedStatuses.clear()
                if (downloaderDir.exists()) {
                    binding.empty.visibility = View.GONE
                    // f0_2 runs with code 5 and the folder; when the folder is missing,
                    // StatusSaverUiTask with 0 is posted to the main looper instead.
                    Thread(f0_2(this@StatusSaver, 5, downloaderDir)).start()
                } else {
                    Handler(Looper.getMainLooper()).post(
                        StatusSaverUiTask(
                            this@StatusSaver,
                            0
                        )
                    )
                }
            }

            // Restyles the tabs so recent looks selected, then reloads through loadStatuses.
            R.id.btn_recent -> {
                binding.recentButton.setBackgroundResource(R.drawable.btn_gallery)
                binding.recentText.setTextColor(resources.getColor(R.color.white))
                binding.saveText.setTextColor(resources.getColor(R.color.black))
                binding.saveButton.setBackgroundResource(R.drawable.btn_gallery_white)
                loadStatuses()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The layout is set once here and inflated again below; the views are looked up in the
        // inflated copy, and that copy replaces the content view later on.
        setContentView(R.layout.activity_status_saver)
        val view = layoutInflater.inflate(R.layout.activity_status_saver, null, false)
        // Looks up every required view; the first one missing is reported after the loop
        var missingId = R.id.banner
        // The do-while(false) lets each "?: break" jump to the throw after the loop; for example,
        // if rv_status is absent, missingId is R.id.rv_status and the exception names that
        // resource.
        do {
            val banner = androidx.activity.m_2.E<FrameLayout>(R.id.banner, view) ?: break
            missingId = R.id.btn_back
            val backButton =
                androidx.activity.m_2.E<AppCompatImageView>(R.id.btn_back, view) ?: break
            missingId = R.id.btn_recent
            val recentButton = androidx.activity.m_2.E<LinearLayout>(R.id.btn_recent, view) ?: break
            missingId = R.id.btn_save
            val saveButton = androidx.activity.m_2.E<LinearLayout>(R.id.btn_save, view) ?: break
            // The root is passed twice to the binding, as its root and as a layout field.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.empty
            val emptyView = androidx.activity.m_2.E<TextView>(R.id.empty, view) ?: break
            missingId = R.id.guidline
            // Guideline and the two linear layouts are checked for presence but not kept.
            androidx.activity.m_2.E<Guideline>(R.id.guidline, view) ?: break
            missingId = R.id.linearLayout
            androidx.activity.m_2.E<LinearLayout>(R.id.linearLayout, view) ?: break
            missingId = R.id.linearLayout4
            androidx.activity.m_2.E<LinearLayout>(R.id.linearLayout4, view) ?: break
            missingId = R.id.loading
            val loadingBar = androidx.activity.m_2.E<ProgressBar>(R.id.loading, view) ?: break
            missingId = R.id.rv_status
            val recyclerView = androidx.activity.m_2.E<RecyclerView>(R.id.rv_status, view) ?: break
            missingId = R.id.txt_recent
            val recentText = androidx.activity.m_2.E<TextView>(R.id.txt_recent, view) ?: break
            missingId = R.id.txt_save
            val saveText = androidx.activity.m_2.E<TextView>(R.id.txt_save, view) ?: break

            binding = StatusSaverBinding(
                rootLayout, banner, backButton, recentButton, saveButton,
                rootLayout, emptyView, loadingBar, recyclerView, recentText, saveText
            )
            setContentView(rootLayout)

            // Filling the banner container happens only once the binding exists.
            loadNativeAd(binding.banner)
            binding.saveButton.setOnClickListener(this)
            binding.recentButton.setOnClickListener(this)
            binding.backButton.setOnClickListener(this)


            // Same existence test as in loadStatuses, so the empty state is shown here without
            // calling it.
            if (StoragePaths.statusesDir.exists() || StoragePaths.androidStatusesDir
                    .exists()
            ) {
                loadStatuses()
            } else {
                binding.progress.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE
                Toast.makeText(this, "WhatsApp directory is not found", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            // This return skips the throw after the loop once every view was found.
            return
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Handles any request code; only RESULT_OK with a non-null Intent does anything, which covers
     * the tree picker result started with code 6.
     */
    @SuppressLint("WrongConstant")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            // The URI is boxed in a Ref so the g_2 task shares the same holder.
            val uriListHolder = Ref.ObjectRef<Uri?>()
            uriListHolder.element = data.data
            Log.d(ContentValues.TAG, "onActivityResult: " + uriListHolder.element)
            // Only the read bit of the returned flags is kept when the grant is persisted.
            val takeFlags: Int =
                data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Persisting the grant keeps the tree URI usable after the app restarts.
            contentResolver.takePersistableUriPermission(uriListHolder.element!!, takeFlags)
            // g_2 gets the holder, this activity, the result Intent and 4, and runs on its own
            // thread.
            Thread(
                g_2(
                    uriListHolder,
                    this@StatusSaver,
                    data,
                    4
                )
            ).start()
        }
    }

    companion object {
        /**
         * Written to IS_PENDING in onDelete; the value 0 takes an inserted row out of the pending
         * state.
         */
        const val NO_FLAGS2: Int = 0
    }
}
