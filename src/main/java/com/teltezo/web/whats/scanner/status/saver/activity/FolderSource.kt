/*
 * Shows the media of one category chosen by the "id" extra. onCreate picks a storage folder for
 * that id and hands it to openFolder, which clears the shared files list and starts a
 * FolderListTask on a new thread. collectFiles walks a folder tree and appends matching files to
 * that same list. For documents under the Android path, the code either opens the system folder
 * picker or starts a background runnable with a stored preference value. A picker result reaches
 * onActivityResult, and files passed to onFilesSelected go to a FolderScanTask.
 */
package com.teltezo.web.whats.scanner.status.saver.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract.EXTRA_INITIAL_URI
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.m_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.emoji2.text.g_2
import androidx.recyclerview.widget.RecyclerView

import actions.FolderListTask
import actions.FolderScanTask
import actions.MediaSaveActivity
import actions.StoragePaths

import androidx.activity.result.contract.ActivityResultContracts

import com.applovin.exoplayer2.b.f0_2
import com.teltezo.web.whats.scanner.status.saver.R

import databinding.FolderSourceBinding

import callbacks.ActivityCallback

import kotlin.jvm.internal.Ref

import callbacks.FolderListener

import java.io.File

/**
 * Acts as its own FolderListener: onFilesSelected sets this activity as the listener of each
 * FolderScanTask it creates.
 */
