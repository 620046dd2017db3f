/*
 * Edit action that reads the system clipboard's primary clip.
 */
package video.tools.easysubtitles.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import video.tools.easysubtitles.model.SubtitleSelection;

/**
 * Sets the selected line's text from the clipboard; nothing without a selection.
 */
public class PasteAction extends EditAction {
    @Override
    public void run() {
        SubtitleSelection selection = context.getHistory().getSelection();
        ClipData clip = ((ClipboardManager) context.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // An empty clipboard also leaves the line alone.
        if (selection != null && clip != null) {
            // Only the first clip item is used; coerceToText turns it into text, which replaces
            // the line's whole text.
            context.getSubtitle().lines.get(selection.index).text = clip.getItemAt(0).coerceToText(context.getContext()).toString();
        }
    }
}
