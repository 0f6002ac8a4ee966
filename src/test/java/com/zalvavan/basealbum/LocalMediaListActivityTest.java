/*
 * Fills Robolectric's MediaStore with three video rows, opens LocalMediaListActivity with a title
 * extra, and checks the answer. Confirming returns the ticked videos' file paths; back returns
 * nothing. Ticks toggle, so a row clicked twice is left out.
 */
package com.zalvavan.basealbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.editnewmovies189.TestSupport;
import com.zalvavan.basealbum.ui.media.LocalMediaListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Choosing videos of the device: tick several, confirm, and their paths go back. */
@RunWith(RobolectricTestRunner.class)
public class LocalMediaListActivityTest {

    private static final String[] VIDEOS = {"1.mp4", "2.mp4", "3.mp4"};

    /**
     * Each call inserts the three rows again, so a test calls open once; only display name and
     * MIME type are set, and the provider fills in the rest, such as the path.
     */
    private LocalMediaListActivity open() {
        for (String video : VIDEOS) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, video);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        // The title extra sets the title bar, e.g. 选择视频, as EncryptFileActivity's video page
        // sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalMediaListActivity.class).putExtra("title", "选择视频");
        LocalMediaListActivity activity = Robolectric.buildActivity(LocalMediaListActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void answersTheTickedVideos() {
        LocalMediaListActivity activity = open();
        assertEquals("选择视频", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        // These clicks take effect without idling: row 0 on, row 1 on then off, row 2 on.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Confirm finishes with RESULT_OK and the chosen paths in the list extra "image".
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The provider names each file after its display name; the middle one was ticked twice.
        Set<String> names = new HashSet<>();
        for (String path : shadowOf(activity).getResultIntent().getStringArrayListExtra("image")) {
            // Only the first character of each file name is compared, e.g. "1" from a path ending
            // in 1.mp4, so the check holds whatever else the provider adds to the name.
            names.add(new File(path).getName().substring(0, 1));
        }
        assertEquals(new HashSet<>(Arrays.asList("1", "3")), names);
    }

    @Test
    public void backAnswersNothing() {
        // Back in the title bar finishes with RESULT_CANCELED and no paths.
        LocalMediaListActivity activity = open();
        activity.findViewById(R.id.iv_title_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
