/*
 * One abstract method, so a lambda or method reference can supply it.
 */
package callbacks;

import java.io.File;

/**
 * Receives the file of a saved status to delete.
 */
public interface StatusDeleteListener {
    void onDelete(File file);
}
