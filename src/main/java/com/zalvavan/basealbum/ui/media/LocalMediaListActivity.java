/*
 * Lets the user pick videos from the device. The screen queries MediaStore for every video path,
 * newest first, and shows them in a three-column grid. Taps toggle paths in and out of the chosen
 * list. Confirm returns RESULT_OK with the chosen paths under the extra "image", in the order they
 * were tapped.
 */
package com.zalvavan.basealbum.ui.media;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.zalvavan.basealbum.R;
import com.zalvavan.basealbum.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses videos of the device: the user ticks several and confirms; the screen answers with
 * their paths in the extra "image".
 */
public class LocalMediaListActivity extends AppCompatActivity {

    /**
     * Paths in the order they were first tapped; a second tap removes one.
     */
    private final ArrayList<String> chosen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_media_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // The title text comes from the intent's "title" extra; back simply finishes the screen
        // with no result set.
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        // queryVideos runs here, on the main thread, before the grid shows. The adapter keeps its
        // own copy of the list.
        BaseRecylerAdapter<String> adapter = new BaseRecylerAdapter<String>(this, queryVideos(), R.layout.vbal_item_medial) {
            @Override
            protected void onBind(ViewHolder holder, int position, String path) {
                GlideEngine.getInstance().loadPhoto(mContext, path, holder.getView(R.id.iv_cover));
                // The more button is hidden and the tick always shown, since every item here can
                // be chosen.
                holder.getView(R.id.iv_more).setVisibility(View.GONE);
                View select = holder.getView(R.id.iv_select);
                select.setVisibility(View.VISIBLE);
                // The tick's selected state comes from chosen on every bind, so a rebind shows the
                // current choice.
                select.setSelected(chosen.contains(path));
            }
        };
        adapter.setOnItemClickLitener((view, position, path) -> {
            // remove returns false when the path was not chosen, and then it is added; so a tap
            // toggles it.
            if (!chosen.remove(path)) {
                chosen.add(path);
            }
            // Only the tapped cell is rebound, to redraw its tick.
            adapter.notifyItemChanged(position);
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The chosen paths go back under "image" even though they are videos. If nothing was
            // tapped, an empty list is returned.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("image", chosen));
            finish();
        });
    }

    private List<String> queryVideos() {
        List<String> paths = new ArrayList<>();
        // Only the DATA column is asked for, sorted by DATE_ADDED descending, so the newest video
        // comes first. The try-with-resources block closes the cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list instead of throwing.
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only column in the projection.
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }
}
