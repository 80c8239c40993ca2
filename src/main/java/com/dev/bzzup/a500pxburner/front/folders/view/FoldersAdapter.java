/*
 * Shows a caller-supplied list of directories as rows holding the name and a delete button.
 * Pressing delete hands that row's directory to the DeleteCallback, which is left to do the
 * removal.
 */
package com.dev.bzzup.a500pxburner.front.folders.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dev.bzzup.a500pxburner.R;
import com.dev.bzzup.a500pxburner.back.entity.UserDirectory;
import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

// List view adapter for user directories
public class FoldersAdapter extends ArrayAdapter {

    /**
     * The constructor replaces this with the caller's list, so add and getCount act on that same
     * list object.
     */
    List<UserDirectory> list = new ArrayList<>(); // data list
    private DeleteCallback callback; // callback notified on delete directory event

    public FoldersAdapter(Context context, int resource, List<UserDirectory> dirs, DeleteCallback callback) {
        // No items are passed to the superclass, so its own storage stays empty and every count or
        // item lookup must go through the overrides below.
        super(context, resource);
        this.callback = callback;
        list = dirs;
    }

    @Override
    public void add(Object object) {
        list.add((UserDirectory) object);
    }

    @Override
    public int getCount() {
        // A null list from the constructor would throw here.
        return list.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        // A position outside 0 to size minus one throws IndexOutOfBoundsException.
        return list.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final UserDirectory directory = (UserDirectory) this.getItem(position);

        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.directory_list_row, parent, false);
        }

        // Bind recycled rows too, so they show and delete the current directory
        TextView txt = row.findViewById(R.id.dir_item);
        FloatingActionButton btnDelete = row.findViewById(R.id.fab_delete);
        // The listener is reset on each bind, so it always captures this position's directory.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onDelete(directory);
            }
        });

        txt.setText(directory.getName());
        return row;
    }
}
