/*
 * Seeds the record table with raw SQL, builds the list screen, and checks what a user sees and
 * does. That covers the empty text, opening a row in the player with its path, cancelling and then
 * confirming a delete, and leaving through back. Each test starts from a fresh database, because
 * TestSupport.finish closes the shared instance and clears it.
 */
package com.fensavo.editnewmovies189;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.editnewmovies189.dao.VbvDatabaseManager;
import com.fensavo.editnewmovies189.ui.mime.record.VideoRecordListActivity;
import com.zalvavan.basealbum.ui.dkplayer.DkPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The saved videos, run as a user would, with rows that the run gives the record table. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordListActivityTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }

    /**
     * Rows go in before the activity is built, so its first load already sees them; only the path
     * column is set.
     */
    private static VideoRecordListActivity open(String... paths) {
        for (String path : paths) {
            VbvDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO VbvRecordVideoEntity (path) VALUES (?)", new Object[]{path});
        }
        VideoRecordListActivity activity = Robolectric.buildActivity(VideoRecordListActivity.class).setup().get();
        // Lets the list load and lay out, so view holders exist for
        // findViewHolderForAdapterPosition.
        TestSupport.idle();
        return activity;
    }

    /**
     * Every click is followed by an idle, so posted work such as dialogs, reloads and started
     * activities is done before the next assert.
     */
    private static void click(View view) {
        view.performClick();
        TestSupport.idle();
    }

    @Test
    public void emptyTableShowsTheEmptyText() {
        VideoRecordListActivity activity = open();
        // With no rows the adapter is empty and the empty text shows instead.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_data_empty).getVisibility());
    }

    @Test
    public void listsPlaysAndDeletesRecords() {
        VideoRecordListActivity activity = open("/videos/1.mp4", "/videos/2.mp4", "/videos/3.mp4");
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals("作品库", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_data_empty).getVisibility());

        // Position 1 holds the second inserted path, so rows appear in insertion order and the
        // player gets /videos/2.mp4 in the extra path.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(DkPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/videos/2.mp4", play.getStringExtra("path"));

        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        assertEquals("确定删除该记录吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative button cancels, so the list still has 3 rows.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(3, rv.getAdapter().getItemCount());
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming removes position 0, /videos/1.mp4, from both the adapter and the table,
        // leaving /videos/2.mp4 first.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(2, VbvDatabaseManager.getInstance(activity).getRecordVideoDao().queryAll().size());
        assertEquals("/videos/2.mp4", VbvDatabaseManager.getInstance(activity).getRecordVideoDao().queryAll().get(0).path);

        click(activity.findViewById(R.id.iv_title_back));
        assertTrue(activity.isFinishing());
    }
}
