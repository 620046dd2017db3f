/*
 * Holds one subtitle file's lines in a public mutable list and converts between SRT text and those
 * lines. parse appends blocks, parseTime and formatTime map between "hh:mm:ss,mmm" and
 * milliseconds, and toString writes the lines back as renumbered SRT. EditHistory's undo and redo
 * assign a different list object to the lines field.
 */
package video.tools.easysubtitles.model;

import com.syvolio.SdCardFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The lines of one SRT file and where it is kept.
 */
public class SubtitleModel {
    /**
     * Hours take any number of digits; minutes and seconds exactly two, and milliseconds exactly
     * three after a comma or a dot.
     */
    static final Pattern TIME = Pattern.compile("(\\d+):(\\d\\d):(\\d\\d)[,.](\\d\\d\\d)");

    final String path;
    final SdCardFile source;
    public List<SubtitleLine> lines = new ArrayList<SubtitleLine>();

    public SubtitleModel(String path, SdCardFile source) {
        this.path = path;
        this.source = source;
    }

    public String getPath() {
        return path;
    }

    public SdCardFile getSource() {
        return source;
    }

    /**
     * Adds the blocks of an SRT text; blocks are separated by blank lines and one without "-->" is
     * skipped.
     */
    public void parse(String srt) {
        // Windows line ends are normalized first; a gap line holding only spaces or tabs still
        // separates blocks, and a run of blank lines counts as one gap.
        for (String block : srt.replace("\r\n", "\n").split("\n\\s*\n")) {
            // A block without an arrow, such as stray text, is skipped; the index number line is
            // never read.
            int arrow = block.indexOf("-->");
            if (arrow < 0) {
                continue;
            }
            // Text starts after the newline that ends the arrow's line; a block with no such
            // newline gets empty text, and the min keeps substring inside the bounds.
            int timeEnd = block.indexOf('\n', arrow);
            if (timeEnd < 0) {
                timeEnd = block.length();
            }
            // The start time is the part of the arrow's line before the arrow, the end time the
            // part after it; e.g. "01:02:03,004 --> 01:02:05,000\nA\nB" gives 3723004, 3725000 and
            // "A\nB". Times that cannot be parsed are stored as -1.
            lines.add(new SubtitleLine(parseTime(block.substring(block.lastIndexOf('\n', arrow) + 1, arrow)),
                    parseTime(block.substring(arrow + 3, timeEnd)), block.substring(Math.min(timeEnd + 1, block.length())).trim()));
        }
    }

    /**
     * Milliseconds of a time such as 00:01:02,500, or -1 when it is not a time.
     */
    public static long parseTime(String time) {
        Matcher matcher = TIME.matcher(time.trim());
        if (!matcher.matches()) {
            return -1;
        }
        // For example 01:02:03,004 gives ((1*60+2)*60+3)*1000+4 = 3723004.
        return ((Long.parseLong(matcher.group(1)) * 60 + Long.parseLong(matcher.group(2))) * 60
                + Long.parseLong(matcher.group(3))) * 1000 + Long.parseLong(matcher.group(4));
    }

    public static String formatTime(long time) {
        // The reverse: 3723004 gives hours 1, minutes 62%60 = 2, seconds 3723%60 = 3 and 4 ms, so
        // "01:02:03,004"; a comma is always written, even when a dot was read.
        return String.format(Locale.US, "%02d:%02d:%02d,%03d", time / 3600000, time / 60000 % 60, time / 1000 % 60, time % 1000);
    }

    /**
     * The selected line, or every line when there is no selection.
     */
    public List<SubtitleLine> select(SubtitleSelection selection) {
        // The single-line case is a subList view, so edits to it change the model; an index
        // outside the list throws IndexOutOfBoundsException.
        return selection == null ? lines : lines.subList(selection.index, selection.index + 1);
    }

    @Override
    public String toString() {
        StringBuilder srt = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            // Numbers are regenerated from 1 on each write, so a read "5" becomes "1", and each
            // block ends with a blank line.
            srt.append(i + 1).append('\n').append(lines.get(i)).append("\n\n");
        }
        return srt.toString();
    }
}
