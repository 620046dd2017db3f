package android.support.v4.f;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the support library's DocumentFile under the shrunk name the app's own build gave
 * it; no package serves that name. Backed by a plain File, or by a document URI inside a tree the
 * user granted (then file is null). Only the calls SdCardFile makes are here.
 */
public class a {
    final Context context;
    final File file;
    final Uri uri;

    a(Context context, File file, Uri uri) {
        this.context = context;
        this.file = file;
        this.uri = uri;
    }

    public static a a(File file) {
        return new a(null, file, Uri.fromFile(file));
    }

    /**
     * The root document of a granted tree.
     */
    public static a a(Context context, Uri treeUri) {
        return new a(context, null, DocumentsContract.buildDocumentUriUsingTree(treeUri,
                DocumentsContract.getTreeDocumentId(treeUri)));
    }

    /**
     * The child with this display name, or null.
     */
    public a a(String name) {
        if (file != null) {
            File child = new File(file, name);
            return child.exists() ? a(child) : null;
        }
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        Cursor cursor = context.getContentResolver().query(children, new String[]{
                DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                if (name.equals(cursor.getString(1))) {
                    return new a(context, null, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0)));
                }
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Creates a child file; null when that fails.
     */
    public a a(String mimeType, String name) {
        try {
            if (file != null) {
                File child = new File(file, name);
                return child.createNewFile() ? a(child) : null;
            }
            Uri created = DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, name);
            return created == null ? null : new a(context, null, created);
        } catch (IOException e) {
            return null;
        }
    }

    public Uri a() {
        return uri;
    }

    public boolean c() {
        if (file != null) {
            return file.delete();
        }
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (IOException e) {
            return false;
        }
    }
}
