/*
 * Asks the package manager for this app's launcher activities and expects exactly the two known
 * ones. It then builds each one through its full start, lets the main looper run, and draws the
 * decor view into a PNG named after the class. A screen that finishes itself while starting fails
 * the test. So does a screen that has not laid out.
 */
package com.fensavo.editnewmovies189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: every launcher activity that the manifest declares starts and lays out; a
 * picture of each screen is saved under target/ (the README's start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    @Test
    public void launcherScreensStart() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so launcher activities of other installed
        // packages are not counted.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
        }
        assertTrue(names.contains("com.zalvavan.basealbum.ui.encrypt.EncryptFileActivity"));
        assertTrue(names.contains("com.fensavo.editnewmovies189.ui.mime.record.VideoRecordListActivity"));
        for (String name : names) {
            // asSubclass throws if a declared name is not an Activity; setup drives create, start,
            // resume and visible in turn.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            TestSupport.idle();
            assertFalse(activity.isFinishing());
            View root = activity.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, so the idle above must have let the
            // decor view lay out.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // Only the simple class name is kept, e.g.
            // com.zalvavan.basealbum.ui.encrypt.EncryptFileActivity becomes
            // target/EncryptFileActivity.png; the target folder must already exist.
            File png = new File("target", name.substring(name.lastIndexOf('.') + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved: " + png.getAbsolutePath());
        }
        // Checked after the loop, so both screens are saved first; an extra launcher activity
        // still fails here.
        assertEquals(2, names.size());
    }
}
