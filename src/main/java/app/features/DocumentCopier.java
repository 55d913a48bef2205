/*
 * Copies a tree of Storage Access Framework documents into a local directory and counts what it
 * leaves out. copyTree walks each level, reads each child's display name and MIME type, recurses
 * into directories, and streams each file's bytes into a same-named local file. A child is skipped
 * instead of copied when its name is missing, on the ignore list or not a single plain path
 * component, or when its MIME type is empty or its stream can't be opened. getDisplayName is a
 * separate lookup for one URI that falls back to the URI's last path segment.
 */
package app.features;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.dornerix.ui.ScreenHelpers;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.Set;
import kotlin.collections.SetsKt;
import com.dornerix.link.LibBridgesKt;
import com.dornerix.link.BridgesKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

public abstract class DocumentCopier {
    /**
     * Matching goes through isIgnored and ignores case, so "Thumbs.db" and ".GIT" are skipped too,
     * at any depth of the tree.
     */
    public static final Set<String> ignoredNames = SetsKt.setOf(new String[]{".git", "node_modules", "thumbs.db"});

    // Copies the document tree into destDir and returns how many entries were not copied.
    public static int copyTree(Application application, DocumentFile node, File destDir) throws FileNotFoundException {
        // Counts the entries skipped at this level plus, through the recursive call, every entry
        // skipped beneath a copied subdirectory; a skipped directory adds just 1, whatever it
        // holds.
        int skipped = 0;
        for (DocumentFile child : node.listFiles()) {
            // The display name, not the URI, becomes the destination file name, so it has to pass
            // the checks below before it is used as a path.
            String name = LibBridgesKt.queryColumn((Context) LibBridgesKt.documentContext(child), (Uri) child.getUri(), "_display_name");
            if (name == null) {
                skipped++;
            } else if (isIgnored(name)) {
                skipped++;
            } else if (!isPlainName(name)) {
                // Names that fail isPlainName are counted here rather than written, so every path
                // built below stays a direct child of destDir.
                skipped++;
            } else if ("vnd.android.document/directory".equals(LibBridgesKt.queryColumn((Context) LibBridgesKt.documentContext(child), (Uri) child.getUri(), "mime_type"))) {
                // A directory becomes a same-named subdirectory of destDir, and the skipped count
                // from its recursive copy is added to this level's.
                File subDir = new File(destDir, name);
                subDir.mkdirs();
                skipped += copyTree(application, child, subDir);
            } else {
                String mime = LibBridgesKt.queryColumn((Context) LibBridgesKt.documentContext(child), (Uri) child.getUri(), "mime_type");
                // A null or empty MIME type is counted as skipped instead of being copied.
                if (!"vnd.android.document/directory".equals(mime) && !TextUtils.isEmpty(mime)) {
                    Uri fileUri = (Uri) child.getUri();
                    BridgesKt.checkNotNullExpressionValue("getUri(...)", fileUri);
                    // openInputStream can throw FileNotFoundException, which leaves copyTree and
                    // ends the whole walk; only a null stream is counted as skipped.
                    InputStream in = application.getContentResolver().openInputStream(fileUri);
                    if (in != null) {
                        Throwable inFailure = null;
                        try {
                            FileOutputStream out = new FileOutputStream(new File(destDir, name));
                            Throwable outFailure = null;
                            try {
                                // Copies in 8192-byte chunks and replaces any existing file of
                                // that name; a failure is rethrown once both streams are closed,
                                // leaving earlier files already written.
                                ByteStreamsKt.copyTo(in, out, 8192);
                            } catch (Throwable th) {
                                outFailure = th;
                                throw th;
                            } finally {
                                ScreenHelpers.closeWithSuppressed(out, outFailure);
                            }
                        } catch (Throwable th) {
                            inFailure = th;
                            throw th;
                        } finally {
                            ScreenHelpers.closeWithSuppressed(in, inFailure);
                        }
                    } else {
                        skipped++;
                    }
                } else {
                    skipped++;
                }
            }
        }
        return skipped;
    }

    /**
     * Rejects names that could not stand as a single child of destDir: empty, "." or "..", or any
     * containing '/', the platform separator or a NUL character.
     */
    private static boolean isPlainName(String name) {
        return !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0 && name.indexOf('\0') < 0;
    }

    /**
     * Returns true if the name equals any entry of ignoredNames, ignoring case; an empty set
     * returns false.
     */
    public static boolean isIgnored(String name) {
        Iterable iterable = ignoredNames;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object element : iterable) {
                if (StringsKt.equals((String) element, name, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the _display_name column from the first row; with no cursor, no row or no such column
     * it returns the URI's last path segment instead.
     */
    public static String getDisplayName(ContentResolver resolver, Uri uri) {
        BridgesKt.checkNotNullParameter("uri", uri);
        Cursor cursor = resolver.query(uri, new String[]{"_display_name"}, null, null, null);
        if (cursor != null) {
            Throwable failure = null;
            try {
                int index;
                if (cursor.moveToFirst() && (index = cursor.getColumnIndex("_display_name")) >= 0) {
                    return cursor.getString(index);
                }
                return uri.getLastPathSegment();
            } catch (Throwable th) {
                failure = th;
                throw th;
            } finally {
                // Runs on every path, including both returns above, so the cursor is closed before
                // the result leaves.
                ScreenHelpers.closeWithSuppressed(cursor, failure);
            }
        }
        return uri.getLastPathSegment();
    }
}
