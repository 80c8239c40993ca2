/*
 * Hosts the save screen: it sets up the toolbar, reuses the fragment already in the content frame
 * or adds a new one, and then builds the Dagger component that injects the presenter with that
 * fragment as its view. The fragment lookup must come before injection so that the module receives
 * the fragment that is actually on screen, including one restored by the fragment manager after
 * recreation. Drawer setup and an analytics event follow.
 */
package com.dev.bzzup.a500pxburner.front.save.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.common.ActivityUtils;
import com.dev.bzzup.a500pxburner.common.billing.Analytics;
import com.dev.bzzup.a500pxburner.front.base.AbstractDrawerActivity;
import com.dev.bzzup.a500pxburner.front.save.SaveImagePresenter;
import com.dev.bzzup.a500pxburner.front.save.view.di.DaggerSaveImageComponent;
import com.dev.bzzup.a500pxburner.front.save.view.di.SaveImageModule;

import javax.inject.Inject;

/**
 * Class which is responsible for initializing Drawer
 * and all related fragments
 **/

public class SaveImageActivity extends AbstractDrawerActivity {

    /**
     * Filled by the inject(this) call in onCreate; it is not usable before that call.
     */
    @Inject
    SaveImagePresenter saveImagePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_img_act);

        // Set up the toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SaveImageFragment saveImageFragment = (SaveImageFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Null only on first creation; a fragment restored after recreation is reused, so two
        // copies are not stacked in the frame.
        if (saveImageFragment == null) {
            // Create the fragment
            saveImageFragment = SaveImageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), saveImageFragment, R.id.contentFrame);
        }

        // Create the presenter
        DaggerSaveImageComponent.builder()
                .saveImageModule(new SaveImageModule(saveImageFragment))
                .build().
                inject(this);

        initDrawer(toolbar);
        Analytics.logEvent(this, "3" , "Save Activity", "onCreate");
    }
}
