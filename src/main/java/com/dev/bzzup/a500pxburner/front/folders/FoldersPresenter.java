/*
 * Keeps the user's folder list in memory, loads it from preferences and drives the view from it.
 * readAllFolders must run first, because it sets the context and the list that every other method
 * uses. Adds and deletes change the list, write it back through PreferenceUtils and report the
 * outcome to the view.
 */
package com.dev.bzzup.a500pxburner.front.folders;

import android.content.Context;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.common.billing.Analytics;
import com.dev.bzzup.a500pxburner.front.base.AbstractPresenter;
import com.dev.bzzup.a500pxburner.front.util.PreferenceUtils;

import java.util.List;

import javax.inject.Inject;

public class FoldersPresenter extends AbstractPresenter<FoldersContract.View> implements FoldersContract.Presenter {

    private List<UserDirectory> dirs;
    private Context context;

    @Inject
    public FoldersPresenter(FoldersContract.View foldersView) {
        super(foldersView);
    }

    @Override
    public void readAllFolders(Context cntx) {
        context = cntx;
        dirs = PreferenceUtils.getUserDirectories(context);
        invalidate();
    }

    @Override
    public void invalidate() {
        // An empty list shows the tutorial instead of the list.
        if(!dirs.isEmpty()) {
            getView().showListOfFolders(dirs);
        } else {
            getView().showTutorial();
        }
    }

    @Override
    public void addNewDirectory(String folder) {
        // Duplicates are refused without regard to case: with "Travel" stored, adding "travel"
        // only shows the already-exists message.
        if(isUnique(folder)) {
            dirs.add(new UserDirectory(folder));
            saveSettings();
            invalidate();
            getView().showMessage(context.getString(R.string.msg_folder_added));
            Analytics.logEvent(context, "5", folder, "addNewDirectory");
        } else {
            getView().showMessage(context.getString(R.string.msg_folder_already_exists));
        }
    }

    private boolean isUnique(String folder) {
        for(UserDirectory dir : dirs) {
            if(dir.getName().equalsIgnoreCase(folder)) return false;
        }
        return true;
    }

    @Override
    public void deleteDirectory(UserDirectory u) {
        // UserDirectory has no equals override, so only the same instance taken from the list is
        // removed; the view is not redrawn here.
        dirs.remove(u);
        getView().showMessage(context.getString(R.string.msg_folder_deleted));
        saveSettings();
    }

    private void saveSettings() {
        PreferenceUtils.saveDirectories(context, dirs);
    }

    @Override
    public R getRepository() {
        return null;
    }

    @Override
    public void start() {

    }
}
