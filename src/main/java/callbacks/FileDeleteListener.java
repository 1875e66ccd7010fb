/*
 * Implemented by WhatsAppGallery, which SheetGalleryAdapter casts to this type.
 */
package callbacks;

import java.io.File;

/**
 * Receives the file of a tapped gallery item.
 */
public interface FileDeleteListener {
    void onFileSelected(File file);
}
