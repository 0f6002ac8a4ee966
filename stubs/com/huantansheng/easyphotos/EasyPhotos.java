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
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotos {

    private final Context context;
    private int max = Integer.MAX_VALUE;

    private EasyPhotos(Context context) {
        this.context = context;
    }

    /** A picker of photos, shown from context, an activity. */
    public static EasyPhotos createAlbum(Context context, boolean showCamera, boolean useWidth, ImageEngine imageEngine) {
        return new EasyPhotos(context);
    }

    /** At most max photos are answered. */
    public EasyPhotos setCount(int max) {
        this.max = max;
        return this;
    }

    public EasyPhotos h(boolean showGif) {
        return this;
    }

    /** Opens the picker; the callback hears the photos picked, or a cancel. */
    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.max = max;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, PickFragment.class.getName()).commitNowAllowingStateLoss();
    }

    /** Runs the system's pick without a screen of its own. */
    public static class PickFragment extends Fragment {

        SelectCallback callback;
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
                callback.onCancel();
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris) {
                File file = UriUtils.uri2File(uri);
                if (file != null && photos.size() < max) {
                    photos.add(new Photo(file.getAbsolutePath()));
                }
            }
            callback.onResult(photos, false);
        }
    }
}
