/*
 * Puts a file-browsing list in an alert dialog and relays its events to a FileChooserCallback. The
 * adapter reports folder changes, which retitle the dialog with the new path, and file picks,
 * which close the dialog before passing the path on; Cancel calls onRetry. The dialog is built in
 * the constructor but only appears when show is called.
 */
package video.tools.easysubtitles.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.nordenor.DirectoryChangedListener;
import com.nordenor.FileChooserAdapter;
import com.nordenor.FileSelectedListener;

import video.tools.easysubtitles.R;

/**
 * A dialog around the file chooser, titled with the current folder.
 */
public class FileChooserDialog implements FileSelectedListener, DirectoryChangedListener, DialogInterface.OnClickListener {
    final FileChooserCallback callback;
    final FileChooserAdapter adapter;
    final AlertDialog dialog;

    public FileChooserDialog(Context context, FileChooserCallback callback) {
        this.callback = callback;
        ListView listView = new ListView(context);
        adapter = new FileChooserAdapter(context, listView);
        adapter.setFileSelectedListener(this);
        adapter.setDirectoryChangedListener(this);
        listView.setAdapter(adapter);
        // The title is read once here for the starting folder; DirectoryChanged keeps it current
        // afterwards.
        dialog = new AlertDialog.Builder(context).setTitle(adapter.getCurrentPath()).setView(listView)
                .setNegativeButton(R.string.Cancel, this).create();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void FileSelected(String filePath) {
        dialog.dismiss();
        callback.onFileChosen(filePath);
    }

    @Override
    public void DirectoryChanged() {
        dialog.setTitle(adapter.getCurrentPath());
    }

    /**
     * Cancel.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // This listener is only registered for the negative button, so which is not checked.
        callback.onRetry();
    }
}
