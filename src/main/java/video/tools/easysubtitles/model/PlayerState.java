package video.tools.easysubtitles.model;

/**
 * The state of a video player beside the editor; the edit context hands it on, and nothing reads
 * it yet.
 */
public class PlayerState {
}
