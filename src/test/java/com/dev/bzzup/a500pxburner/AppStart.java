/*
 * The share system property chooses between two flows. Without it, MainActivity is started, and
 * the toolbar title and every pager page's label are printed. With it, a plain-text ACTION_SEND
 * intent starts SaveImageActivity, and the main looper is driven until a photo or a Snackbar
 * appears. The run then reports the photo's size, the save targets on offer and whether sharing is
 * available.
 */
package com.dev.bzzup.a500pxburner;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.bzzup.a500pxburner.front.main.MainActivity;
import com.dev.bzzup.a500pxburner.front.save.view.SaveImageActivity;
import com.github.clans.fab.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: runs the app under Robolectric, its host here, and prints what the
 * screen shows. With -Dshare="TEXT" it shares TEXT to the app as Android's share sheet would.
 * Run it with: mvn -q test -Dtest=AppStart [-Dshare="..."]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Storage is marked mounted first, so code that checks the external storage state finds it
        // usable.
        TestSupport.mountStorage();
        String share = System.getProperty("share");
        if (share == null) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            System.out.println("Screen: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
            ViewPager pager = activity.findViewById(R.id.pager);
            PagerAdapter pages = pager.getAdapter();
            for (int i = 0; i < pages.getCount(); i++) {
                // instantiateItem builds each page view directly, so pages the pager has not laid
                // out yet can still be read.
                View page = (View) pages.instantiateItem(pager, i);
                System.out.println("Page " + (i + 1) + ": " + ((TextView) page.findViewById(R.id.txt_item)).getText());
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share);
        // setup carries the activity through create, start and resume, which is when it reads the
        // shared text and begins loading.
        final SaveImageActivity activity = Robolectric.buildActivity(SaveImageActivity.class, intent).setup().get();
        final ImageView image = activity.findViewById(R.id.img_view);
        try {
            // waitFor gives up after 200 rounds of 50 ms by throwing AssertionError; that is read
            // as neither an image nor a notice ever appearing.
            TestSupport.waitFor(() -> image.getDrawable() != null || activity.findViewById(R.id.snackbar_text) != null);
        } catch (AssertionError timedOut) {
            System.out.println("Nothing shown: the page gave no photo address");
            return;
        }
        TextView notice = activity.findViewById(R.id.snackbar_text);
        // A Snackbar with no image means loading failed, so its text is printed instead of a size.
        if (image.getDrawable() == null) {
            System.out.println("Notice: " + notice.getText());
            return;
        }
        System.out.println("Photo shown: " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight());
        // In the tests, fab_save is shown when no custom folders exist and fab_menu when some do,
        // so at most one of these branches is expected to print.
        if (activity.findViewById(R.id.fab_save).getVisibility() == View.VISIBLE) {
            System.out.println("Save button: save to Pictures/500pxImages");
        }
        if (activity.findViewById(R.id.fab_menu).getVisibility() == View.VISIBLE) {
            for (FloatingActionButton folder : TestSupport.folderButtons(activity)) {
                System.out.println("Save button: save to Pictures/" + folder.getLabelText());
            }
        }
        System.out.println("Share button: " + (activity.findViewById(R.id.fab_share).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }
}
