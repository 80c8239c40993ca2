/*
 * Displays the shared image and the buttons to save or share it, as the view half of the contract.
 * Creating the view hands the host activity to the presenter, which starts resolving the share.
 * Once the image arrives, the presenter calls buildFabMenu, which shows either a single save
 * button when there are no user directories or a menu with one mini button per directory. onResume
 * rebuilds that menu if the image is already loaded, so directory changes made elsewhere appear on
 * return.
 */
package com.dev.bzzup.a500pxburner.front.save.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.common.TextDrawable;
import com.dev.bzzup.a500pxburner.front.base.AbstractFragmentView;
import com.dev.bzzup.a500pxburner.front.save.SaveImageContract;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.util.List;

/**
 * Fragment which shows the shared image and the
 * buttons to save or share it
 **/

public class SaveImageFragment extends AbstractFragmentView<SaveImageContract.Presenter> implements SaveImageContract.View {

    private View rootView;
    // ImageView which is used for showing captured image
    private ImageView imgView;

    private FloatingActionButton fab_share;
    private FloatingActionButton fab_save;
    private FloatingActionMenu fab_menu;


    public static SaveImageFragment newInstance() {
        return new SaveImageFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.save_img_frag, container, false);
        imgView = rootView.findViewById(R.id.img_view);
        fab_menu = rootView.findViewById(R.id.fab_menu);
        fab_save = rootView.findViewById(R.id.fab_save);
        fab_share = rootView.findViewById(R.id.fab_share);

        // Runs after rootView is assigned because handleIntent can call showNotification right
        // away, and the snackbar needs rootView.
        getPresenter().handleIntent(getActivity());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first successful load nothing is built here; the first build comes from the
        // load callback.
        if (getPresenter().isImageReady()) {
            getPresenter().buildFabMenu();
        }
    }

    @Override
    public void showNotification(String text) {
        Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
    }

    @Override
    public void showImage(Bitmap bitmap) {
        imgView.setImageBitmap(bitmap);
    }

    @Override
    public void showMenu() {
        // Reveals the directory menu and the share button with the same 700 ms slide-in that
        // showButtons uses for the plain save button.
        fab_menu.setVisibility(View.VISIBLE);
        fab_share.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp)
                .duration(700)
                .playOn(fab_menu);
        YoYo.with(Techniques.SlideInUp)
                .duration(700)
                .playOn(fab_share);

    }

    @Override
    public void showButtons() {
        fab_save.setVisibility(View.VISIBLE);
        fab_share.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp)
                .duration(700)
                .playOn(fab_save);
        YoYo.with(Techniques.SlideInUp)
                .duration(700)
                .playOn(fab_share);

    }

    @Override
    public void hideMenu() {
        // INVISIBLE rather than GONE keeps the menu's space in the layout.
        fab_menu.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideButtons() {
        fab_save.setVisibility(View.INVISIBLE);
    }

    @Override
    public void buildFabMenu(List<UserDirectory> buttons) {
        // Clearing first stops repeated builds from onResume from duplicating directory buttons.
        fab_menu.removeAllMenuButtons();

        if (buttons.size() > 0) {
            // With directories present, the plain save button is hidden, so saving always goes
            // through a chosen directory.
            hideButtons();
            for (final UserDirectory dir : buttons) {
                final FloatingActionButton fab_btn = new FloatingActionButton(getActivity());
                fab_btn.setLabelText(dir.getName());
                fab_btn.setButtonSize(FloatingActionButton.SIZE_MINI);
                // The icon is the first letter of the trimmed, upper-cased name, so " travel"
                // shows "T", drawn at size 22 in white.
                TextDrawable textDrawable = new TextDrawable(getActivity(), dir.getName().trim().toUpperCase().substring(0, 1), 22, Color.WHITE);
                textDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                fab_btn.setImageDrawable(textDrawable);

                fab_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // dir is final for each iteration, so each button saves into its own
                        // directory.
                        getPresenter().saveImage(dir);
                    }
                });
                fab_menu.addMenuButton(fab_btn);
            }
            showMenu();
        } else {
            // With no directories, the single save button saves to the default album folder
            // through saveImage().
            showButtons();
            hideMenu();
            fab_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().saveImage();
                }
            });
        }

        // The share listener is bound in both branches, so sharing works with or without
        // directories.
        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().shareImage();
            }
        });
    }
}
