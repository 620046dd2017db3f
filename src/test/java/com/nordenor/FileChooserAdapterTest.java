/*
 * Robolectric tests of the file-chooser adapter on a real folder tree under the activity's
 * external files dir. They cover row order, entering and leaving folders, reporting picks,
 * remembering the last folder and toggling favorites. Rows are reached by building their views
 * with getView and clicking the name or star view, as a user tap would.
 */
package com.nordenor;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.util.*;

import video.tools.easysubtitles.R;

@RunWith(RobolectricTestRunner.class)
public class FileChooserAdapterTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final File top = new File(activity.getExternalFilesDir(null), "top");

    /**
     * Creates the folders Sub and a/deep under the given folder, so each test sees the rows a and
     * Sub, then loads the folder in a fresh adapter.
     */
    FileChooserAdapter open(File folder) {
        new File(folder, "Sub").mkdirs();
        new File(folder, "a/deep").mkdirs();
        FileChooserAdapter adapter = new FileChooserAdapter(activity, new ListView(activity));
        adapter.loadDirectory(folder.getPath());
        return adapter;
    }

    /**
     * The row's name view, or its star with star set.
     */
    static View part(FileChooserAdapter adapter, int position, boolean star) {
        return adapter.getView(position, null, null).findViewById(star ? R.id.fc_fav : R.id.fc_filename);
    }

    static String name(FileChooserAdapter adapter, int position) {
        return ((TextView) part(adapter, position, false)).getText().toString();
    }

    @Test
    public void rowsAreOrderedByTypeThenName() {
        List<FileItem> items = new ArrayList<FileItem>();
        for (String row : "7z 6b 2a 3f 1r 5p 4c 6A".split(" ")) {
            // The digit becomes the item's type and the whole string its name.
            items.add(new FileItem(null, row, row.charAt(0) - '0'));
        }
        Collections.sort(items, new FileItemComparator(null));
        StringBuilder order = new StringBuilder();
        for (FileItem item : items) {
            order.append(item.name).append(' ');
        }
        // Type ranks come first, in the order 4, 5, 1, 3, 2, 6, 7; within type 6, "6A" precedes
        // "6b".
        assertEquals("4c 5p 1r 3f 2a 6A 6b 7z ", order.toString());
    }

    @Test
    public void browsingOpensFoldersReportsFilesAndRemembersTheFolder() throws Exception {
        FileChooserAdapter adapter = open(top);
        // The file is made after top was loaded, so it only shows once Sub is entered.
        new File(top, "Sub/movie.srt").createNewFile();
        List<String> selected = new ArrayList<String>();
        adapter.setFileSelectedListener(selected::add);
        // Rows 0 to 2 are the current folder with a trailing slash, the parent link and the
        // storage root, so subfolders start at row 3, with a before Sub.
        assertEquals(top.getPath() + "/", name(adapter, 0));
        assertEquals("..", name(adapter, 1));
        assertEquals(activity.getExternalFilesDir(null).getPath().split("/Android/")[0], name(adapter, 2));
        assertEquals("a", name(adapter, 3));
        part(adapter, 4, false).performClick();
        assertEquals(top.getPath() + "/Sub/", adapter.getCurrentPath());
        // Inside Sub the only entry, movie.srt, is row 3; clicking it reports the path and marks
        // that row as selected.
        part(adapter, 3, false).performClick();
        assertEquals(Arrays.asList(top.getPath() + "/Sub/movie.srt"), selected);
        assertEquals(3, adapter.selectedPosition);
        part(adapter, 1, false).performClick();
        assertEquals(top.getPath() + "/", adapter.getCurrentPath());
        // With files hidden, clicking the current-folder row reports that folder as the pick.
        adapter.hideFiles = true;
        part(adapter, 0, false).performClick();
        assertEquals(top.getPath() + "/", selected.get(1));

        // The last folder loaded is remembered; once it is deleted, a new adapter falls back to
        // its parent.
        adapter.loadDirectory(top.getPath() + "/a/deep");
        new File(top, "a/deep").delete();
        assertEquals(top.getPath() + "/a/", new FileChooserAdapter(activity, new ListView(activity)).getCurrentPath());
    }

    @Test
    public void theStarAddsAFolderToFavoritesAndRemovesAFavorite() throws Exception {
        FileChooserAdapter adapter = open(top);
        new File(top, "f.srt").createNewFile();
        adapter.loadDirectory(top.getPath());
        // Rows are 3 a, 4 Sub and 5 f.srt; the file is picked before Sub is starred, and the pick
        // must survive the change to the list.
        part(adapter, 5, false).performClick();
        part(adapter, 4, true).performClick();
        assertEquals("f.srt", adapter.getSelectedFileName());
        assertEquals(Arrays.asList(top.getPath() + "/Sub"), FavoriteStore.getAll(activity));
        // A favorite is listed by its full path at row 3, pushing a down.
        assertEquals(top.getPath() + "/Sub", name(adapter, 3));
        part(adapter, 3, true).performClick();
        // Unstarring the favorite row removes it and restores the plain folder rows.
        assertTrue(FavoriteStore.getAll(activity).isEmpty());
        assertEquals("f.srt", adapter.getSelectedFileName());
        assertEquals("a", name(adapter, 3));
    }
}
