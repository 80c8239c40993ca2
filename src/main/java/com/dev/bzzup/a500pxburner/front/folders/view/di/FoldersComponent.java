/*
 * Declares the folders screen's injection entry point, which takes its bindings from
 * FoldersModule.
 */
package com.dev.bzzup.a500pxburner.front.folders.view.di;

import com.dev.bzzup.a500pxburner.front.folders.view.FoldersActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = FoldersModule.class)
public interface FoldersComponent {

    void inject(FoldersActivity foldersActivity);
}
