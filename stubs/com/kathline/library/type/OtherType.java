/*
 * Stand-in for the ZFile file manager library (not served by any registry here): the type of
 * every file that is not a video.
 */
package com.kathline.library.type;

public class OtherType {
}
