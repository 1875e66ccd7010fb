/*
 * Shows WhatsApp status media in a gallery with Images and Videos tabs. Clicking a tab restyles
 * both tab buttons, picks the first directory that exists for that tab, and starts a background
 * scan that refills the shared mediaFiles list. onCreate builds the binding by looking up each
 * required view, wires the click handlers and starts with the Videos listing. collectImages and
 * collectVideos walk a directory tree recursively, append matching files to mediaFiles and return
 * that same list. Selecting several files hands them to a FolderScanTask with the result launcher,
 * while selecting one file opens it in an external viewer through a content URI.
 */
package com.teltezo.web.whats.scanner.status.saver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.m_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.h_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import actions.FolderScanTask;
import actions.GalleryScanTask;
import actions.MediaSaveActivity;
import actions.StoragePaths;

import databinding.WhatsAppGalleryBinding;

import callbacks.ActivityCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.FileDeleteListener;
import callbacks.FolderListener;

import gallery.SheetGalleryAdapter;

import fileutil.FileChecks;

import app.ui.callbacks.WhatsAppGalleryVisibilityTask;

import com.applovin.exoplayer2.b.f0_2;
import com.teltezo.web.whats.scanner.status.saver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class WhatsAppGallery extends MediaSaveActivity implements View.OnClickListener, FileDeleteListener, FolderListener {
   public WhatsAppGalleryBinding binding;
   public SheetGalleryAdapter listener;
   /**
    * Shared by both collectors and both loaders: each load clears it and the collectors only
    * append, so it holds what the latest scan has gathered.
    */
   public ArrayList<File> mediaFiles = new ArrayList<>();
   /**
    * Registered in the constructor because result launchers must be registered before the activity
    * starts; onFilesSelected passes it to FolderScanTask.
    */
   public final ActivityResultLauncher<h_2> resultLauncher;

   public WhatsAppGallery() {
      this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityCallback(this, 6));
   }

   @Override
   public void onClick(View view) {
      // The back button goes to onBackPressed, btn_image and btn_videos restyle and load, and any
      // other id is ignored by the early return.
      int id = view.getId();
      if (id != R.id.btn_back) {
         File dir;
         if (id != R.id.btn_image) {
            if (id != R.id.btn_videos) {
               return;
            }

            // The chosen tab takes the btn_gallery background with white text and the other tab
            // the white background with black text; the image branch swaps these.
            this.binding.firstOption.setBackgroundResource(R.drawable.btn_gallery_white);
            this.binding.txtImage.setTextColor(this.getResources().getColor(R.color.black));
            this.binding.txtVideos.setTextColor(this.getResources().getColor(R.color.white));
            this.binding.secondOption.setBackgroundResource(R.drawable.btn_gallery);
            // For videos, videoDir is tried first; otherwise, when androidImagesDir exists,
            // androidVideoDir is scanned. Both paths also pass statusDownloaderDir.
            dir = StoragePaths.videoDir;
            if (dir.exists()) {
               this.loadStatusFiles(dir, StoragePaths.statusDownloaderDir);
               return;
            }

            if (StoragePaths.androidImagesDir.exists()) {
               dir = StoragePaths.androidVideoDir;
               this.loadStatusFiles(dir, StoragePaths.statusDownloaderDir);
               return;
            }
         } else {
            this.binding.firstOption.setBackgroundResource(R.drawable.btn_gallery);
            this.binding.txtImage.setTextColor(this.getResources().getColor(R.color.white));
            this.binding.txtVideos.setTextColor(this.getResources().getColor(R.color.black));
            this.binding.secondOption.setBackgroundResource(R.drawable.btn_gallery_white);
            // For images, imagesDir is tried first, then androidImagesDir, and each is scanned
            // alone with loadFiles.
            dir = StoragePaths.imagesDir;
            if (dir.exists()) {
               this.loadFiles(dir);
               return;
            }

            dir = StoragePaths.androidImagesDir;
            if (dir.exists()) {
               this.loadFiles(dir);
               return;
            }
         }

         // Reached only when no candidate directory exists for the chosen tab, so the spinner is
         // hidden and the empty view is shown instead.
         this.binding.progress.setVisibility(View.GONE);
         this.binding.empty.setVisibility(View.VISIBLE);
         Toast.makeText(this, "WhatsApp directory is not found", Toast.LENGTH_SHORT).show();
      } else {
         this.onBackPressed();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_whats_app_gallery);
      // The bound layout is this separately inflated view, which replaces the earlier content once
      // every lookup succeeds.
      View view = this.getLayoutInflater().inflate(R.layout.activity_whats_app_gallery, null, false);
      int missingId;
      // Each lookup records its id so a missing view can be reported after the block
      missingView: {
         missingId = R.id.banner;
         FrameLayout banner = (FrameLayout) m_2.E(R.id.banner, view);
         if (banner == null) {
            break missingView;
         }

         missingId = R.id.btn_back;
         AppCompatImageView btnBack = (AppCompatImageView) m_2.E(R.id.btn_back, view);
         if (btnBack == null) {
            break missingView;
         }

         missingId = R.id.btn_image;
         LinearLayout btnImage = (LinearLayout) m_2.E(R.id.btn_image, view);
         if (btnImage == null) {
            break missingView;
         }

         missingId = R.id.btn_videos;
         LinearLayout btnVideos = (LinearLayout) m_2.E(R.id.btn_videos, view);
         if (btnVideos == null) {
            break missingView;
         }

         missingId = R.id.cancel;
         // Some views are only checked for presence and are not kept in the binding.
         if ((TextView) m_2.E(R.id.cancel, view) == null) {
            break missingView;
         }

         missingId = R.id.delete;
         if ((TextView) m_2.E(R.id.delete, view) == null) {
            break missingView;
         }

         missingId = R.id.empty;
         TextView empty = (TextView) m_2.E(R.id.empty, view);
         if (empty == null) {
            break missingView;
         }

         missingId = R.id.guidline;
         if ((Guideline) m_2.E(R.id.guidline, view) == null) {
            break missingView;
         }

         missingId = R.id.layoutBottom;
         LinearLayout layoutBottom = (LinearLayout) m_2.E(R.id.layoutBottom, view);
         if (layoutBottom == null) {
            break missingView;
         }

         missingId = R.id.linearLayout;
         if ((LinearLayout) m_2.E(R.id.linearLayout, view) == null) {
            break missingView;
         }

         missingId = R.id.linearLayout2;
         if ((LinearLayout) m_2.E(R.id.linearLayout2, view) == null) {
            break missingView;
         }

         missingId = R.id.linearLayout4;
         if ((LinearLayout) m_2.E(R.id.linearLayout4, view) == null) {
            break missingView;
         }

         missingId = R.id.loading;
         ProgressBar loading = (ProgressBar) m_2.E(R.id.loading, view);
         if (loading == null) {
            break missingView;
         }

         missingId = R.id.rv_gallery;
         RecyclerView rvGallery = (RecyclerView) m_2.E(R.id.rv_gallery, view);
         if (rvGallery == null) {
            break missingView;
         }

         missingId = R.id.selectAll;
         RadioButton selectAll = (RadioButton) m_2.E(R.id.selectAll, view);
         if (selectAll == null) {
            break missingView;
         }

         missingId = R.id.share;
         if ((TextView) m_2.E(R.id.share, view) == null) {
            break missingView;
         }

         missingId = R.id.txt_image;
         TextView txtImage = (TextView) m_2.E(R.id.txt_image, view);
         if (txtImage == null) {
            break missingView;
         }

         missingId = R.id.txt_videos;
         TextView txtVideos = (TextView) m_2.E(R.id.txt_videos, view);
         if (txtVideos == null) {
            break missingView;
         }

         // Every lookup succeeded, so the root is cast and passed with the kept views into the
         // binding.
         ConstraintLayout root = (ConstraintLayout) view;
         this.binding = new WhatsAppGalleryBinding(root, banner, btnBack, btnImage, btnVideos, empty, layoutBottom,
               loading, rvGallery, selectAll, txtImage, txtVideos);
         this.setContentView(root);
         this.loadNativeAd(this.binding.banner);
         // Only the two tabs and the back button get click listeners here.
         this.binding.firstOption.setOnClickListener(this);
         this.binding.secondOption.setOnClickListener(this);
         this.binding.btnBack.setOnClickListener(this);
         // Startup uses the same directory choice as the Videos branch of onClick: videoDir, else
         // androidVideoDir when androidImagesDir exists, else the empty state and a toast.
         File dir = StoragePaths.videoDir;
         if (!dir.exists()) {
            if (!StoragePaths.androidImagesDir.exists()) {
               this.binding.progress.setVisibility(View.GONE);
               this.binding.empty.setVisibility(View.VISIBLE);
               Toast.makeText(this, "WhatsApp directory is not found", Toast.LENGTH_SHORT).show();
               return;
            }

            dir = StoragePaths.androidVideoDir;
         }

         // The initial load lists the Videos tab, with statusDownloaderDir as a second directory.
         this.loadStatusFiles(dir, StoragePaths.statusDownloaderDir);
         return;
      }

      // Reached only by a break out of the block, and missingId holds the last id looked up; for
      // example, a null rv_gallery throws with rv_gallery's resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * This is a depth-first walk. The recursive call's return value is not needed because it
    * appends to the same mediaFiles list. An unlistable dir (listFiles gives null) or an empty one
    * returns the list unchanged, so callers clear it first, as both loaders do.
    */
   public final ArrayList<File> collectImages(File dir) {
      File[] files = dir.listFiles();
      if (files != null && files.length != 0) {
         int index = 0;

         for(int count = files.length; index < count; ++index) {
            File file = files[index];
            if (file.isDirectory()) {
               this.collectImages(file);
            } else {
               String name;
               // Only unflagged files are taken, and only when they are .jpg or .png
               if (FileChecks.shouldSkip(file)) {
                  continue;
               } else {
                  name = file.getName();
                  if (!name.endsWith(".jpg")) {
                     name = file.getName();
                     if (!name.endsWith(".png")) {
                        continue;
                     }
                  }
               }

               // Matching is case-sensitive, so a ".JPG" file is skipped.
               this.mediaFiles.add(new File(file.getPath()));
            }
         }
      }

      return this.mediaFiles;
   }

   /**
    * Walks the tree the same way as collectImages but keeps unflagged files whose names end in
    * ".mp4", matched case-sensitively.
    */
   public final ArrayList<File> collectVideos(File folder) {
      File[] files = folder.listFiles();
      if (files != null && files.length != 0) {
         int index = 0;

         for(int count = files.length; index < count; ++index) {
            File file = files[index];
            if (file.isDirectory()) {
               this.collectVideos(file);
            } else if (!FileChecks.shouldSkip(file)) {
               String name = file.getName();
               if (name.endsWith(".mp4")) {
                  this.mediaFiles.add(new File(file.getPath()));
               }
            }
         }
      }

      return this.mediaFiles;
   }

   /**
    * Used for the Images tab, with one directory scanned on a new thread for each call.
    */
   public final void loadFiles(File myDir) {
      // Cleared on this thread before the worker starts, so the new folder's files do not join the
      // previous tab's. The tabs turn unclickable first, so no other scan shares the list until
      // this one's files are shown.
      new WhatsAppGalleryVisibilityTask(this, 0).run();
      this.mediaFiles.clear();
      (new Thread(new f0_2(this, 7, myDir))).start();
   }

   /**
    * Used for the Videos tab and at startup. After the same clear as loadFiles, both directories
    * go to a GalleryScanTask on a new thread.
    */
   public final void loadStatusFiles(File file1, File file2) {
      new WhatsAppGalleryVisibilityTask(this, 1).run();
      this.mediaFiles.clear();
      (new Thread(new GalleryScanTask(this, file1, file2, 2))).start();
   }

   @Override
   public final void onFilesSelected(List<File> list) {
      // The selection is copied into a separate list, so later adds or removes on the caller's
      // list do not reach the scan.
      ArrayList<File> files = new ArrayList<>();
      files.addAll(list);
      FolderScanTask scanTask = new FolderScanTask();
      // The activity is set as the task's listener before scan runs.
      scanTask.listener = this;
      scanTask.scan(this.resultLauncher, files, this);
   }

   @Override
   public final void onFileSelected(File file) {
      // Rebuilt from the absolute path, so a relative File is resolved before FileProvider maps it
      // to a URI.
      file = new File(file.getAbsolutePath());
      // The authority string must match the FileProvider declared for this app.
      Uri uri = FileProvider.a(this, "com.teltezo.web.whats.scanner.status.saver").b(file);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      String name = file.getName();
      String type;
      if (name.endsWith(".mp4")) {
         type = "video/*";
      } else {
         type = "image/*";
      }

      intent.setDataAndType(uri, type);
      // Without this grant the viewing app could not read the content URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.startActivity(intent);
   }
}
