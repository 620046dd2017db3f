/*
 * Base of the edit actions. create binds the shared edit context and returns the action, ready for
 * SubtitleEditActivity.applyAction. show instead places the action in the tool frame, where
 * performAction runs it later.
 */
package video.tools.easysubtitles.actions;

import java.util.List;

import video.tools.easysubtitles.model.SubtitleEditContext;
import video.tools.easysubtitles.model.SubtitleLine;

/**
 * A change to the edit screen's subtitle, made in place by run().
 */
public abstract class EditAction implements Runnable {
    protected SubtitleEditContext context;

    public EditAction create(SubtitleEditContext context) {
        this.context = context;
        return this;
    }

    /**
     * Opens the tool frame with this as its tool, for an action that needs a typed value first.
     */
    public void show(SubtitleEditContext context) {
        create(context);
        // Replaces any tool set earlier, and the empty value makes the user type afresh.
        context.getTools().tool = this;
        context.getTools().setValue("");
        context.showToolFrame();
    }

    /**
     * The selected line, or every line with no selection.
     */
    protected List<SubtitleLine> selectedLines() {
        return context.getSubtitle().select(context.getHistory().getSelection());
    }
}
