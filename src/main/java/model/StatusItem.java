/*
 * Pairs a file with its absolute path, which is computed once in the constructor; assigning a new
 * file later does not update path.
 */
package model;

import java.io.File;

/**
 * One status file in a list, with its absolute path kept beside it.
 */
public final class StatusItem {
    public File file;
    public String path;

    public StatusItem(File file) {
        this.file = file;
        this.path = file.getAbsolutePath();
    }
}
