/*
 * Drives EncryptFileActivity through Robolectric as a user would, with storage permissions
 * granted. After each step it checks the screen, the toasts, the encrypt-file table and the files
 * on disk. Files are made in the shared Downloads folder and handed to the activity as picker or
 * chooser results. The test follows them into the private encrypt folder and back out to the
 * decode folder. Helpers open the activity on a page, click with an idle after, and reach each
 * page's RecyclerView through its fragment; one later test swaps the io scheduler, another calls
 * the presenter directly.
 */
package com.zalvavan.basealbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.editnewmovies189.TestSupport;
import com.google.android.material.tabs.TabLayout;
import com.kathline.library.content.ZFileBean;
import com.zalvavan.basealbum.dao.VbalDatabaseManager;
import com.zalvavan.basealbum.entitys.EncryptFileEntity;
import com.zalvavan.basealbum.ui.dkplayer.DkPlayerActivity;
import com.zalvavan.basealbum.ui.encrypt.EncryptFileActivity;
import com.zalvavan.basealbum.ui.encrypt.presenter.EncryptFilePresenter;
import com.zalvavan.basealbum.ui.media.LocalMediaListActivity;
import com.zalvavan.basealbum.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The private album, run as a user would: open, add, choose, decode, delete, open an item. */
@RunWith(RobolectricTestRunner.class)
public class EncryptFileActivityTest {

