/*
 * Builds a storage screen with a three-column grid of nine category buttons and a card showing how
 * much of the device's storage is used. onCreate inflates the layout, checks that every required
 * view exists, and wraps them in binding objects. It then fills the grid, starts a background
 * thread and writes the used/total text and progress value. onItemClick maps a grid position to a
 * FolderSource screen with a title and a description. The two static helpers add up the direct
 * files of one folder and turn a byte count into KB, MB or GB text.
 */
package com.teltezo.web.whats.scanner.status.saver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.g_2;
import androidx.activity.m_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.web.whats.scanner.status.saver.R;

import actions.MediaSaveActivity;
import databinding.CleanerLayoutBinding;
import databinding.StorageBinding;
import callbacks.OnItemClickListener;
import model.StorageItem;
import gallery.ButtonAdapter;
import handlers.IndexedClickListener;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;

public final class WhatsAppCleaner extends MediaSaveActivity implements OnItemClickListener {

    /**
     * Set once in onCreate from the inflated root. Later steps reach the back button, banner, grid
     * and storage card through it, so nothing may use it before that assignment.
     */
    public CleanerLayoutBinding cleanerLayoutBinding;
    /**
     * Grid entries in display order. Each index is the position that onItemClick switches on.
     */
    public ArrayList<StorageItem> storageItems = new ArrayList<>();

