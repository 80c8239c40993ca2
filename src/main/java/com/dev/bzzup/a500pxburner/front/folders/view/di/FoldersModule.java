/*
 * Holds the view given at construction and supplies it wherever a FoldersContract.View is needed,
 * such as the presenter factory.
 */
package com.dev.bzzup.a500pxburner.front.folders.view.di;

import com.dev.bzzup.a500pxburner.front.folders.FoldersContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FoldersModule {

    private final FoldersContract.View foldersView;

    public FoldersModule(FoldersContract.View foldersView) {
        this.foldersView = foldersView;
    }

    @Provides
    FoldersContract.View provideFoldersView() {
        return foldersView;
    }

}
