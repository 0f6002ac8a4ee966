package com.fensavo.editnewmovies189;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.room.RoomDatabase;

import com.fensavo.editnewmovies189.dao.VbvDatabaseManager;
import com.zalvavan.basealbum.dao.VbalDatabaseManager;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** What the tests share: io work on the test's thread, fresh databases, the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Io work runs at once on the calling thread; shared storage is there. */
    public static void start() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /** Closes the databases, so that the next test opens its own. */
    public static void finish() throws Exception {
        RxJavaPlugins.reset();
        for (Class<?> type : new Class<?>[]{VbalDatabaseManager.class, VbvDatabaseManager.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            RoomDatabase database = (RoomDatabase) field.get(null);
            if (database != null) {
                database.close();
            }
            field.set(null, null);
        }
    }

    /** Runs what the main looper has, layout passes included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The app's toasts come from utilcodex, which shows its text in a view of its own. */
    public static String latestToast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    public static File file(String name, String text) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        file.getParentFile().mkdirs();
        java.nio.file.Files.writeString(file.toPath(), text);
        return file;
    }
}
