package video.tools.easysubtitles;

import static org.junit.Assert.*;
import static video.tools.easysubtitles.Screens.*;

import android.content.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.*;

import video.tools.easysubtitles.model.*;

@RunWith(RobolectricTestRunner.class)
public class EditActionsTest {
    SubtitleEditActivity activity;

    @Before
    public void open() throws Exception {
        activity = edit(write("actions.srt", SRT));
    }

    void select(int index) {
        // Bypasses the list tap so the tests need no row views.
        activity.history.setSelection(new SubtitleSelection(index));
    }

    SubtitleLine line(int index) {
        return activity.subtitle.lines.get(index);
    }

    @Test
    public void formatRemovesTagsFromEveryLineWithoutSelection() {
        line(0).text = "<font color=\"red\">Hello</font>";
        // With no selection, Format strips tags from both lines.
        click(activity, R.id.bFormat);
        assertEquals("Hello", line(0).text);
        assertEquals("Two lines\nhere", line(1).text);
    }

    @Test
    public void styleTurnsItalicOnAndOffForTheSelectedLine() {
        select(0);
        click(activity, R.id.bStyle);
        assertEquals("<i>Hello big world</i>", line(0).text);
        assertEquals("<b>Two</b> lines\nhere", line(1).text);
        click(activity, R.id.bStyle);
        assertEquals("Hello big world", line(0).text);
    }

    @Test
    public void wrapBreaksOneLineTextsAtTheMiddleSpace() {
        click(activity, R.id.bWrap);
        assertEquals("Hello\nbig world", line(0).text);
        assertEquals("<b>Two</b> lines\nhere", line(1).text);
    }

    @Test
    public void shiftMovesByTheTypedMillisecondsAndIgnoresOtherValues() {
        // Opens the tool frame, which exposes the value field.
        click(activity, R.id.bEdit);
        EditText value = activity.findViewById(R.id.tool_value);
        value.setText("-500");
        click(activity, R.id.bShift);
        // Every line moves back 500 ms; text that is not a number is ignored.
        assertEquals(500, line(0).start);
        assertEquals(3500, line(1).end);
        value.setText("soon");
        click(activity, R.id.bShift);
        assertEquals(500, line(0).start);
    }

    @Test
    public void joinPasteAndRemoveActOnTheSelectionOfAWritableFile() {
        select(1);
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "Pasted"));
        // Join replaces the newline in the selected line with a space.
        click(activity, R.id.bJoin);
        assertEquals("<b>Two</b> lines here", line(1).text);
        click(activity, R.id.bPaste);
        assertEquals("Pasted", line(1).text);
        click(activity, R.id.bRemove);
        click(activity, R.id.bRemove);
        click(activity, R.id.bPaste);
        assertEquals(1, activity.subtitle.lines.size());
        assertEquals("Hello big world", line(0).text);

        // On a file that does not exist yet, Insert still adds an empty line, but Join, Paste and
        // Remove change nothing.
        activity = edit(new File(activity.getFilesDir(), "unsaved.srt"));
        click(activity, R.id.bInsert);
        click(activity, R.id.bJoin);
        click(activity, R.id.bPaste);
        click(activity, R.id.bRemove);
        assertEquals(1, activity.subtitle.lines.size());
        assertEquals("", line(0).text);
    }

    @Test
    public void insertAddsATwoSecondLineAfterTheSelectionOrAtTheEnd() {
        select(0);
        click(activity, R.id.bInsert);
        // The new line starts at 2000, lasts two seconds and becomes the selection.
        assertEquals(2000, line(1).start);
        assertEquals(4000, line(1).end);
        assertEquals(1, activity.history.getSelection().index);
        activity.history.setSelection(null);
        // Without a selection the line is appended at index 3, starting at 4000.
        click(activity, R.id.bInsert);
        assertEquals(4000, line(3).start);
    }

    @Test
    public void splitCutsTheLineThatSpansTheTypedTime() {
        select(1);
        // Opening the split tool clears the selection.
        click(activity, R.id.bSplit);
        assertNull(activity.history.getSelection());
        // A time that no line spans and text that is not a time both change nothing.
        apply(activity, "00:00:09,000");
        apply(activity, "later");
        assertEquals(2, activity.subtitle.lines.size());
        apply(activity, "00:00:01,400");
        assertEquals("Hello", line(0).text);
        assertEquals(1400, line(0).end);
        assertEquals(1400, line(1).start);
        assertEquals("big world", line(1).text);
    }

    @Test
    public void filterRemovesLinesContainingTheTypedText() {
        click(activity, R.id.bFilter);
        apply(activity, "");
        assertEquals(2, activity.subtitle.lines.size());
        apply(activity, "HELLO");
        assertEquals(1, activity.subtitle.lines.size());
        assertEquals("<b>Two</b> lines\nhere", line(0).text);
    }
}
