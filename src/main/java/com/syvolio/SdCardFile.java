/*
 * Reads, writes and deletes one file by path. Before Lollipop it uses plain java.io; from Lollipop
 * on it uses DocumentFile objects found under the storage tree Uri saved in shared preferences.
 * The constructor resolves the documents for the file and its parent once, and later calls reuse
 * them. writeContent and delete pass their outcome to reportFailure, which on KitKat or newer
 * posts an error dialog to the UI thread, so the context must then be an Activity.
 */
package com.syvolio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.v4.provider.DocumentFile;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class SdCardFile {
    Context context;
    String filePath;
    String parentPath;
    /**
     * SDK level captured in initialize; it selects between the java.io branch and the DocumentFile
     * branch.
     */
    int sdkVersion;

    /**
     * Document for the file itself: the match found in the saved tree, or else a plain file-backed
     * document.
     */
    DocumentFile rootDocument;
    /**
     * Document for the parent folder in the saved tree; it is null when no Uri is saved or the
     * folder is not found.
     */
    DocumentFile parentDocument;

    public SdCardFile(Context context, String filePath) {
        this.filePath = filePath;
        this.context = context;

        initialize();
    }

    public String getPath(){
        return filePath;
    }

    public boolean writeContent(String content){
        Writer out = null;
        boolean success = false;
        try {
            File file = new File(filePath);

            // The plain branch runs before Lollipop, and also when no parent document was found in
            // the tree; it deletes any existing file and writes a new one.
            if(parentDocument == null || sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                //standard version

                if(file.exists()) {
                    file.delete();
                }

                out = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(file), "UTF-8"));
            } else{
                //lollipop version (using the document tree)

                if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    if(!(new File(filePath)).exists() && parentDocument != null) {
                        String name = (new File(filePath)).getName();
                        // Creates the file through the tree with an empty MIME type and replaces
                        // rootDocument with the new document.
                        rootDocument = parentDocument.createFile("", name);
                    }

                    // Writes only if the file now exists on disk; otherwise out stays null and the
                    // method reports failure.
                    if (rootDocument != null && (new File(filePath)).exists()) {
                        //delete actual content in file, if any, by opening the stream in mode 'w'
                        out = new BufferedWriter(new OutputStreamWriter(
                                context.getContentResolver().openOutputStream(rootDocument.getUri()), "UTF-8"));
                    }
                }
            }

            // success becomes true only after write returns; close runs in finally even if write
            // throws, and its IOException is caught below.
            if (out != null) {
                try {
                    out.write(content);
                    success = true;
                }
                finally {
                    out.close();
                }
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            success = false;
        } catch (SecurityException se) {
            se.printStackTrace();
            success = false;
        } catch (IOException io) {
            io.printStackTrace();
            success = false;
        }

        reportFailure(success);

        return success;
    }

    public boolean exists(){
        File file = new File(filePath);

        return file.exists();
    }

    public InputStream openInputStream(){
        InputStream stream = null;

        try {
            // From Lollipop on, the stream comes from the content resolver for rootDocument, which
            // is either the tree document or a file-backed one.
            if(sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
                stream = new FileInputStream(new File(filePath));
            } else {
                stream = context.getContentResolver().openInputStream(rootDocument.getUri());
            }
        } catch (FileNotFoundException e) {
            // A null return tells the caller the file could not be opened.
            return null;
        }

        return stream;
    }

    public boolean delete(){
        File file = new File(filePath);
        boolean success;

        if(sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            //standard version
            success = file.delete();
        } else{
            //lollipop version
            success = rootDocument.delete();
        }

        reportFailure(success);

        return  success;
    }

    public static Uri getSdCardUri(Context context) {
        Uri uri = null;
        SharedPreferences sharedPreferences;

        sharedPreferences = context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE);
        String uriString = sharedPreferences.getString("SDCARD_URI", null);

        // Returns null when no Uri has been saved or the stored string is empty.
        if (uriString != null && !uriString.equals("")) {
            uri = Uri.parse(uriString);
        }

        return uri;
    }

    public static void setSdCardUri(Context context, Uri uri) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor mEditor;

        sharedPreferences = context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE);
        mEditor = sharedPreferences.edit();
        // uri must be non-null here, since its string form is stored.
        mEditor.putString("SDCARD_URI", uri.toString());
        mEditor.commit();
    }

    /**
     * Walks the saved tree one path segment at a time, starting at index 3. For example,
     * "/storage/card/docs/a.txt" splits into "", "storage", "card", "docs" and "a.txt", so the
     * search begins at "docs". Returns null when no Uri is saved or a segment is not found.
     */
    public DocumentFile findDocumentFile(String path) {
        Uri uri = getSdCardUri(context);

        DocumentFile rootFile;
        String[] parts;
        DocumentFile currentDoc;

        if (uri != null) {
            rootFile = DocumentFile.fromTreeUri(context, uri);
            parts = path.split("\\/");
            currentDoc = rootFile;

            // skip the leading path parts that belong to the storage root
            for (int i = 3; i < parts.length; i++) {
                currentDoc = currentDoc.findFile(parts[i]);

                if (currentDoc == null)  {
                    break;
                }
            }

            return currentDoc;
        }

        return null;
    }

    private void initialize(){
        sdkVersion = Build.VERSION.SDK_INT;
        File file = new File(filePath);
        parentPath = file.getParent();
        // Collapses doubled separators, for example "/storage//a.txt" to "/storage/a.txt";
        // parentPath has already been taken from the original path.
        filePath = filePath.replaceAll("//", "/");

        if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            if(rootDocument == null) {
                DocumentFile documentFile = findDocumentFile(filePath);

                if(documentFile == null) {
                    // Falls back to a file-backed document when the tree lookup gives nothing.
                    rootDocument = DocumentFile.fromFile(new File(filePath));
                } else {
                    rootDocument = documentFile;
                }

                parentDocument = findDocumentFile(parentPath);
            }
        }
    }

    /**
     * Only KitKat and Lollipop or newer show a dialog; on older releases the caller sees just the
     * false return value.
     */
    private void reportFailure(boolean success){
        if (!success && sdkVersion == Build.VERSION_CODES.KITKAT) {
            ((Activity) context).runOnUiThread(new SdCardErrorKitKatTask(this));
        } else if(!success && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) context).runOnUiThread(new SdCardErrorLollipopTask(this));
        }
    }
}
