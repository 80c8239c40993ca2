/*
 * Checks the launcher with two saved folders: Travel holds two JPEGs and Empty holds none. The
 * pager must show the folders in saved order followed by the default album, each page showing its
 * folder's newest image or the empty placeholder. Tapping a page with images scans the newest file
 * through a test MediaStore provider and opens it with ACTION_VIEW. The drawer and the folders
 * screen's Up button must lead between MainActivity and FoldersActivity.
 */
package com.dev.bzzup.a500pxburner;

import static com.dev.bzzup.a500pxburner.TestSupport.jpeg;
import static com.dev.bzzup.a500pxburner.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.common.LocationManager;
import com.dev.bzzup.a500pxburner.front.folders.view.FoldersActivity;
import com.dev.bzzup.a500pxburner.front.main.MainActivity;
import com.dev.bzzup.a500pxburner.front.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import media.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File newest;

    @Before
    public void setUp() throws Exception {
        TestSupport.mountStorage();
        PreferenceUtils.saveDirectories(app, Arrays.asList(new UserDirectory("Travel"), new UserDirectory("Empty")));
        // Files.write does not create directories, so this lookup must yield a Travel folder that
        // already exists on the mounted storage.
        File travel = LocationManager.getUserExternalImageAlbumFolder("Travel");
        File older = new File(travel, "older.jpg");
        Files.write(older.toPath(), jpeg(5, 5));
        // Modification times of 1000000 and 2000000 ms make newest.jpg the later file; it is told
        // apart on the page by its 3-pixel width against the older 5-pixel one.
        older.setLastModified(1000000L);
        newest = new File(travel, "newest.jpg");
        Files.write(newest.toPath(), jpeg(3, 3));
        newest.setLastModified(2000000L);
    }

    private View page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void launchShowsEachFolderWithItsNewestImage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Three pages for two folders: Travel, Empty, then the default album last.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        String[] names = {"Travel", "Empty", "500pxImages"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) page(activity, i).findViewById(R.id.txt_item)).getText().toString());
        }
        Drawable travel = ((ImageView) page(activity, 0).findViewById(R.id.img_item)).getDrawable();
        assertEquals(3, ((BitmapDrawable) travel).getBitmap().getWidth());
        Drawable empty = ((ImageView) page(activity, 1).findViewById(R.id.img_item)).getDrawable();
        // Drawables loaded from one resource share a constant state, so this proves the Empty page
        // uses empty_image.
        assertSame(app.getResources().getDrawable(R.drawable.empty_image).getConstantState(), empty.getConstantState());
    }

    @Test
    public void tapOpensTheNewestImageOnceScanned() throws Exception {
        // The provider is registered under the MediaStore authority so the scan started by a tap
        // can return a content uri.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final ShadowActivity shadow = shadowOf(activity);

        // Page 1 is Empty, so tapping it starts nothing.
        page(activity, 1).performClick();
        assertNull(shadow.peekNextStartedActivity());

        page(activity, 0).performClick();
        // The scan completes asynchronously, so the looper is driven until the view intent has
        // been started.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent's uri is queried back; column 0 must be the path of newest.jpg, showing that
        // the tap opened the latest file.
        try (Cursor scanned = app.getContentResolver().query(view.getData(), null, null, null, null)) {
            scanned.moveToFirst();
            assertEquals(newest.getAbsolutePath(), scanned.getString(0));
        }
    }

    @Test
    public void drawerAndUpJoinTheScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NavigationView nav = activity.findViewById(R.id.nav_view);

        // Items are triggered through the menu, which invokes the listener installed by
        // initDrawer.
        nav.getMenu().performIdentifierAction(R.id.nav_folders, 0);
        assertEquals(FoldersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_main, 0);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FoldersActivity folders = Robolectric.setupActivity(FoldersActivity.class);
        // The folders screen shows Up, and its parent intent targets MainActivity.
        assertTrue((folders.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), folders.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
