/*
 * Shows the user's folders and lets the user add or delete them as the view side of the folders
 * contract. onCreateView wires the views and asks the presenter to read all folders. The presenter
 * answers through showListOfFolders or showTutorial, which switch between the list and the
 * empty-state text. Adding goes through a dialog whose Save button passes the typed name to the
 * presenter. Deleting goes through the adapter's callback, which asks the presenter to delete and
 * then to invalidate.
 */
package com.dev.bzzup.a500pxburner.front.folders.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.dev.bzzup.a500pxburner.front.base.AbstractFragmentView;
import com.dev.bzzup.a500pxburner.front.folders.FoldersContract;
import com.github.clans.fab.FloatingActionButton;

import java.util.List;

public class FoldersFragment extends AbstractFragmentView<FoldersContract.Presenter>
        implements FoldersContract.View {

    private ListView listView;
    private FloatingActionButton btnAdd;
    private TextView txtNoFolders;
    /**
     * Kept so showMessage has a view to anchor the Snackbar to.
     */
    private View rootView;

    public static FoldersFragment newInstance() {
        return new FoldersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.user_folders_frag, container, false);

        listView = rootView.findViewById(R.id.folders_list);
        btnAdd = rootView.findViewById(R.id.fab_add);
        txtNoFolders = rootView.findViewById(R.id.txtNoFolders);

        // Add new folder event
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewFolderDialog();
            }
        });

        // This must run after the views are assigned, because the presenter's replies use listView
        // and txtNoFolders.
        initView();
        return rootView;
    }

    @Override
    public void initView() {
        // Uses the host activity's base context; getActivity() is null while detached, which would
        // throw here.
        getPresenter().readAllFolders(this.getActivity().getBaseContext());
    }

    @Override
    public void showListOfFolders(List<UserDirectory> dirs) {
        // Each call builds a new adapter over the given list instead of updating the old one, so
        // the list shown is whatever the presenter last passed in.
        FoldersAdapter adapter = new FoldersAdapter(getActivity(), R.layout.directory_list_row, dirs, new DeleteCallback() {
            @Override
            public void onDelete(UserDirectory dir) {
                getPresenter().deleteDirectory(dir);
                // Invalidate is called only after deleteDirectory, so it follows the removal.
                getPresenter().invalidate();
            }
        });
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        txtNoFolders.setVisibility(View.INVISIBLE);
    }

    @Override
    public void addNewFolderDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // A null parent is used because the dialog supplies its own window, so layout params from
        // a root are not applied.
        View dialogView = inflater.inflate(R.layout.directory_add_new_dialog, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(dialogView);

        final EditText folderName = dialogView
                .findViewById(R.id.edit_folder_name);
        // Combines plain text input with capitalising the first letter of each sentence.
        folderName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        alertDialogBuilder
                .setCancelable(true)
                .setPositiveButton("Save",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The raw text goes to the presenter untrimmed and may be empty.
                                getPresenter().addNewDirectory(folderName.getText().toString());
                            }
                        }
                )
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }
                );

        AlertDialog alertDialog = alertDialogBuilder.create();
        // The window exists once create() has run; this forces the keyboard open as soon as the
        // dialog appears.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        alertDialog.show();
    }

    @Override
    public void showTutorial() {
        txtNoFolders.setText(R.string.txt_no_folders);
        txtNoFolders.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's layout space, so the empty text appears in place of the list.
        listView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        Snackbar.make(rootView, msg, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }
}
