/*
 * Robolectric tests of the start screen and its companions: scanning storage for subtitles, the
 * recent list, browsing, picking through another app, sharing, the about dialog, storage
 * permissions, SD card tree access and files sent by other apps. Most tests check which editor
 * launch follows and read the path it was given.
 */
package video.tools.easysubtitles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static video.tools.easysubtitles.Screens.*;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.net.*;
import android.view.*;
import android.widget.*;

import com.syvolio.SdCardFile;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;

import video.tools.easysubtitles.data.SubtitleStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Grants write access only when asked, builds the main activity through its full lifecycle,
     * and runs pending work so the screen reflects any scan.
     */
    static EasySubtitleActivity start(boolean allowed) {
        if (allowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        EasySubtitleActivity activity = Robolectric.buildActivity(EasySubtitleActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * The path the next started edit screen was given.
     */
    static String editorPath(Activity activity) {
        // Takes the next started intent, checks that it targets the editor and returns its path
        // extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubtitleEditActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(SubtitleEditActivity.EXTRA_PATH);
    }

    static void confirm() {
        // Accepts the latest dialog and runs the work its click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void foundFilesAreListedAndOpenInTheEditor() throws Exception {
        EasySubtitleActivity activity = start(true);
        // Before any scan the empty-state text is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        File found = write("films/One.SRT", SRT);
        write("films/notes.txt", "");
        // Tapping the empty text rescans: One.SRT is found despite its upper-case extension,
        // notes.txt is not.
        click(activity, R.id.tvEmpty);
        ListView files = activity.findViewById(R.id.lvFiles);
        assertEquals(1, files.getCount());
        files.performItemClick(null, 0, 0);
        assertEquals(found.getPath(), editorPath(activity));
    }

    @Test
    public void openedFilesShowAsRecentAndOpenAgain() {
        EasySubtitleActivity activity = start(true);
        // Each open records its path; after a reload the later one is listed first.
        activity.opener.open("/sdcard/a.srt", activity.fileHandler);
        activity.opener.open("/sdcard/b.srt", activity.fileHandler);
        // Clears the editor launches from those opens so editorPath sees only the tap's launch.
        shadowOf(activity).clearNextStartedActivities();
        click(activity, R.id.bReload);
        ListView recent = activity.findViewById(R.id.lvSubtitles);
        assertEquals("/sdcard/b.srt", recent.getItemAtPosition(0));
        // Row 1 is the older a.srt.
        recent.performItemClick(null, 1, 1);
        assertEquals("/sdcard/a.srt", editorPath(activity));
    }

    @Test
    public void recentListHasNoRepeatsAndTenAtMost() {
        SubtitleStore store = new SubtitleStore(start(true));
        // After twelve paths the oldest two, /0 and /1, have dropped out; remembering /5 again
        // moves it to the front instead of adding a copy.
        for (int i = 0; i < 12; i++) {
            store.remember("/" + i);
        }
        store.remember("/5");
        assertEquals("[/5, /11, /10, /9, /8, /7, /6, /4, /3, /2]", store.getRecent().toString());
    }

    @Test
    public void browseOpensTheChosenFileAndCancelSearchesAgain() throws Exception {
        File chosen = write("browse/Two.srt", SRT);
        EasySubtitleActivity activity = start(true);
        // Browse opens the chooser dialog.
        click(activity, R.id.bMain);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter rows = ((ListView) shadowOf(dialog).getView()).getAdapter();
        // rows: current folder, "..", storage root, then the folder, later the file
        rows.getView(3, null, null).findViewById(R.id.fc_filename).performClick();
        // Entering the folder retitles the dialog with its path plus a slash.
        assertEquals(chosen.getParent() + "/", shadowOf(dialog).getTitle().toString());
        // Row 3 is now the file; clicking it closes the dialog and opens the file in the editor.
        rows.getView(3, null, null).findViewById(R.id.fc_filename).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(chosen.getPath(), editorPath(activity));

        click(activity, R.id.bMain);
        write("browse/Three.srt", SRT);
        // Cancel starts a new scan, which now finds both Two.srt and Three.srt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, ((ListView) activity.findViewById(R.id.lvFiles)).getCount());
    }

    @Test
    public void openFilePicksAFileAndOpensIt() throws Exception {
        File picked = write("picked.srt", SRT);
        EasySubtitleActivity activity = start(true);
        click(activity, R.id.bOpen);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Open asks another app for content; the returned file URI opens in the editor.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(picked.getPath(), editorPath(activity));
    }

    @Test
    public void shareSendsTheLastOpenedSubtitle() {
        EasySubtitleActivity activity = start(true);
        click(activity, R.id.bShare);
        // Nothing is shared before a file has been opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.opener.open("/sdcard/shared.srt", activity.fileHandler);
        shadowOf(activity).clearNextStartedActivities();
        click(activity, R.id.bShare);
        // The send intent is wrapped in a chooser, so it is read from EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/shared.srt")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aboutShowsTheAboutDialog() {
        click(start(true), R.id.bAbout);
        // About shows AboutText, the message DialogShower sets.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.AboutText),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withoutStorageAccessNothingIsListedAndAccessIsAskedFor() throws Exception {
        write("hidden.srt", SRT);
        EasySubtitleActivity activity = start(false);
        // Without permission no files are listed and a dialog asks for access; accepting it starts
        // the permissions screen.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lvFiles)).getCount());
        confirm();
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        click(permissions, R.id.bPermissions);
        // Its button requests read and write storage access together.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(permissions).getLastRequestedPermission().requestedPermissions);
        // Any permission result, even an empty one, closes that screen.
        permissions.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void sdCardAccessStoresTheChosenTree() {
        EasySubtitleActivity activity = start(true);
        click(activity, R.id.bSdCard);
        confirm();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // Confirming asks the system for a document tree.
        assertEquals("android.intent.action.OPEN_DOCUMENT_TREE", ask.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/1234-5678%3A");
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(tree));
        // The returned tree URI is stored and read back.
        assertEquals(tree, SdCardFile.getSdCardUri(activity));
    }

    @Test
    public void aFileSentByAnotherAppOpensInTheEditor() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File("/sdcard/sent.srt")));
        IntentReceiveActivity activity = Robolectric.buildActivity(IntentReceiveActivity.class, view).setup().get();
        // A view intent opens its file's path in the editor, and the receiving activity closes
        // itself.
        assertEquals("/sdcard/sent.srt", editorPath(activity));
        assertTrue(activity.isFinishing());
        IntentReceiveActivity empty = Robolectric.buildActivity(IntentReceiveActivity.class, new Intent()).setup().get();
        // An intent with no data starts nothing but still closes the activity.
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertTrue(empty.isFinishing());
    }
}