    /**
     * The Robolectric application, used as context for intents, permissions and the database.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.start();
        // Both storage permissions are granted up front, so adding reaches the picker directly, as
        // addPhotos expects.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    private EncryptFileActivity open(Integer index) {
        return open(new Intent(app, EncryptFileActivity.class), index);
    }

    /**
     * A null index adds no extra, and the activity then opens with the title 私密视频; index 0 opens
     * the album page titled 私密相册.
     */
    private static EncryptFileActivity open(Intent intent, Integer index) {
        if (index != null) {
            intent.putExtra("index", index);
        }
        // setup runs the whole start, and the idle lets the pages and their lists load and lay
        // out.
        EncryptFileActivity activity = Robolectric.buildActivity(EncryptFileActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    /**
     * Finds a page fragment by the tag the pager gives it, "f" plus its position, e.g. "f1" for
     * videos; requireView throws if that page has no view yet.
     */
    private static View page(EncryptFileActivity activity, int page) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers idle
     * first.
     */
    private static View item(EncryptFileActivity activity, int page, int position) {
        RecyclerView rv = page(activity, page).findViewById(R.id.rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int items(EncryptFileActivity activity, int page) {
        return ((RecyclerView) page(activity, page).findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /**
     * fileType 1 holds photos and 2 holds videos, as the add tests show.
     */
    private List<EncryptFileEntity> rows(int fileType) {
        return VbalDatabaseManager.getInstance(app).getEncryptFileDao().query(fileType);
    }

    /** Adds photos on the album page: the system picker answers with these files. */
    private static void addPhotos(EncryptFileActivity activity, File... files) {
        ShadowActivity shadow = shadowOf(activity);
        // The add button starts the system picker for a result; its request intent is kept so the
        // answer can be matched to it.
        click(activity.findViewById(R.id.iv_add));
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // The first file creates the ClipData with an empty label and the rest are appended, so at
        // least one file must be given; each goes in as a file URI.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // receiveResult hands the answer to the activity as if the picker had returned OK.
        shadow.receiveResult(request, Activity.RESULT_OK, answer);
        TestSupport.idle();
    }

    private static String tab(EncryptFileActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Each tab shows a custom TextView, so its label is read from that view.
        return ((TextView) tabs.getTabAt(position).getCustomView()).getText().toString();
    }

    @Test
    public void opensOnEitherPageAndBackFinishes() {
        EncryptFileActivity videos = open(null);
        assertEquals("私密视频", ((TextView) videos.findViewById(R.id.tv_title)).getText().toString());
        EncryptFileActivity album = open(0);
        assertEquals("私密相册", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("图片", tab(album, 0));
        assertEquals("视频", tab(album, 1));
        // The album starts with no rows, so its page shows the empty text tv_error.
        assertEquals(View.VISIBLE, page(album, 0).findViewById(R.id.tv_error).getVisibility());
        click(album.findViewById(R.id.iv_back));
        assertTrue(album.isFinishing());
    }

    @Test
    public void typeOneStartsAddingOnceLaidOut() {
        // With type 1 the activity starts adding by itself once laid out, on the page given by
        // index.
        EncryptFileActivity activity = open(new Intent(app, EncryptFileActivity.class).putExtra("type", 1), 0);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // A second poll is empty, so the picker was started exactly once.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void addPhotosEncryptsThemAndATapShowsOne() throws Exception {
        EncryptFileActivity activity = open(0);
        click(activity.findViewById(R.id.iv_add));
        // A cancelled picker brings no data and must add no row.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertEquals(0, rows(1).size());

        File a = TestSupport.file("a.jpg", "AAA");
        File b = TestSupport.file("b.png", "BBB");
        addPhotos(activity, a, b);
        assertEquals("加密成功", TestSupport.latestToast());
        // The originals are gone from Downloads, so adding moves files rather than copying them.
        assertFalse(a.exists() || b.exists());
        List<EncryptFileEntity> rows = rows(1);
        assertEquals(2, rows.size());
        EncryptFileEntity row = rows.get(0);
        assertEquals("a.jpg", row.getOriginalFileName());
        assertEquals("jpg", row.getFileExtension());
        // The stored file keeps the bytes, e.g. "AAA", but its name has no extension; the original
        // name and extension live in the row.
        assertFalse(new File(row.getFilePath()).getName().contains("."));
        assertEquals("AAA", Files.readString(new File(row.getFilePath()).toPath()));
        assertEquals(2, items(activity, 0));
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.tv_error).getVisibility());

        // Outside edit mode a tap shows the photo in a dialog whose content view's first child is
        // an ImageView.
        click(item(activity, 0, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        assertTrue(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void addVideosThroughTheChooserAndATapPlaysOne() throws Exception {
        EncryptFileActivity activity = open(1);
        // On the video page, add opens LocalMediaListActivity titled 选择视频 instead of the system
        // picker.
        click(activity.findViewById(R.id.iv_add));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocalMediaListActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("选择视频", request.getStringExtra("title"));
        File video = TestSupport.file("v.mp4", "VIDEO");
        // The chooser answers with paths in the string list extra "image", here one video.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("image", new ArrayList<>(Arrays.asList(video.getPath()))));
        TestSupport.idle();
        // Rows from the chooser get fileType 2 and show on page 1.
        assertEquals(2, rows(2).get(0).fileType);
        assertEquals(1, items(activity, 1));

        // Tapping a video starts DkPlayerActivity with the stored, extension-less path in the
        // extra path; the player hands that path to a VideoView two levels under its content view.
        click(item(activity, 1, 0));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(DkPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(rows(2).get(0).getFilePath(), play.getStringExtra("path"));
        DkPlayerActivity player = Robolectric.buildActivity(DkPlayerActivity.class, play).setup().get();
        android.widget.VideoView view = (android.widget.VideoView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                player.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(play.getStringExtra("path"), shadowOf(view).getVideoPath());
    }

    @Test
    public void editModeChoosesFilesAndDeleteRemovesThem() throws Exception {
        EncryptFileActivity activity = open(0);
        addPhotos(activity, TestSupport.file("a.jpg", "A"), TestSupport.file("b.jpg", "B"), TestSupport.file("c.jpg", "C"));
        // With nothing chosen, the bottom right action toasts 请选择视频, even on the photo page.
        click(activity.findViewById(R.id.tv_bottom_right));
        assertEquals("请选择视频", TestSupport.latestToast());

        // The title's right text switches edit mode: 编辑 becomes 取消, and the delete bar and each
        // row's select mark show.
        click(activity.findViewById(R.id.tv_title_right));
        assertEquals("取消", ((TextView) activity.findViewById(R.id.tv_title_right)).getText().toString());
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.ll_delete).getVisibility());
        assertEquals(View.VISIBLE, item(activity, 0, 0).findViewById(R.id.iv_select).getVisibility());
        // In edit mode a row tap chooses the row, as does a tap on its select mark: rows 0 and 2
        // give 已选择2个.
        click(item(activity, 0, 0));
        click(item(activity, 0, 2).findViewById(R.id.iv_select));
        assertEquals("已选择2个", ((TextView) page(activity, 0).findViewById(R.id.tv_delete_tips)).getText().toString());
        assertTrue(item(activity, 0, 2).findViewById(R.id.iv_select).isSelected());

        // After the bottom left action the delete empties the table, so by then all three rows are
        // chosen.
        click(activity.findViewById(R.id.tv_bottom_left));
        // The rows are read before deleting, so their encrypted files can be checked on disk
        // afterwards.
        List<EncryptFileEntity> files = rows(1);
        click(activity.findViewById(R.id.tv_bottom_right));
        assertEquals("删除成功", TestSupport.latestToast());
        assertEquals(0, rows(1).size());
        for (EncryptFileEntity file : files) {
            assertFalse(new File(file.getFilePath()).exists());
        }
        // A finished delete leaves edit mode, and the title shows 编辑 again.
        assertEquals("编辑", ((TextView) activity.findViewById(R.id.tv_title_right)).getText().toString());
    }

    @Test
    public void decodeMovesTheChosenFilesBackUnderTheirNames() throws Exception {
        EncryptFileActivity activity = open(0);
        addPhotos(activity, TestSupport.file("a.jpg", "AAA"));
        // getDecodeBaseFolder has just made the decode folder, so it is empty and delete removes
        // it; an empty regular file then takes its name, so mkdirs cannot make the folder.
        File folder = new File(FileUtils.getDecodeBaseFolder());
        folder.delete();
        Files.writeString(folder.toPath(), "");
        click(activity.findViewById(R.id.tv_title_right));
        click(activity.findViewById(R.id.tv_bottom_left));
        // Edit mode, choose all, then the bottom centre action decodes.
        click(activity.findViewById(R.id.tv_bottom_center));
        // Decoding fails with 移出失败 and keeps both the row and the encrypted file.
        assertEquals("移出失败", TestSupport.latestToast());
        assertEquals(1, rows(1).size());
        assertTrue(new File(rows(1).get(0).getFilePath()).exists());

        // With the blocking file deleted, the same steps succeed: the file returns under its
        // original name a.jpg with its bytes, and the row goes.
        folder.delete();
        click(activity.findViewById(R.id.tv_title_right));
        click(activity.findViewById(R.id.tv_bottom_left));
        click(activity.findViewById(R.id.tv_bottom_center));
        File decoded = new File(FileUtils.getDecodeBaseFolder(), "a.jpg");
        assertEquals("AAA", Files.readString(decoded.toPath()));
        assertEquals(0, rows(1).size());
        // The success toast ends with the decode folder's path.
        assertTrue(TestSupport.latestToast().endsWith(FileUtils.getDecodeBaseFolder()));
        // With no rows left, the album page shows its empty text again.
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void itemDialogsDecodeOrDeleteTheirFiles() throws Exception {
        EncryptFileActivity activity = open(0);
        addPhotos(activity, TestSupport.file("a.jpg", "A"), TestSupport.file("b.jpg", "B"), TestSupport.file("c.jpg", "C"));
        // The row's more icon opens MoreDialog; its positive button decodes a.jpg into the decode
        // folder.
        click(item(activity, 0, 0).findViewById(R.id.iv_more));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(new File(FileUtils.getDecodeBaseFolder(), "a.jpg").exists());
        // Row 0 is now b.jpg; the negative button deletes it without decoding it, leaving one row.
        click(item(activity, 0, 0).findViewById(R.id.iv_more));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(new File(FileUtils.getDecodeBaseFolder(), "b.jpg").exists());
        assertEquals(1, rows(1).size());

        click(activity.findViewById(R.id.tv_title_right));
        // In edit mode row 0, now c.jpg, is chosen and the page's delete icon asks for
        // confirmation; the positive answer ends with c.jpg in the decode folder and no rows.
        click(item(activity, 0, 0));
        click(page(activity, 0).findViewById(R.id.iv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(new File(FileUtils.getDecodeBaseFolder(), "c.jpg").exists());
        assertEquals(0, rows(1).size());
    }

    @Test
    public void storagePermissionIsAskedAfterThePopup() {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Setting the all-files app-op to errored makes add show the permission popup first, even
        // with the runtime permissions granted in setUp.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        EncryptFileActivity activity = open(0);
        click(activity.findViewById(R.id.iv_add));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // Declining the popup gives the toast 请开启存储权限.
        assertEquals("请开启存储权限", TestSupport.latestToast());

        click(activity.findViewById(R.id.iv_add));
        // Accepting opens a settings screen for a result; on return, with the app-op allowed but
        // READ_EXTERNAL_STORAGE denied, a second popup leads to a runtime request.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        TestSupport.idle();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // The answer denies the first requested permission (-1 is PERMISSION_DENIED, 0
        // PERMISSION_GRANTED), which gives the toast 请授予存储权限.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{-1, 0});
        TestSupport.idle();
        assertEquals("请授予存储权限", TestSupport.latestToast());
    }

    @Test
    public void leavingBeforeTheListLoadsIsNoError() {
        // A TestScheduler holds io work until triggerActions, so the list load finishes only after
        // the activity is destroyed; RxJava errors that reach no subscriber go to the list, which
        // must stay empty.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        Robolectric.buildActivity(EncryptFileActivity.class).setup().pause().stop().destroy();
        io.triggerActions();
        TestSupport.idle();
        assertEquals(new ArrayList<>(), errors);
    }

    @Test
    public void encryptErrorsReachTheCallback() {
        Throwable[] error = new Throwable[1];
        // Calls the presenter directly with a file that does not exist in the cache folder; the
        // failure must reach onError and no row may be written.
        new EncryptFilePresenter(app, new EncryptFilePresenter.Callback() {
            @Override
            public void onSuccess(List<ZFileBean> fileList) {
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }
        }).encryptFiles(Arrays.asList(new ZFileBean(new File(app.getCacheDir(), "missing.jpg"))));
        TestSupport.idle();
        assertNotNull(error[0]);
        assertEquals(0, rows(1).size());
    }
}
