/*
 * Hosts the folder list screen. It sets up the toolbar with an up button, reuses or adds the list
 * fragment in the content frame, and then builds the folders component with that fragment as the
 * view, so the presenter injected into this activity is tied to the fragment on screen. Last, it
 * logs an analytics event.
 */
package com.dev.bzzup.a500pxburner.front.folders.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.common.ActivityUtils;
import com.dev.bzzup.a500pxburner.common.billing.Analytics;
import com.dev.bzzup.a500pxburner.front.base.AbstractDrawerActivity;
import com.dev.bzzup.a500pxburner.front.folders.FoldersPresenter;
import com.dev.bzzup.a500pxburner.front.folders.view.di.DaggerFoldersComponent;
import com.dev.bzzup.a500pxburner.front.folders.view.di.FoldersModule;

import javax.inject.Inject;

public class FoldersActivity extends AbstractDrawerActivity {

    /**
     * Filled in by the inject(this) call at the end of onCreate. It must stay non-private so the
     * members injector can assign it.
     */
    @Inject
    FoldersPresenter foldersPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_folders_act);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This is non-null only because setSupportActionBar was just given a toolbar; reordering
        // these lines would make setTitle throw.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.custom_folders_title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Setup fragment
        FoldersFragment foldersFragment =
                (FoldersFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After a recreation the fragment manager has already restored the fragment, so a new one
        // is added only when none is found; otherwise two fragments would stack in the frame.
        if (foldersFragment == null) {
            foldersFragment = FoldersFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), foldersFragment, R.id.contentFrame);
        }

        // Injection must come after the fragment lookup, because the module takes that exact
        // fragment instance as the presenter's view.
        DaggerFoldersComponent.builder()
                .foldersModule(new FoldersModule(foldersFragment))
                .build()
                .inject(this);

        // Activity analytics event
        Analytics.logEvent(this, "2", "Folders Activity", "onCreate");
    }
}
