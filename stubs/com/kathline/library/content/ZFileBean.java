/*
 * Stand-in for the ZFile file manager library (not served by any registry here): a file as the
 * library hands it around.
 */
package com.kathline.library.content;

import java.io.File;

public class ZFileBean {

    private final File file;

    public ZFileBean(File file) {
        this.file = file;
    }

    public String getFilePath() {
        return file.getAbsolutePath();
    }
}
