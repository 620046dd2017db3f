/*
 * Told whether an incoming intent was dismissed or acted on.
 */
package video.tools.easysubtitles.data;

public interface FinishCallback {
    void onDismiss();

    void onFinish();
}
