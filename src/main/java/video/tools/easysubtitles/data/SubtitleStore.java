/*
 * Loads, merges, saves and deletes subtitle files through SdCardFile, and keeps the ten most
 * recent paths, joined by newlines, in GENERAL_PREFERENCES. load and remember set path, which
 * canEdit and delete later use. Callbacks run at once on the calling thread. Only pickFile answers
 * later, through the activity's onActivityResult.
 */
package video.tools.easysubtitles.data;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.syvolio.SdCardFile;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import video.tools.easysubtitles.model.SubtitleModel;

/**
 * Reads, writes and deletes subtitle files through SdCardFile, and keeps the recent list.
 */
public class SubtitleStore {
    /**
     * Request code of pickFile's result.
     */
    public static final int PICK_FILE = 2940;

    final Activity activity;
    /**
     * Used only by onFilePicked, and set with setLoadCallback.
     */
    SubtitleLoadCallback loadCallback;
    String path;

    public SubtitleStore(Activity activity) {
        this.activity = activity;
    }

    public boolean isAllowed() {
        return activity.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when a path is loaded and its file can be written.
     */
    public boolean canEdit() {
        return path != null && new File(path).canWrite();
    }

    public String getPath() {
        return path;
    }

    /**
     * Reads the file into a new model; a missing file gives an empty one, which saving creates.
     */
    public void load(String path, SubtitleLoadCallback callback) {
        this.path = path;
        callback.onSubtitleReady(read(path));
    }

    /**
     * Adds the lines of the file at path into the model, sorted by start.
     */
    public void merge(SubtitleModel into, String path, SubtitleLoadCallback callback) {
        // Lines are added to the given model in place, and the sort uses SubtitleLine's natural
        // order.
        into.lines.addAll(read(path).lines);
        Collections.sort(into.lines);
        callback.onSubtitleReady(into);
    }

    private SubtitleModel read(String path) {
        SdCardFile source = new SdCardFile(activity, path);
        SubtitleModel subtitle = new SubtitleModel(path, source);
        // A null stream skips parsing and returns the model as built.
        InputStream stream = source.openInputStream();
        if (stream != null) {
            // The \A delimiter matches only at the start of the input, so next returns the whole
            // file as one token. An empty file has no token and is not parsed.
            Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) {
                subtitle.parse(scanner.next());
            }
            // Closing the scanner also closes the stream.
            scanner.close();
        }
        return subtitle;
    }

    public boolean save(SubtitleModel subtitle) {
        // Writes the model's text form through the source it was read from, and returns whether
        // that write succeeded.
        return subtitle.getSource().writeContent(subtitle.toString());
    }

    public void delete(BooleanResultCallback callback) {
        // Deletes the file at the current path, not the path of any given model.
        callback.onResult(new SdCardFile(activity, path).delete());
    }

    public void setLoadCallback(SubtitleLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Asks another app for a file; the result comes back with PICK_FILE.
     */
    public void pickFile() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_FILE);
    }

    public void onFilePicked(Uri uri) {
        load(uri.getPath(), loadCallback);
    }

    /**
     * Puts the path first in the recent list, without repeats, ten at most.
     */
    public void remember(String path) {
        this.path = path;
        List<String> recent = getRecent();
        // Removing first keeps each path once: with recent b, a, c, remembering a gives a, b, c.
        recent.remove(path);
        recent.add(0, path);
        // Only the first ten are kept, so an eleventh path drops the oldest.
        preferences().edit().putString("RECENT_SUBTITLES", TextUtils.join("\n", recent.subList(0, Math.min(10, recent.size())))).commit();
    }

    public List<String> getRecent() {
        // Returns a mutable copy, so remember can reorder it.
        return new ArrayList<String>(Arrays.asList(TextUtils.split(preferences().getString("RECENT_SUBTITLES", ""), "\n")));
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences("GENERAL_PREFERENCES", Activity.MODE_PRIVATE);
    }
}
