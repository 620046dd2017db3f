/*
 * Runnable that refreshes the edit activity's subtitle list each time it runs.
 */
package video.tools.easysubtitles;

class RefreshListTask implements Runnable {
    final SubtitleEditActivity activity;

    RefreshListTask(SubtitleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.subtitleList.refresh();
    }
}