    /**
     * Does all setup in one pass: view lookup and null checks, click and grid wiring, a background
     * thread start, then two synchronous storage measurements that fill the storage card before
     * the method returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This content view is replaced later by a separately inflated copy of the same layout.
        // Only that copy's views are bound and updated.
        setContentView(R.layout.activity_whats_app_cleaner);
        // Inflated without a parent so the root can be cast to ConstraintLayout and handed to
        // setContentView further down.
        View root = getLayoutInflater().inflate(R.layout.activity_whats_app_cleaner, null, false);
        FrameLayout banner = (FrameLayout) m_2.E(R.id.banner, root);
        if (banner == null) {
            // Each required view is checked in turn. A missing one stops creation with a
            // NullPointerException that names the resource ID. Some views are only checked and
            // never kept.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.banner)));
        }
        AppCompatImageView btnBack = (AppCompatImageView) m_2.E(R.id.btn_back, root);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btn_back)));
        }
        if ((Guideline) m_2.E(R.id.guidline, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.guidline)));
        }
        if ((Guideline) m_2.E(R.id.guidline2, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.guidline2)));
        }
        View includeStorage = m_2.E(R.id.includeStorage, root);
        if (includeStorage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.includeStorage)));
        }
        if ((AppCompatImageView) m_2.E(R.id.dot1, includeStorage) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.dot1)));
        }
        if ((AppCompatImageView) m_2.E(R.id.dot2, includeStorage) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.dot2)));
        }
        if ((AppCompatImageView) m_2.E(R.id.dot3, includeStorage) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.dot3)));
        }
        if ((ConstraintLayout) m_2.E(R.id.layout, includeStorage) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.layout)));
        }
        ProgressBar progressBar = (ProgressBar) m_2.E(R.id.progress_bar, includeStorage);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.progress_bar)));
        }
        TextView sizeAudio = (TextView) m_2.E(R.id.sizeAudio, includeStorage);
        if (sizeAudio == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.sizeAudio)));
        }
        TextView sizeImage = (TextView) m_2.E(R.id.sizeImage, includeStorage);
        if (sizeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.sizeImage)));
        }
        TextView sizeVideo = (TextView) m_2.E(R.id.sizeVideo, includeStorage);
        if (sizeVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.sizeVideo)));
        }
        TextView storageText = (TextView) m_2.E(R.id.storage, includeStorage);
        if (storageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.storage)));
        }
        if ((TextView) m_2.E(R.id.txtA, includeStorage) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.txtA)));
        }
        if ((TextView) m_2.E(R.id.txtI, includeStorage) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.txtI)));
        }
        if ((TextView) m_2.E(R.id.txtV, includeStorage) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(includeStorage.getResources().getResourceName(R.id.txtV)));
        }
        ConstraintLayout storageRoot = (ConstraintLayout) includeStorage;
        // Holds only the progress bar and four text views of the included card. The percentage and
        // used/total text are written through it at the end of this method.
        StorageBinding storageBinding = new StorageBinding(progressBar, sizeAudio, sizeImage, sizeVideo, storageText);
        if ((LinearLayout) m_2.E(R.id.linearLayout, root) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.linearLayout)));
        }
        RecyclerView rvBtn = (RecyclerView) m_2.E(R.id.rv_btn, root);
        if (rvBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rv_btn)));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        cleanerLayoutBinding = new CleanerLayoutBinding(rootLayout, banner, btnBack, storageBinding, rvBtn);
        setContentView(rootLayout);
        // The listener gets this activity and the index 2; what it does with them is defined by
        // IndexedClickListener.
        cleanerLayoutBinding.btnBack.setOnClickListener(new IndexedClickListener(this,2));
        loadNativeAd(cleanerLayoutBinding.banner);
        // Order matters: positions 0 to 8 here must match the cases in onItemClick (IMAGES is 0,
        // WALLPAPER is 8). Adding or reordering an entry means changing both places.
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.images_icon), "IMAGES"));
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.videos_icon), "VIDEOS"));
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.audios_icon), "AUDIOS"));
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.voice_icon), "VOICE"));
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.document_icon), "DOCUMENT"));
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.database_icon), "DATABASE"));
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.gif), "GIFS"));
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.profile_icon__2_), "PROFILE"));
        this.storageItems.add(new StorageItem(getResources().getDrawable(R.drawable.wallpaper_icon), "WALLPAPER"));
        ButtonAdapter storageAdapter = new ButtonAdapter(this, this.storageItems, this);
        // With three columns, the nine entries fill three rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        cleanerLayoutBinding.recyclerView.setLayoutManager(layoutManager);
        cleanerLayoutBinding.recyclerView.setAdapter(storageAdapter);
        // Starts a separate thread from a runnable built with this activity and the number 13. It
        // runs alongside the storage calculation below.
        new Thread(new g_2(this, 13)).start();

        // Stays "error" when external storage is not mounted. The percentage step tests for this
        // exact string.
        String out = "error";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

            // Total bytes of the external storage volume, found as block size times block count.
            long storageStat = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            {
                // nominal capacity in GB: the power of two just above the measured size
                long totalGb = 2;
                // Three divisions by 1024 give whole GiB, truncated. The ranges are half-open, so
                // 59.6 GiB becomes 59 and maps to 64, while exactly 64 GiB maps to 128. Anything
                // under 1 GiB reaches one of the else branches that set 0.
                if (storageStat >= 1024) {
                    long storage = storageStat / 1024;
                    if (storage >= 1024) {
                        long storage2 = storage / 1024;
                        if (storage2 >= 1024) {
                            long storage3 = storage2 / 1024;
                            if (storage3 < 2 && storage3 >= 1) {
                                totalGb = 2;
                            } else if (storage3 < 4 && storage3 >= 2) {
                                totalGb = 4;
                            } else if (storage3 < 8 && storage3 >= 4) {
                                totalGb = 8;
                            } else if (storage3 < 16 && storage3 >= 8) {
                                totalGb = 16;
                            } else if (storage3 < 32 && storage3 >= 16) {
                                totalGb = 32;
                            } else if (storage3 < 64 && storage3 >= 32) {
                                totalGb = 64;
                            } else if (storage3 < 128 && storage3 >= 64) {
                                // Values from 128 to 255 fall through to the final else and become
                                // 256. Values of 256 or more double their highest one bit, so 300
                                // becomes 512.
                                totalGb = 128;
                            } else if (storage3 >= 256) {
                                totalGb = Long.highestOneBit(storage3) * 2;
                            } else {
                                totalGb = 256;
                            }
                        } else {
                            totalGb = 0;
                        }
                    } else {
                        totalGb = 0;
                    }
                } else {
                    totalGb = 0;
                }
                String digits = Long.toString(totalGb);
                StringBuilder sb = new StringBuilder(digits);
                // group digits in threes
                for (int index = sb.length() - 3; index > 0; index -= 3) {
                    // Starting three digits from the end and stepping left, 1024 becomes "1,024".
                    // Numbers under 1000 get no comma.
                    sb.insert(index, ',');
                }
                sb.append("");
                out = sb.toString();
            }
        }

        // The used figure comes from the data directory's filesystem, while the total shown comes
        // from the external storage path measured above.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        float blockSizeLong = (float) statFs.getBlockSizeLong();
        float availableBlocksLong = (float) statFs.getAvailableBlocksLong();
        float blockCountLong = (float) statFs.getBlockCountLong();
        float available = blockSizeLong * availableBlocksLong;
        float storage = blockSizeLong * blockCountLong;
        {
            // used space: nominal capacity minus free space, scaled down to GB
            float usedStorage = 0.0f;
            // Here storage2 is in KiB, storage3 and available3 are in MiB, and storage4 is in GiB.
            // A total under 1 GiB skips everything and leaves usedStorage at 0.
            if (storage >= 1024.0f) {
                float storage2 = storage / 1024.0f;
                float available2 = available / 1024.0f;
                if (storage2 >= 1024.0f) {
                    float storage3 = storage2 / 1024.0f;
                    float available3 = available2 / 1024.0f;
                    if (storage3 >= 1024.0f) {
                        float storage4 = storage3 / 1024.0f;
                        float availableStorage = available3;
                        // For a total of 1024 GiB or more, both the size and the free space are
                        // divided once more before the range table.
                        if (storage4 >= 1024.0f) {
                            storage4 /= 1024.0f;
                            availableStorage /= 1024.0f;
                        }
                        float nominalTotal;
                        // Same power-of-two rounding as above, but in MiB: 2 GiB is 2048, 64 GiB
                        // is 65536. An exact power rounds up to the next one.
                        if (storage4 < 2.0f && storage4 >= 1.0f) {
                            nominalTotal = 2048.0f;
                        } else if (storage4 < 4.0f && storage4 >= 2.0f) {
                            nominalTotal = 4096.0f;
                        } else if (storage4 < 8.0f && storage4 >= 4.0f) {
                            nominalTotal = 8192.0f;
                        } else if (storage4 < 16.0f && storage4 >= 8.0f) {
                            nominalTotal = 16384.0f;
                        } else if (storage4 < 32.0f && storage4 >= 16.0f) {
                            nominalTotal = 32768.0f;
                        } else if (storage4 < 64.0f && storage4 >= 32.0f) {
                            nominalTotal = 65536.0f;
                        } else if (storage4 < 128.0f && storage4 >= 64.0f) {
                            nominalTotal = 131072.0f;
                        } else if (storage4 >= 256.0f) {
                            // The int cast truncates first. For example, 300 becomes 256 × 2048 =
                            // 524288 MiB, which is 512 GiB. Totals from 128 to 255 GiB take the
                            // else branch, 262144 MiB.
                            nominalTotal = Integer.highestOneBit((int) storage4) * 2048.0f;
                        } else {
                            nominalTotal = 262144.0f;
                        }
                        float usedAmount = nominalTotal - availableStorage;
                        // Less than 1024 MiB used leaves usedStorage at 0, so the card shows 0 GB.
                        if (usedAmount >= 1024.0f) {
                            usedStorage = usedAmount / 1024.0f;
                            if (usedStorage >= 1024.0f) {
                                usedStorage /= 1024.0f;
                            }
                        }
                    }
                }
            }
            // One decimal place at most, for example 44 or 43.7 (43,7 in a comma locale).
            DecimalFormat usedFormat = new DecimalFormat("###.#");
            String usedText = usedFormat.format((double) usedStorage) + "";
            // The percentage is computed from the rounded text, read back with its own format, not
            // the raw float. For example, 44 / 64 × 100 = 68.75. With no mounted total it is 0.
            float percentage = out.equals("error") ? 0 : (usedFormat.parse(usedText, new ParsePosition(0)).floatValue()
                    / Float.parseFloat(out.replace(",", ""))) * 100;
            // Shows up to two decimals, for example 68.75.
            String format = new DecimalFormat("#.##").format((double) percentage);
            cleanerLayoutBinding.storage.storage.setText(format+ "%\nMain Storage\n" + usedText + " GB/" + out + " GB");
            // The cast truncates, so 68.75 sets the bar to 68.
            cleanerLayoutBinding.storage.progressBar.setProgress((int) percentage);
        }
    }

    /**
     * Adds up the lengths of the regular files directly inside the directory, without going into
     * subfolders. For example, files of 100 and 200 bytes plus one subfolder give 300.
     */
    public static long calculateDirSize(File directory) {
        long totalSize;
        File[] listFiles = directory.listFiles();
        // listFiles returns null when the path is not a readable directory. The double negation is
        // just a test for an empty array. Both cases return 0.
        if (listFiles == null || !(!(listFiles.length == 0))) {
            return 0L;
        }
        // Sorting leaves the sum unchanged.
        Arrays.sort(listFiles);
        totalSize = 0;
        for (File file : listFiles) {
            // Directories and zero-length entries add nothing.
            if (!file.isDirectory() && file.length() > 0L) {
                totalSize += file.length();
            }
        }
        return totalSize;
    }

