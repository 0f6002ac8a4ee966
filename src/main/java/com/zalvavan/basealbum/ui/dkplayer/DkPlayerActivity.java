/*
 * Plays one video file in a screen built in code, with no layout resource: a vertical column
 * holding an optional title text above a VideoView with the standard media controls. start passes
 * the path and title as intent extras, and onCreate reads them back.
 */
package com.zalvavan.basealbum.ui.dkplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a video file, with the title above it when one is given.
 */
public class DkPlayerActivity extends AppCompatActivity {

    /**
     * The path and title travel as the extras "path" and "title", which onCreate reads by the same
     * keys.
     */
    public static void start(Context context, String path, String title, boolean isLocal) {
        context.startActivity(new Intent(context, DkPlayerActivity.class)
                .putExtra("path", path).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        String title = getIntent().getStringExtra("title");
        // A null or empty title adds no title view, so the video fills the column alone.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(this);
            titleView.setText(title);
            layout.addView(titleView);
        }
        VideoView videoView = new VideoView(this);
        // MediaController gives the player its play, pause and seek controls.
        videoView.setMediaController(new MediaController(this));
        // The path extra is given to VideoView as a file path; a missing extra passes null.
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        layout.addView(videoView);
        setContentView(layout);
        // Starts once the view is in the content, so playback begins as soon as VideoView has
        // prepared the file.
        videoView.start();
    }
}
