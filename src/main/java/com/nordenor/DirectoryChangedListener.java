/*
 * Callback, with no arguments, for a change of the shown directory.
 */
package com.nordenor;

public interface DirectoryChangedListener {
    void DirectoryChanged();
}
