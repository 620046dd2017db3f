/*
 * An immutable index into the model's lines that marks the selected line.
 */
package video.tools.easysubtitles.model;

public class SubtitleSelection {
    public final int index;

    public SubtitleSelection(int index) {
        this.index = index;
    }
}
