/*
 * SelectionTask calls onFilesSelected only with a non-empty list.
 */
package callbacks;

import java.io.File;
import java.util.List;

/**
 * Receives the files picked in a list.
 */
public interface FolderListener {
    void onFilesSelected(List<File> files);
}
