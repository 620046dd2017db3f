/*
 * Main screen: shows the recent subtitle paths from SubtitleStore and the subtitle files found on
 * external storage, and wires each list and button to its listener class. onCreate builds the
 * adapters and may ask for storage access. onResume then refills both lists through reload each
 * time the screen comes back, so a file just opened in the editor is at the top of the recent list
 * on return.
 */
package video.tools.easysubtitles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.common.android.dialog.MessageDialog;
import com.syvolio.SdCardFile;

import java.util.ArrayList;
import java.util.List;

import video.tools.easysubtitles.data.SubtitleStore;
import video.tools.easysubtitles.model.SubtitleFileUtils;
import video.tools.easysubtitles.ui.FileChooserDialog;

/**
 * The main screen: recent subtitles, the subtitle files found on the storage, and the buttons.
 */
public class EasySubtitleActivity extends Activity {
    SubtitleOpener opener;
    /**
     * The SubtitleStore behind the recent list, the permission check and picked files.
     */
    SubtitleStore fileHandler;
    /**
     * Subtitle files found on storage, shown in lvFiles; its empty view, tvEmpty, searches again
     * when tapped.
     */
    ArrayAdapter<String> fileAdapter;
    /**
     * Recent subtitle paths, newest first, shown in lvSubtitles.
     */
    ArrayAdapter<String> subtitleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_subtitle);
        opener = new SubtitleOpener(this);
        fileHandler = new SubtitleStore(this);
        fileAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        subtitleAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);

        ListView files = findViewById(R.id.lvFiles);
        files.setAdapter(fileAdapter);
        files.setEmptyView(findViewById(R.id.tvEmpty));
        files.setOnItemClickListener(new FileListItemClickListener(this));
        ListView subtitles = findViewById(R.id.lvSubtitles);
        subtitles.setAdapter(subtitleAdapter);
        subtitles.setOnItemClickListener(new SubtitleListItemClickListener(this));
        findViewById(R.id.bMain).setOnClickListener(new EasySubtitleButtonClickListener(this));
        findViewById(R.id.bOpen).setOnClickListener(new OpenFileClickListener(this));
        findViewById(R.id.bReload).setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.bShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.bSdCard).setOnClickListener(new SdCardPermissionClickListener(this));
        findViewById(R.id.bAbout).setOnClickListener(new AboutDialogClickListener(this));
        findViewById(R.id.tvEmpty).setOnClickListener(new LoadFilesClickListener(this));

        // Without write access to external storage the file search finds nothing, so the user is
        // told first. The dialog's answers go to PermissionCallbackAdapter.
        if (!fileHandler.isAllowed()) {
            new MessageDialog(this, new PermissionCallbackAdapter(this)).setTexts(R.string.StoragePermissions,
                    R.string.MsgStoragePermissionsInfo, R.string.OK, R.string.Cancel).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    /**
     * Lets the listener classes reach the activity as a Context.
     */
    Context getContext() {
        return this;
    }

    /**
     * Shows the recent subtitles, then searches the storage again.
     */
    void reload() {
        // Cleared before adding, since addAll appends to whatever the adapter already holds.
        subtitleAdapter.clear();
        subtitleAdapter.addAll(fileHandler.getRecent());
        loadFiles();
    }

    /**
     * Lists every subtitle file on the storage; nothing without storage access.
     */
    void loadFiles() {
        fileAdapter.clear();
        // Without permission the list stays empty and the empty view shows.
        if (fileHandler.isAllowed()) {
            List<String> found = new ArrayList<String>();
            SubtitleFileUtils.findSubtitles(Environment.getExternalStorageDirectory(), found);
            fileAdapter.addAll(found);
        }
    }

    void onMainButtonClick() {
        // The chosen file goes to EasySubtitleFileHandler.
        new FileChooserDialog(this, new EasySubtitleFileHandler(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or one with no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 2939) {
            // the SD card's document tree that DocumentTreePermissionCallback asked for
            SdCardFile.setSdCardUri(this, data.getData());
            // The URI is stored through SdCardFile, and the persistable grant keeps read and write
            // access to it across restarts.
            getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (requestCode == SubtitleStore.PICK_FILE) {
            // A file picked through SubtitleStore.pickFile, which the store loads into its load
            // callback.
            fileHandler.onFilePicked(data.getData());
        }
    }
}
