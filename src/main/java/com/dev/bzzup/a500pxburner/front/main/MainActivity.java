/*
 * Sets up the launcher: it inflates main_act, makes its toolbar the action bar, fills the pager
 * from HorizontalPagerAdapter, then wires the drawer and logs the screen opening.
 */
package com.dev.bzzup.a500pxburner.front.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.common.billing.Analytics;
import com.dev.bzzup.a500pxburner.front.base.AbstractDrawerActivity;
import com.dev.bzzup.a500pxburner.front.main.adapter.HorizontalPagerAdapter;

/**
 * Launcher screen: pages through the user's folders and the default album.
 */
public class MainActivity extends AbstractDrawerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_act);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new HorizontalPagerAdapter(this));

        // initDrawer comes after setContentView because it looks up drawer_layout and nav_view in
        // that layout and needs the toolbar created above.
        initDrawer(toolbar);
        Analytics.logEvent(this, "1", "Main Activity", "onCreate");
    }
}
