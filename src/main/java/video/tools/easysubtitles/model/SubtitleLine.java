/*
 * A mutable timed subtitle entry that sorts by start time and prints as an SRT time line followed
 * by its text.
 */
package video.tools.easysubtitles.model;

/**
 * One subtitle entry: times in milliseconds, text lines joined by "\n".
 */
public class SubtitleLine implements Comparable<SubtitleLine> {
    public long start;
    public long end;
    public String text;

    public SubtitleLine(long start, long end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    /**
     * Index of the space nearest the middle of the text, or -1.
     */
    public int middleSpace() {
        int middle = text.length() / 2;
        int before = text.lastIndexOf(' ', middle);
        int after = text.indexOf(' ', middle);
        // Ties go to the space before: in "Hello big world" the middle is 7 and the spaces sit at
        // 5 and 9, both 2 away, so 5 is returned. With no space before the middle, the one after
        // it (or -1) is used.
        if (before < 0 || (after >= 0 && after - middle < middle - before)) {
            return after;
        }
        return before;
    }

    @Override
    public int compareTo(SubtitleLine other) {
        // Only start is compared, so lines with equal starts compare as equal whatever their end
        // or text.
        return Long.compare(start, other.start);
    }

    @Override
    public String toString() {
        return SubtitleModel.formatTime(start) + " --> " + SubtitleModel.formatTime(end) + "\n" + text;
    }
}
