/*
 * Keeps a set of favorite folder paths under the FAVORITES key of the GENERAL_PREFERENCES file,
 * the same file SubtitleStore uses for its recent list.
 */
package com.nordenor;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The favorite folders, as full paths, kept in the GENERAL_PREFERENCES file.
 */
class FavoriteStore {
    /**
     * A list copy, in no fixed order because the paths come from a set.
     */
    static ArrayList<String> getAll(Context context) {
        return new ArrayList<String>(context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE)
                .getStringSet("FAVORITES", new HashSet<String>()));
    }

    static void add(Context context, String path) {
        change(context, path, true);
    }

    static void remove(Context context, String path) {
        change(context, path, false);
    }

    private static void change(Context context, String path, boolean add) {
        // A fresh set is written back. Adding a path twice, or removing one that is absent, leaves
        // the stored set as it was.
        Set<String> favorites = new HashSet<String>(getAll(context));
        if (add) {
            favorites.add(path);
        } else {
            favorites.remove(path);
        }
        context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putStringSet("FAVORITES", favorites).commit();
    }
}
