/*
 * Stand-in for the EasyPhotos photo picker library (not served by any registry here). A picker
 * screen of its own would outgrow all its callers, so this builder hands on to the system's image
 * picker and turns its answer into Photos with file paths.
 */
package com.huantansheng.easyphotos;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private final Context context;
    private int max = Integer.MAX_VALUE;

    private b_2(Context context) {
        this.context = context;
    }

    /** A picker of photos, shown from context, an activity. */
    public static b_2 a(Context context, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new b_2(context);
    }

    /** At most max photos are answered. */
    public b_2 e(int max) {
        this.max = max;
        return this;
    }

    public b_2 h(boolean showGif) {
        return this;
    }

    /** Opens the picker; the callback hears the photos picked, or a cancel. */
    public void j(com.huantansheng.easyphotos.c.b_2 callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.max = max;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, PickFragment.class.getName()).commitNowAllowingStateLoss();
    }

    /** Runs the system's pick without a screen of its own. */
    public static class PickFragment extends Fragment {

        com.huantansheng.easyphotos.c.b_2 callback;
        int max;
        private final ActivityResultLauncher<String> pick = registerForActivityResult(
                new ActivityResultContracts.GetMultipleContents(), this::answer);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                pick.launch("image/*");
            }
        }

        private void answer(List<Uri> uris) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (uris.isEmpty()) {
                callback.a();
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris) {
                File file = UriUtils.uri2File(uri);
                if (file != null && photos.size() < max) {
                    photos.add(new Photo(file.getAbsolutePath()));
                }
            }
            callback.b(photos, false);
        }
    }
}
