/*
 * Callback that receives the full path of a chosen file.
 */
package com.nordenor;

public interface FileSelectedListener {
    void FileSelected(String filePath);
}
