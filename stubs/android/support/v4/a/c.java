package android.support.v4.a;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the support library's ContextCompat under the shrunk name the app's own build gave
 * it; no package serves that name. Only the call the file chooser makes is here.
 */
public class c {
    /**
     * The app's files folder on every storage volume (getExternalFilesDirs).
     */
    public static File[] a(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}