class FolderSource : MediaSaveActivity(), FolderListener {
    lateinit var binding: FolderSourceBinding
    /**
     * Shared result list. collectFiles only ever appends to it, so openFolder and the documents
     * branch clear it before new work.
     */
    var files = ArrayList<File>()
    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires; each FolderScanTask receives it.
     */
    val pickLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityCallback(this, 4))

    /**
     * Copies the incoming list into a fresh ArrayList, so the scan gets its own mutable list, then
     * starts the scan with this activity as listener.
     */
    override fun onFilesSelected(intenet: List<File>) {
        val list = ArrayList<File>()
        list.addAll(intenet)
        val thread = FolderScanTask()
        thread.listener = this
        thread.scan(pickLauncher,list, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_source)
        val view = layoutInflater.inflate(R.layout.activity_folder_source, null, false)
        // missingId holds the id of the view looked up last, for the error message
        var missingId = R.id.banner
        // If any lookup yields null, the whole block returns null. missingId then holds the id of
        // the view that failed, which the exception message below reports.
        binding = run bind@{
            val banner = m_2.E(R.id.banner, view) as FrameLayout? ?: return@bind null
            missingId = R.id.btn_back
            val btnBack = m_2.E(R.id.btn_back, view) as AppCompatImageView? ?: return@bind null
            missingId = R.id.btnDelete
            val btnDelete = m_2.E(R.id.btnDelete, view) as LinearLayout? ?: return@bind null
            missingId = R.id.description
            val description = m_2.E(R.id.description, view) as TextView? ?: return@bind null
            missingId = R.id.empty
            val empty = m_2.E(R.id.empty, view) as TextView? ?: return@bind null
            missingId = R.id.guidline
            m_2.E(R.id.guidline, view) as Guideline? ?: return@bind null
            missingId = R.id.linearLayout
            m_2.E(R.id.linearLayout, view) as LinearLayout? ?: return@bind null
            missingId = R.id.linearLayout2
            m_2.E(R.id.linearLayout2, view) as LinearLayout? ?: return@bind null
            missingId = R.id.loading
            val loading = m_2.E(R.id.loading, view) as ProgressBar? ?: return@bind null
            missingId = R.id.rv_gallery
            val rvGallery = m_2.E(R.id.rv_gallery, view) as RecyclerView? ?: return@bind null
            missingId = R.id.selectAll
            val selectAll = m_2.E(R.id.selectAll, view) as RadioButton? ?: return@bind null
            missingId = R.id.tittle
            val tittle = m_2.E(R.id.tittle, view) as TextView? ?: return@bind null
            FolderSourceBinding(view as ConstraintLayout, banner, btnBack, btnDelete, description,
                empty, loading, rvGallery, selectAll, tittle)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The inflated tree whose views the binding holds becomes the content, replacing the
        // layout set above.
        setContentView(view)
        binding.btnBack.setOnClickListener { v: View? -> finish() }
        loadNativeAd(binding.banner)
         // A missing "id" extra falls back to TYPE_NONE, which is 0, so the images branch runs.
         // The "tittle" extra fills the title and the "dis" extra fills the description.
         var id = intent.getIntExtra("id", TYPE_NONE)
         var dis = intent.getStringExtra("tittle")
         var des = intent.getStringExtra("dis")
        binding.tittle.setText(dis)
        binding.description.setText(des)
        // Each branch tries a primary folder and then an Android-path fallback, opens the first
        // that exists and returns. If neither exists, control drops to the not-found handling
        // after the when. Ids outside 0 to 8 return and show nothing.
        when (id) {
            0 -> {
                var imageFolder = StoragePaths.imagesDir
                if ( !imageFolder.exists()) imageFolder = StoragePaths.androidImagesDir
                if (imageFolder.exists()) {
                    openFolder(imageFolder, 0)
                    return
                }
            }

            1 -> {
                var videoFolder = StoragePaths.videoDir
                if (videoFolder.exists()) {
                    openFolder(videoFolder, 1)
                    return
                }
                videoFolder = StoragePaths.androidVideoDir
                if (videoFolder.exists()) {
                    openFolder(videoFolder, 1)
                    return
                }
            }

            2 -> {
                var audioFolder = StoragePaths.audioDir
                if ( !audioFolder.exists()) audioFolder = StoragePaths.androidAudioDir
                if (audioFolder.exists()) {
                    openFolder(audioFolder, 2)
                    return
                }
            }

            3 -> {
                var voiceFolderr = StoragePaths.voiceNotesDir
                if (voiceFolderr.exists()) {
                    openFolder(voiceFolderr, 3)
                    return
                }
                voiceFolderr = StoragePaths.androidVoiceNotesDir
                if (voiceFolderr.exists()) {
                    openFolder(voiceFolderr, 3)
                    return
                }
            }

            4 -> {
                var docFolder = StoragePaths.documentsDir
                if (docFolder.exists()) {
                    openFolder(docFolder, 4)
                    return
                }
                docFolder = StoragePaths.androidDocumentsDir
                if (docFolder.exists()) {
                    // A missing preference reads as "false", so the picker opens unless a
                    // different value is stored under documentsUriii.
                    val value =
                        getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE).getString("documentsUriii","false")
                    if(value.equals("false")){
                        files.clear()
                    var intentPath = ""

                   if(docFolder.exists()){
                        intentPath =
                            "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp%20Documents"
                    }
                    val sm = getSystemService(STORAGE_SERVICE) as StorageManager
                    val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
                    val startDir = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString()
                    var scheme =
                        startDir.replace("/root/", "/document/")
                    scheme += "%3A$intentPath"
                    intent.putExtra(EXTRA_INITIAL_URI, Uri.parse(scheme))
                    try {
                        // Uses request code 6. If no app handles the intent, the exception is
                        // swallowed and the screen stays as it is, with no not-found toast.
                        startActivityForResult(intent, 6)
                    } catch (e: ActivityNotFoundException) {
                    }
                }else{
                     // Any value other than "false" skips the picker and is handed, with this
                     // activity and 4, to a runnable on a new thread.
                     Thread(f0_2(this,4,value)).start()
                    }

                    // Returns on both paths, so this branch never reaches the not-found handling
                    // once the Android documents folder exists.
                    return
                }
            }

            5 -> {
                var databasesFolder = StoragePaths.databasesDir
                if (databasesFolder.exists()) {
                    openFolder(databasesFolder, 5)
                    return
                }
                databasesFolder = StoragePaths.androidDatabasesDir
                if (databasesFolder.exists()) {
                    openFolder(databasesFolder, 5)
                    return
                }
            }

            6 -> {
                var gidFolder = StoragePaths.gifDir
                if ( !gidFolder.exists()) gidFolder = StoragePaths.androidGifDir
                if (gidFolder.exists()) {
                    openFolder(gidFolder, 6)
                    return
                }
            }

            7 -> {
                var profileFolder = StoragePaths.profilePhotosDir
                if (profileFolder.exists()) {
                    openFolder(profileFolder, 7)
                    return
                }
                profileFolder = StoragePaths.androidProfilePhotosDir
                if (profileFolder.exists()) {
                    openFolder(profileFolder, 7)
                    return
                }
            }

            8 -> {
                var wallpaperFolder = StoragePaths.wallpaperDir
                if (!wallpaperFolder.exists()) wallpaperFolder =
                    StoragePaths.androidWallpaperDir
                if (wallpaperFolder.exists()) {
                    openFolder(wallpaperFolder, 8)
                    return
                }
            }

            else -> return
        }
        // Reached only when the selected branch found no existing folder.
        binding.empty.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        Toast.makeText(this, "WhatsApp directory is not found", Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("FileEndsWithExt")
    fun collectFiles(folder: File): ArrayList<File> {
        val files2 = folder.listFiles()
        if (files2 == null || files2.isEmpty()) return files

        // File compares by path name, so entries within each folder are visited in name order.
        files2.sort()
        for (file in files2) {
            if ( !file.isDirectory) {
                if (file.length() > 0 && !fileutil.FileChecks.shouldSkip(file)) files.add(file)
            } else {
                collectFiles(file)
            }
        }
        return files
    }

    fun openFolder(folder: File, type: Int) {
        // Cleared first because collectFiles only appends, so results from an earlier folder would
        // otherwise remain.
        files.clear()
        Thread(FolderListTask(this, folder, type)).start()
    }

    companion object {
        /**
         * Default for a missing "id" extra, which equals the images category.
         */
        const val TYPE_NONE = 0
    }

 @SuppressLint("WrongConstant")
 override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled picker or one with no intent is ignored.
        if (resultCode == RESULT_OK && intent != null) {
            // The list and tree URI are wrapped in Ref holders, so the runnable and this method
            // share the same objects.
            val uriList = Ref.ObjectRef<ArrayList<Uri?>>()
            uriList.element = ArrayList<Uri?>()

            val treeUri = Ref.ObjectRef<Uri?>()
            treeUri.element = intent.data

            // Only the read-URI grant is made persistent across restarts.
            contentResolver.takePersistableUriPermission(treeUri.element!!, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The tree URI, an empty list and 3 go to a runnable on a new thread, so the work
            // after the grant runs off the main thread.
            Thread(g_2(this, treeUri, uriList, 3)).start()
        }
    }
}
