/*
 * Stand-in for the ZFile file manager library (not served by any registry here): the one file
 * type manager, which knows a file's type by its extension.
 */
package com.kathline.library.common;

import com.kathline.library.g.a;
import com.kathline.library.g.h;

import java.util.Arrays;
import java.util.List;

public class d_2 {

    private static final d_2 INSTANCE = new d_2();
    private static final List<String> VIDEOS = Arrays.asList(
            "mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "ts", "webm", "m4v", "mpg", "mpeg");

    public static d_2 c() {
        return INSTANCE;
    }

    /** The type of the file at path with that extension: an h for a video, an a for the rest. */
    public Object b(String path, String extension) {
        return VIDEOS.contains(extension.toLowerCase()) ? new h() : new a();
    }
}
