/*
 * Moves chosen files into the album on an io thread. For each file it reads the name and
 * extension, moves the file to a random name in the encrypt folder, and inserts an
 * EncryptFileEntity row. When all are done it hands the list to the callback on the main thread.
 * Files are handled in list order.
 */
package com.zalvavan.basealbum.ui.encrypt.presenter;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.common.FileTypeManager;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.type.VideoType;
import com.zalvavan.basealbum.dao.VbalDatabaseManager;
import com.zalvavan.basealbum.entitys.EncryptFileEntity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Encrypts files into the album: each moves, bytes unchanged, into the app's private folder
 * under a new name without extension, and a row records where it came from.
 */
public class EncryptFilePresenter {

    private final Context context;
    private final Callback callback;

    public EncryptFilePresenter(Context context, Callback callback) {
        // Only the application context is kept, so a presenter whose work outlives its screen
        // holds no activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /** Encrypts the files off the main thread; the callback hears the outcome on the main thread. */
    public void encryptFiles(List<ZFileBean> fileList) {
        // The loop runs when the Observable is subscribed to, on the io scheduler. An exception on
        // one file stops the loop and goes to onError, and files before it stay moved and
        // recorded.
        Observable.fromCallable(() -> {
                    for (ZFileBean bean : fileList) {
                        encrypt(bean.getFilePath());
                    }
                    // The same list that came in goes to onSuccess.
                    return fileList;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    private void encrypt(String path) throws IOException {
        // Name and extension are read from the original path before the move, while the path still
        // names the file.
        String name = new File(path).getName();
        String extension = FileUtils.getFileExtension(path);
        // A random UUID gives a unique name with no extension inside the encrypt folder.
        String newPath = com.zalvavan.basealbum.utils.FileUtils.getEncryptFolder(context) + "/" + UUID.randomUUID();
        // A failed move throws before any row is written, so no row points to a file that was
        // never moved.
        if (!FileUtils.move(path, newPath)) {
            throw new IOException("Cannot move " + path);
        }
        EncryptFileEntity entity = new EncryptFileEntity();
        entity.filePath = newPath;
        entity.originalFileName = name;
        entity.fileExtension = extension;
        // The type is judged from the original path and extension: VideoType gives 2, and every
        // other type gives 1.
        entity.fileType = FileTypeManager.getInstance().getFileType(path, extension) instanceof VideoType ? 2 : 1;
        // Runs on the io thread inside the callable, one insert per file.
        VbalDatabaseManager.getInstance(context).getEncryptFileDao().insert(entity);
    }

    public interface Callback {
        void onSuccess(List<ZFileBean> fileList);

        void onError(Throwable e);
    }
}
