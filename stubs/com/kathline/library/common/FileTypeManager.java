/*
 * Stand-in for the ZFile file manager library (not served by any registry here): the one file
 * type manager, which knows a file's type by its extension.
 */
package com.kathline.library.common;

import com.kathline.library.type.OtherType;
import com.kathline.library.type.VideoType;

import java.util.Arrays;
import java.util.List;

public class FileTypeManager {

    private static final FileTypeManager INSTANCE = new FileTypeManager();
    private static final List<String> VIDEOS = Arrays.asList(
            "mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "ts", "webm", "m4v", "mpg", "mpeg");

    public static FileTypeManager getInstance() {
        return INSTANCE;
    }

    /** The type of the file at path with that extension: a VideoType for a video, an OtherType for the rest. */
    public Object getFileType(String path, String extension) {
        return VIDEOS.contains(extension.toLowerCase()) ? new VideoType() : new OtherType();
    }
}
