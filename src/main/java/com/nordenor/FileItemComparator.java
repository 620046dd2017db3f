/*
 * Sorts rows by the rank RANK gives their type, then by name ignoring case. Types with equal rank,
 * such as 0 and 4, mix and sort by name.
 */
package com.nordenor;

import java.util.Comparator;

/**
 * Orders rows by type: current folder, "..", storage roots, favorites, folders, files; then by
 * name, ignoring case.
 */
class FileItemComparator implements Comparator<FileItem> {
    // indexed by item type
    static final int[] RANK = {0, 2, 4, 3, 0, 1, 4, 5};

    FileItemComparator(FileChooserAdapter adapter) {
    }

    @Override
    public int compare(FileItem first, FileItem second) {
        int byType = RANK[first.type] - RANK[second.type];
        return byType != 0 ? byType : first.name.compareToIgnoreCase(second.name);
    }
}
