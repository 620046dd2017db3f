/*
 * Cuts the first line whose span strictly contains the parsed tool time into two lines that meet
 * at that time, moving the words after the middle space into the new second line.
 */
package video.tools.easysubtitles.editor;

import java.util.List;

import video.tools.easysubtitles.actions.EditAction;
import video.tools.easysubtitles.model.SubtitleLine;
import video.tools.easysubtitles.model.SubtitleModel;

/**
 * Splits the line that spans the typed time into two at that time, the text at its middle space.
 */
public class SplitTool extends EditAction {
    @Override
    public void run() {
        // An unreadable value parses to -1, which no line with a non-negative start spans, so
        // nothing is split.
        long time = SubtitleModel.parseTime(context.getTools().getValue());
        List<SubtitleLine> lines = context.getSubtitle().lines;
        for (int i = 0; i < lines.size(); i++) {
            SubtitleLine line = lines.get(i);
            if (line.start < time && time < line.end) {
                int space = line.middleSpace();
                // With no space the new line gets empty text and the first keeps it all; e.g.
                // "Hello big world" split at 1400 gives "Hello" ending at 1400 and "big world"
                // starting there.
                lines.add(i + 1, new SubtitleLine(time, line.end, space < 0 ? "" : line.text.substring(space + 1)));
                line.end = time;
                line.text = space < 0 ? line.text : line.text.substring(0, space);
                // Only the first line that spans the time is split.
                return;
            }
        }
    }
}
