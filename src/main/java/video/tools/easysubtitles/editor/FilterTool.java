/*
 * Deletes, in place, each subtitle line whose text contains the tool field's value, comparing both
 * lower-cased with Locale.ROOT, so "HELLO" removes "Hello big world".
 */
package video.tools.easysubtitles.editor;

import java.util.Iterator;
import java.util.Locale;

import video.tools.easysubtitles.actions.EditAction;
import video.tools.easysubtitles.model.SubtitleLine;

/**
 * Removes every line whose text contains the typed text, ignoring case.
 */
public class FilterTool extends EditAction {
    @Override
    public void run() {
        String filter = context.getTools().getValue().toLowerCase(Locale.ROOT);
        // An empty value is contained in every text and would remove all lines, so it does nothing
        // instead.
        if (filter.isEmpty()) {
            return;
        }
        // Removing through the iterator keeps the walk valid while the list shrinks.
        Iterator<SubtitleLine> lines = context.getSubtitle().lines.iterator();
        while (lines.hasNext()) {
            if (lines.next().text.toLowerCase(Locale.ROOT).contains(filter)) {
                lines.remove();
            }
        }
    }
}
