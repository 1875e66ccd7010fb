/*
 * Single abstract method, so it can be given as a lambda.
 */
package callbacks;

import java.io.File;

/**
 * Receives the file of a tapped saved status.
 */
public interface StatusSaveListener {
    void onSave(File file);
}
