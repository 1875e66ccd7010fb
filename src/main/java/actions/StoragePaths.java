/*
 * Holds fixed locations of a messaging app's media folders on shared storage, plus two permission
 * names. Paths exist in two layouts: one under the storage root, and android* variants under
 * Android/media/com.whatsapp. All paths are computed once, when the class loads, from the external
 * storage directory at that moment. Creating these File objects does not touch the disk, so any of
 * the folders may not exist.
 */
package actions;

import android.Manifest;
import android.os.Environment;

import java.io.File;

public final class StoragePaths {
    /**
     * With root /storage/emulated/0 the joined string contains a doubled slash. java.io.File
     * collapses it, so the path reads /storage/emulated/0/WhatsApp/Media/WhatsApp Images.
     */
    public static final File imagesDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/WhatsApp Images");
    public static final File videoDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/WhatsApp Video");

    static {
        new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/WhatsApp Video");
    }

    /**
     * Under the public DCIM directory, not the storage root. It is the only field that is not
     * final, so it can be reassigned at runtime.
     */
    public static File statusDownloaderDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "StatusDownloader");
    public static final File voiceNotesDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/WhatsApp Voice Notes");
    public static final File audioDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/WhatsApp Audio");
    public static final File profilePhotosDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/WhatsApp Profile Photos");
    public static final File databasesDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Databases");
    public static final File wallpaperDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/WallPaper");
    public static final File documentsDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/WhatsApp Documents");
    public static final File gifDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/WhatsApp/Media/Animated Gifs");
    /**
     * No leading slash here, so the separator alone joins the parts. The dot-prefixed .Statuses
     * folder is hidden by Unix naming convention.
     */
    public static final File statusesDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "WhatsApp/Media/.Statuses");
    /**
     * The same .Statuses folder in the Android/media layout. Each android* field below mirrors a
     * root-level field under this prefix.
     */
    public static final File androidStatusesDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    public static final File androidImagesDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
    public static final File androidVideoDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
    public static final File androidDocumentsDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents");
    /**
     * Its last segment, WhatsApp Animated Gifs, differs from gifDir's Animated Gifs.
     */
    public static final File androidGifDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs");
    public static final File androidVoiceNotesDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes");
    public static final File androidAudioDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio");
    public static final File androidProfilePhotosDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Profile Photos");
    public static final File androidDatabasesDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Databases");
    public static final File androidWallpaperDir = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "/Android/media/com.whatsapp/WhatsApp/Media/WallPaper");
    /**
     * Aliases for the platform permission strings.
     */
    public static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    public static final String RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO;
}