    /**
     * Turns a byte count into text with at most one decimal and a KB, MB or GB suffix.
     */
    public static String formatSize(long size) {
        String unit;
        // Divides by 1000 first, then by 1024 for each larger unit, and each step happens only
        // when the value is strictly above 1024. For example, 5,000,000 bytes gives 5000 KB, then
        // 4.88, so the result is "4.9 MB". 3,000,000,000 bytes goes through 2929.7 to about 2.86
        // and gives "2.9 GB".
        double value = (float) size / 1000.0;
        if (value > 1024.0d) {
            value /= 1024;
            if (value > 1024.0d) {
                value /= 1024;
                unit = " GB";
            } else {
                unit = " MB";
            }
        } else {
            unit = " KB";
        }
        return new StringBuilder(new DecimalFormat("###.#").format(value)).append(unit).toString();
    }

    /**
     * Positions 0 to 8 each open FolderSource, passing the position under "id", a title under
     * "tittle" and a description under "dis". Any other position returns without starting
     * anything.
     */
    @Override
    public final void onItemClick(int position) {
        Intent intent;
        String description;
        switch (position) {
            case 0:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "Images");
                description = "Display all images of your phone";
                break;
            case 1:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "Videos");
                description = "Display all videos of your phone";
                break;
            case 2:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "Audios");
                description = "Display all audios of your phone";
                break;
            case 3:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "Voice");
                description = "Display all voice of your phone";
                break;
            case 4:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "Document");
                description = "Display all document of your phone";
                break;
            case 5:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "DataBase");
                description = "Display all database of your phone";
                break;
            case 6:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "Gifs");
                description = "Display all gifs of your phone";
                break;
            case 7:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "Profile");
                description = "Display all profile of your phone";
                break;
            case 8:
                intent = new Intent(this, FolderSource.class).putExtra("id", position).putExtra("tittle", "Wallpaper");
                description = "Display all wallpaper of your phone";
                break;
            default:
                return;
        }
        // The description extra is added here, once, after the switch picks both the intent and
        // the text.
        startActivity(intent.putExtra("dis", description));
    }
}
