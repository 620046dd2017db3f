/*
 * Tag-stripping edit action over selectedLines.
 */
package video.tools.easysubtitles.actions;

import video.tools.easysubtitles.model.SubtitleLine;

/**
 * Removes the tags, such as &lt;i&gt; or &lt;font ...&gt;, from the text.
 */
public class FormatAction extends EditAction {
    @Override
    public void run() {
        for (SubtitleLine line : selectedLines()) {
            // Deletes each < and the text up to the next >, so "<i>Hi</i>" becomes "Hi".
            line.text = line.text.replaceAll("<[^>]*>", "");
        }
    }
}
