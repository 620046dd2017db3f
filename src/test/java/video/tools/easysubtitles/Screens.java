/*
 * Builds Robolectric test fixtures: it writes subtitle text as UTF-8 files under the external
 * storage directory, opens the edit screen on such a file through the path extra, and performs
 * clicks and tool input, draining the main looper after each step so tests can assert at once.
 */
package video.tools.easysubtitles;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;

/**
 * Test helpers: files on the external storage, the edit screen as the opener starts it, clicks.
 */
class Screens {
    /**
     * Two cues; the second has a bold tag and text over two lines.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:02,000\nHello big world\n\n"
            + "2\n00:00:03,000 --> 00:00:04,000\n<b>Two</b> lines\nhere\n";

    static File write(String name, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Creates parent folders so names with subfolders work; the result is ignored because the
        // folder may already exist.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static SubtitleEditActivity edit(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubtitleEditActivity.class)
                .putExtra(SubtitleEditActivity.EXTRA_PATH, file.getPath());
        // The setup call drives the activity through its start-up; idle then runs any work it
        // posted.
        SubtitleEditActivity activity = Robolectric.buildActivity(SubtitleEditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Types the value into the tool frame, then applies the open tool.
     */
    static void apply(Activity activity, String value) {
        ((EditText) activity.findViewById(R.id.tool_value)).setText(value);
        click(activity, R.id.bAction);
    }

    static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
