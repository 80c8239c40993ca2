/*
 * Pairs the view and presenter for the folder list screen: the view shows folders, a tutorial,
 * messages and an add dialog, while the presenter loads, refreshes, adds and deletes folders.
 */
package com.dev.bzzup.a500pxburner.front.folders;

import android.content.Context;

import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.front.base.BasePresenter;
import com.dev.bzzup.a500pxburner.front.base.BaseView;

import java.util.List;

public interface FoldersContract {

    interface View extends BaseView<Presenter> {
        void initView();
        void showListOfFolders(List<UserDirectory> userFoldersList);
        void addNewFolderDialog();

        void showTutorial();
        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void readAllFolders(Context context);
        /**
         * Redraws the view from the presenter's current list.
         */
        void invalidate();

        void deleteDirectory(UserDirectory userDirectory);
        void addNewDirectory(String folder);
    }
}
