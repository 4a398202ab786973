// Small stand-in for com.ls.directoryselector.dialogs.DirectoryDialog (not served here), written from the app's
// caller (SettingsFragment): a dialog listing the folders under the current one ("..": go up; a name: go in);
// "Select" reports the current folder to the listener, Cancel reports onCancelled. Built in code, no resources.
package com.ls.directoryselector.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectoryDialog extends DialogFragment {
    private static final String ARG_PATH = "initial_path";

    private Listener mListener;
    private File mCurrent;
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public interface Listener {
        void onDirectorySelected(File dir);

        void onCancelled();
    }

    public static DirectoryDialog newInstance(String initialPath) {
        DirectoryDialog dialog = new DirectoryDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, initialPath);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String path = getArguments() == null ? null : getArguments().getString(ARG_PATH);
        mCurrent = path != null ? new File(path) : Environment.getExternalStorageDirectory();
        mAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, mNames);
        ListView list = new ListView(requireContext());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File next = position == 0 ? mCurrent.getParentFile() : new File(mCurrent, mNames.get(position));
                if (next != null) {
                    mCurrent = next;
                    refresh();
                }
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(mCurrent.getPath())
                .setView(list)
                .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mListener != null) {
                            mListener.onDirectorySelected(mCurrent);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mListener != null) {
                            mListener.onCancelled();
                        }
                    }
                })
                .create();
        refresh();
        return dialog;
    }

    /** Lists ".." and the sub-folders of the current folder, and shows its path as the title. */
    private void refresh() {
        mNames.clear();
        mNames.add("..");
        List<String> folders = new ArrayList<>();
        File[] files = mCurrent.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    folders.add(file.getName());
                }
            }
        }
        Collections.sort(folders);
        mNames.addAll(folders);
        mAdapter.notifyDataSetChanged();
        if (getDialog() != null) {
            getDialog().setTitle(mCurrent.getPath());
        }
    }
}
