/*
 * Receives whether an operation, such as a delete, succeeded.
 */
package video.tools.easysubtitles.data;

public interface BooleanResultCallback {
    void onResult(boolean ok);
}
