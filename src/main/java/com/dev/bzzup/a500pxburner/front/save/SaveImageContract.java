/*
 * Pairs the save screen's view and presenter: the presenter resolves an incoming share, loads the
 * image and saves or shares it. The view shows the bitmap and notices, and offers either one save
 * button or a menu of per-directory save buttons.
 */
package com.dev.bzzup.a500pxburner.front.save;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.front.base.BasePresenter;
import com.dev.bzzup.a500pxburner.front.base.BaseView;

import java.util.List;

public interface SaveImageContract {

    interface View extends BaseView<Presenter> {
        void showNotification(String text);
        void buildFabMenu(List<UserDirectory> buttons);
        void showMenu();
        void showButtons();
        void hideMenu();
        void hideButtons();
        void showImage(Bitmap bitmap);
    }

    interface Presenter extends BasePresenter<SaveImageContract.View> {
        void saveImage();
        /**
         * Saves into the folder named after the given user directory instead of the default album
         * folder.
         */
        void saveImage(UserDirectory directory);
        void loadImage(String url);
        void handleIntent(Activity activity);
        void shareImage();
        void buildFabMenu();
        boolean isImageReady();
    }
}
