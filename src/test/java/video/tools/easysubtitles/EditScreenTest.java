/*
 * Robolectric tests of the edit screen as a whole: loading a file into the list, the SRT reader
 * and writer, tapping to select, editing a line, the undo and redo buttons, saving, deleting,
 * merging another file and reloading. Each test opens the activity on a written file through the
 * shared helpers, then checks the model, the list rows, the files on disk, toasts and dialogs.
 */
package video.tools.easysubtitles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static video.tools.easysubtitles.Screens.*;

import android.app.*;
import android.content.*;
import android.graphics.drawable.*;
import android.net.*;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.*;

import video.tools.easysubtitles.model.SubtitleModel;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    SubtitleEditActivity activity;

    ListView list() {
        return activity.findViewById(R.id.lvSubtitle);
    }

    String text(int index) {
        return activity.subtitle.lines.get(index).text;
    }

    @Test
    public void loadsTheFileIntoTheList() throws Exception {
        // CRLF endings are normalized and the arrow-less "stray" block is skipped, leaving one
        // line whose text keeps its inner newline.
        activity = edit(write("show.srt", "1\r\n00:00:01,000 --> 00:00:02,500\r\nFirst\r\nsecond\r\n\r\nstray\r\n"));
        assertEquals("show.srt", activity.getTitle().toString());
        assertEquals(1, list().getCount());
        // Row text is the 1-based number followed by the line's time range and text.
        TextView row = (TextView) list().getAdapter().getView(0, null, list());
        assertEquals("1\n00:00:01,000 --> 00:00:02,500\nFirst\nsecond", row.getText().toString());
        // A path with no file behind it opens with an empty list.
        activity = edit(new File(activity.getFilesDir(), "new.srt"));
        assertEquals(0, list().getCount());
    }

    @Test
    public void srtReaderRules() {
        SubtitleModel model = new SubtitleModel("x.srt", null);
        model.parse("no times here\n\n7\n01:02:03,004 --> 01:02:05,000\nA\nB\n\n\n8\n00:00:06.000 --> 00:00:07,000\nC");
        // 3723004 = ((1*60+2)*60+3)*1000+4.
        assertEquals(3723004, model.lines.get(0).start);
        assertEquals(6000, model.lines.get(1).start);
        assertEquals("01:02:03,004", SubtitleModel.formatTime(3723004));
        assertEquals(-1, SubtitleModel.parseTime("1:2"));
        // Writing renumbers from 1, uses commas, and ends each block with a blank line.
        assertEquals("1\n01:02:03,004 --> 01:02:05,000\nA\nB\n\n2\n00:00:06,000 --> 00:00:07,000\nC\n\n", model.toString());
    }

    @Test
    public void tappingALineSelectsAndHighlightsIt() throws Exception {
        activity = edit(write("select.srt", SRT));
        // performItemClick goes through the adapter's onItemClick, which sets the selection and
        // refreshes the list.
        list().performItemClick(null, 1, 1);
        assertEquals(1, activity.history.getSelection().index);
        View row = list().getAdapter().getView(1, null, list());
        // The freshly built row for position 1 carries the selected color.
        assertEquals(activity.getResources().getColor(R.color.ColorBackgroundSelected), ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void editWritesTheToolValueIntoTheSelectedLine() throws Exception {
        activity = edit(write("edit.srt", SRT));
        list().performItemClick(null, 0, 0);
        // The tool field is filled with the selected line's text.
        click(activity, R.id.bEdit);
        EditText value = activity.findViewById(R.id.tool_value);
        assertEquals("Hello big world", value.getText().toString());
        value.setText("Changed");
        // bEditLine writes the field back into the selected line.
        click(activity, R.id.bEditLine);
        assertEquals("Changed", text(0));
    }

    @Test
    public void undoAndRedoShowOnlyWhenTheyCanAct() throws Exception {
        activity = edit(write("undo.srt", SRT));
        View undo = activity.findViewById(R.id.bEditUndoContainer);
        View redo = activity.findViewById(R.id.bEditRedoContainer);
        // Undo is shown only while the history has states to undo, based on the counts its
        // listener receives.
        assertEquals(View.GONE, undo.getVisibility());
        click(activity, R.id.bStyle);
        assertEquals(View.VISIBLE, undo.getVisibility());
        // Undoing the only edit hides undo and shows redo; redo then reapplies the italic.
        click(activity, R.id.bEditUndoContainer);
        assertEquals("Hello big world", text(0));
        assertEquals(View.GONE, undo.getVisibility());
        assertEquals(View.VISIBLE, redo.getVisibility());
        click(activity, R.id.bEditRedoContainer);
        assertEquals("<i>Hello big world</i>", text(0));
        click(activity, R.id.bEditUndoContainer);
        assertEquals("Hello big world", text(0));
    }

    @Test
    public void saveWritesNumberedSrtAndBackSavesChanges() throws Exception {
        File file = write("save.srt", "5\n00:00:01,000 --> 00:00:02,000\nOnly\n");
        activity = edit(file);
        click(activity, R.id.bStyle);
        // Saving writes renumbered SRT (5 becomes 1), shows a toast and clears the changed flag.
        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals("1\n00:00:01,000 --> 00:00:02,000\n<i>Only</i>\n\n", read(file));
        assertEquals(activity.getString(R.string.MsgSubtitleSaved), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.history.isChanged());
        click(activity, R.id.bStyle);
        // Going back with unsaved changes writes them too; here the italic was toggled off again.
        activity.onBackPressed();
        assertEquals("1\n00:00:01,000 --> 00:00:02,000\nOnly\n\n", read(file));
    }

    @Test
    public void deleteRemovesTheFileAndClosesOrShowsTheSdCardError() throws Exception {
        File file = write("delete.srt", SRT);
        activity = edit(file);
        // A successful delete removes the file, shows a toast and closes the screen.
        shadowOf(activity).clickMenuItem(R.id.delete);
        assertFalse(file.exists());
        assertEquals(activity.getString(R.string.MsgSubtitleDeleted), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Deleting again, with the file gone, fails: an error toast appears, the screen stays
        // open, and after idle a dialog explains SD card access.
        activity = edit(file);
        shadowOf(activity).clickMenuItem(R.id.delete);
        assertEquals(activity.getString(R.string.MsgSubtitleDeletedError), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        idle();
        assertEquals(activity.getString(R.string.SDCardAccessErrorExplainL),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void mergeAddsThePickedFileSortedAndUndoTakesItBack() throws Exception {
        activity = edit(write("merge.srt", SRT));
        File other = write("other.srt", "1\n00:00:02,500 --> 00:00:02,900\nBetween\n");
        // Merge asks another activity for a file; the result is fed back as if a file had been
        // picked.
        shadowOf(activity).clickMenuItem(R.id.merge);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        idle();
        assertEquals(3, list().getCount());
        // "Between" starts at 2500, so sorting places it at index 1.
        assertEquals("Between", text(1));
        // One undo takes back the whole merge.
        click(activity, R.id.bEditUndoContainer);
        assertEquals(2, list().getCount());
    }

    @Test
    public void reloadRereadsTheFile() throws Exception {
        activity = edit(write("reload.srt", SRT));
        write("reload.srt", "1\n00:00:01,000 --> 00:00:02,000\nNew\n");
        // The file was changed behind the open screen; Reload reads it again.
        click(activity, R.id.bEditReload);
        assertEquals("New", text(0));
    }
}
