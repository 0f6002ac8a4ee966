/*
 * Stand-in for the ZFile file manager library (not served by any registry here): the video file
 * type.
 */
package com.kathline.library.type;

public class VideoType {
}
