/*
 * A row's display name and its type, the index that FileItemComparator ranks by.
 */
package com.nordenor;

/**
 * One row of the file chooser; type is one of the item types listed in FileChooserAdapter.
 */
class FileItem {
    String name;
    int type;

    FileItem(FileChooserAdapter adapter, String name, int type) {
        this.name = name;
        this.type = type;
    }
}
