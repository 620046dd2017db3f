/*
 * Helpers for reaching subtitle files on storage: one starts the storage-access screen, the other
 * collects .srt paths.
 */
package video.tools.easysubtitles.model;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;
import java.util.Locale;

import video.tools.easysubtitles.PermissionsActivity;

public class SubtitleFileUtils {
    /**
     * Opens the screen that asks for storage access.
     */
    public static void requestStorageAccess(Context context) {
        context.startActivity(new Intent(context, PermissionsActivity.class));
    }

    /**
     * Adds the path of every .srt file below dir.
     */
    public static void findSubtitles(File dir, List<String> found) {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory or an unreadable folder, which ends that branch
        // quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recursion goes depth first; the order follows listFiles, which promises no
                // order.
                findSubtitles(file, found);
            } else if (file.getName().toLowerCase(Locale.US).endsWith(".srt")) {
                found.add(file.getPath());
            }
        }
    }
}
