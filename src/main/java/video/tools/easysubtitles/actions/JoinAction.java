/*
 * Edit action over selectedLines; only newline characters become spaces, so the two lines "a" and
 * "b" become "a b".
 */
package video.tools.easysubtitles.actions;

import video.tools.easysubtitles.model.SubtitleLine;

/**
 * Joins the text's lines into one.
 */
public class JoinAction extends EditAction {
    @Override
    public void run() {
        for (SubtitleLine line : selectedLines()) {
            line.text = line.text.replace("\n", " ");
        }
    }
}
