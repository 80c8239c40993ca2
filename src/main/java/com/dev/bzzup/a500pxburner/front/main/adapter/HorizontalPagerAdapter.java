/*
 * Shows a pager with one page per stored user directory and a final page for the album image
 * location, each with the directory name and a picture from that folder. The directory list is
 * read from preferences once in the constructor and is not refreshed afterwards. Pages are
 * inflated on demand in instantiateItem and removed in destroyItem, with the inflated view itself
 * serving as the page key. Tapping a page passes that folder's last image to a MediaScanner.
 */
package com.dev.bzzup.a500pxburner.front.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.common.LocationManager;
import com.dev.bzzup.a500pxburner.common.MediaScanner;
import com.dev.bzzup.a500pxburner.front.util.PreferenceUtils;

import java.util.List;

public class HorizontalPagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;

    // List with User directories
    private List<UserDirectory> dirs;

    public HorizontalPagerAdapter(Context ctx) {
        this.mContext = ctx;
        this.mLayoutInflater = LayoutInflater.from(ctx);
        dirs = PreferenceUtils.getUserDirectories(ctx);
        // The album entry is appended after the user directories, so it is always the last page;
        // two stored directories give a count of 3, with the album at position 2.
        dirs.add(new UserDirectory(LocationManager.ALBUM_IMAGE));
    }


    @Override
    public int getCount() {
        return dirs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the key, so a page matches only its own
        // view.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, which is why the cast holds.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflating the layout every time we need a new item
        final View view = mLayoutInflater.inflate(R.layout.pager_layout, container, false);

        // Setting the directory name
        TextView text = view.findViewById(R.id.txt_item);
        text.setText(dirs.get(position).getName());

        // Setting a picture from the directory for the ImageView
        ImageView image = view.findViewById(R.id.img_item);
        image.setImageDrawable(LocationManager.getPictureFromFolder(mContext, dirs.get(position)));

        // Attaching the onclick listener to the root
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The final position makes each page's listener look up its own directory, and the
                // last image is fetched at click time, not when the page is built.
                new MediaScanner(mContext, LocationManager.getLastImageInFolder(mContext, dirs.get(position)));

            }



        });

        // Adding the view to the container
        container.addView(view);

        return view;
    }
}
