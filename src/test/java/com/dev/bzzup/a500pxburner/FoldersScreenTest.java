/*
 * Drives FoldersActivity under Robolectric with external storage mounted. It checks three things:
 * an empty list shows the placeholder text, the add dialog appends folders and refuses a name that
 * differs only in letter case, and a row's delete button removes it. Rows are read by asking the
 * list's adapter for a fresh view. Folders saved with PreferenceUtils before launch are what the
 * screen lists, and that is also how the test shows that a deletion outlives the activity.
 */
package com.dev.bzzup.a500pxburner;

import static com.dev.bzzup.a500pxburner.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.front.folders.view.FoldersActivity;
import com.dev.bzzup.a500pxburner.front.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FoldersScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    private static ListView list(FoldersActivity activity) {
        return activity.findViewById(R.id.folders_list);
    }

    private static String row(FoldersActivity activity, int position) {
        // Asks the adapter for a new row view instead of reading a child of the list, so the check
        // does not depend on the list having been laid out.
        View row = list(activity).getAdapter().getView(position, null, list(activity));
        return ((TextView) row.findViewById(R.id.dir_item)).getText().toString();
    }

    private static void add(FoldersActivity activity, String name) {
        activity.findViewById(R.id.fab_add).performClick();
        // The add button opens an AlertDialog; ShadowDialog hands back the latest one, so its name
        // field and positive button can be used.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_folder_name)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets work posted by the positive button finish before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noFoldersShowsTheEmptyText() {
        FoldersActivity activity = Robolectric.setupActivity(FoldersActivity.class);

        TextView empty = activity.findViewById(R.id.txtNoFolders);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(app.getString(R.string.txt_no_folders), empty.getText().toString());
        // With no folders the list is INVISIBLE, not GONE, and the text stands in for it.
        assertEquals(View.INVISIBLE, list(activity).getVisibility());
    }

    @Test
    public void addListsNewFoldersAndRefusesANameInAnyCase() {
        FoldersActivity activity = Robolectric.setupActivity(FoldersActivity.class);

        add(activity, "Photos");
        add(activity, "Travel");
        assertEquals(View.VISIBLE, list(activity).getVisibility());
        assertEquals(2, list(activity).getAdapter().getCount());
        // Travel sits at index 1, after Photos, so folders are listed in the order they were
        // added.
        assertEquals("Travel", row(activity, 1));
        assertTrue(shows(activity, app.getString(R.string.msg_folder_added)));

        // "photos" differs from "Photos" only in case and is refused, leaving the count at 2.
        add(activity, "photos");
        assertTrue(shows(activity, app.getString(R.string.msg_folder_already_exists)));
        assertEquals(2, list(activity).getAdapter().getCount());
    }

    @Test
    public void deleteRemovesTheRowAndKeepsTheChange() {
        // Saved before the activity starts, so the screen loads these two folders when it is
        // created.
        PreferenceUtils.saveDirectories(app, Arrays.asList(new UserDirectory("Photos"), new UserDirectory("Travel")));
        FoldersActivity activity = Robolectric.setupActivity(FoldersActivity.class);

        ListAdapter before = list(activity).getAdapter();
        before.getView(0, null, list(activity)).findViewById(R.id.fab_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(activity, app.getString(R.string.msg_folder_deleted)));
        // After a delete the list holds a new adapter instance rather than the old one being
        // notified.
        assertTrue(before != list(activity).getAdapter());
        assertEquals(1, list(activity).getAdapter().getCount());
        assertEquals("Travel", row(activity, 0));

        // A fresh activity reads the stored folders again, proving the delete was saved and not
        // only shown.
        FoldersActivity again = Robolectric.setupActivity(FoldersActivity.class);
        assertEquals(1, list(again).getAdapter().getCount());
        assertEquals("Travel", row(again, 0));
    }
}
