/*
 * The name is compared exactly, so case matters: a file named .NOMEDIA passes this test and is
 * listed.
 */
package fileutil;

import java.io.File;

/**
 * File tests shared by the folder scans.
 */
public final class FileChecks {

    /**
     * True for a ".nomedia" marker file, which is never listed.
     */
    public static boolean shouldSkip(File file) {
        return file.getName().equals(".nomedia");
    }
}
