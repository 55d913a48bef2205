/*
 * Produces previews of local files, choosing the method from the lowercase file extension.
 * loadThumbnail sends images to createImageThumbnail, videos to a platform thumbnail on API 29 and
 * above, and PDFs to renderPdfPage, which draws the first page; every other case gives null.
 * findPreviewFile walks a directory and returns the first file, in sorted order, that falls into
 * any preview category. readTextPreview returns the first characters of text files. extensionOf
 * and mimeTypeOf classify files by name alone, without reading content.
 */
package app.features;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Size;
import android.webkit.MimeTypeMap;

import kotlin.text.Charsets;

import app.dornerix.ui.ScreenHelpers;

import app.share.NavigationLambda;

import kotlin.io.FileTreeWalk;

import java.util.Iterator;

import kotlin.io.FileWalkDirection;

import kotlin.sequences.FilteringSequence;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.SetsKt;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.LibBridgesKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;

public final class FileThumbnails {
    /**
     * These sets are compared against the output of extensionOf, which is always lowercase, so
     * every entry must be lowercase too.
     */
    public static final Set<String> imageExtensions = SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif", "avif"});
    public static final Set<String> videoExtensions = SetsKt.setOf(new String[]{"mp4", "mov", "m4v", "webm", "3gp", "mkv"});
    public static final Set<String> textExtensions = SetsKt.setOf(new String[]{"txt", "md", "markdown", "csv", "tsv", "json", "xml", "html", "htm", "log", "yaml", "yml", "toml", "ini", "kt", "java", "rs", "py", "js", "ts", "swift", "c", "h", "cpp", "sh", "sql"});

    /**
     * px is the target edge length. Any throwable from decoding or rendering yields null, as do
     * text files, unknown extensions and videos below API 29.
     */
    public static Bitmap loadThumbnail(File file, int px) {
        BridgesKt.checkNotNullParameter("file", file);
        try {
            String name = file.getName();
            BridgesKt.checkNotNullExpressionValue("getName(...)", name);
            String extension = extensionOf(name);
            if (imageExtensions.contains(extension)) {
                return createImageThumbnail(file, px);
            }
            if (videoExtensions.contains(extension)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    return LibBridgesKt.createVideoThumbnail(file, new Size(px, px));
                }
                return null;
            } else if (extension.equals("pdf")) {
                return renderPdfPage(file, px);
            } else {
                return null;
            }
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Takes the text after the last dot, or "" when there is no dot: "Photo.JPG" gives "jpg",
     * "a.tar.gz" gives "gz", and "README" gives "". Locale.ROOT keeps the lowercasing independent
     * of the device language.
     */
    public static String extensionOf(String name) {
        String extension = StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
        BridgesKt.checkNotNullExpressionValue("toLowerCase(...)", extension);
        return extension;
    }

    // First previewable file under dir, in sorted walk order.
    public static File findPreviewFile(File dir) {
        BridgesKt.checkNotNullParameter("dir", dir);
        FileTreeWalk walk = BridgesKt.walkFiles(dir, FileWalkDirection.TOP_DOWN, null, Integer.MAX_VALUE);
        FilteringSequence filtered = new FilteringSequence(walk, true, new NavigationLambda(18));
        PathComparator comparator = new PathComparator(1);
        // The whole filtered walk is collected before sorting, so the entire tree is visited even
        // when its first file would qualify.
        ArrayList list = new ArrayList<>();
        Iterator iterator = BridgesKt.iteratorOf(filtered);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        CollectionsKt.sortWith(list, comparator);
        for (Object element : list) {
            File file = (File) element;
            String name = file.getName();
            BridgesKt.checkNotNullExpressionValue("getName(...)", name);
            String extension = extensionOf(name);
            // Text files count as previewable here even though loadThumbnail returns null for
            // them; readTextPreview is what serves them.
            if (imageExtensions.contains(extension) || extension.equals("pdf") || videoExtensions.contains(extension) || textExtensions.contains(extension)) {
                return file;
            }
        }
        // Also reached for a directory with no qualifying files at any depth.
        return null;
    }

    public static Bitmap createImageThumbnail(File file, int px) throws IOException {
        if (Build.VERSION.SDK_INT >= 29) {
            return LibBridgesKt.createImageThumbnail(file, new Size(px, px));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode fills in only the image dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Picks the largest power of two that keeps both sides at least px: for 4000x3000 and px
        // 500, the loop moves from 1 to 2 to 4 and stops at 8 because 3000/8 = 375, so it decodes
        // at 1000x750.
        while (options.outWidth / (sample * 2) >= px && options.outHeight / (sample * 2) >= px) {
            sample *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), decodeOptions);
    }

    public static String mimeTypeOf(String s) {
        String guessed = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionOf(s));
        // Files with an unknown extension or no extension get the generic binary type.
        return guessed == null ? "application/octet-stream" : guessed;
    }

    public static Bitmap renderPdfPage(File file, int px) throws Exception {
        // 268435456 is read-only mode
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, 268435456);
        Throwable fdFailure = null;
        try {
            PdfRenderer renderer = new PdfRenderer(fd);
            Throwable rendererFailure = null;
            try {
                // An empty document has no page 0 to open, so it yields no thumbnail.
                if (renderer.getPageCount() == 0) {
                    return null;
                }
                PdfRenderer.Page page = renderer.openPage(0);
                Throwable pageFailure = null;
                try {
                    // Scales the longer side to px while keeping the aspect ratio: a 600x800 page
                    // with px 200 gives a scale of 0.25 and a 150x200 bitmap.
                    float scale = (float) px / Math.max(page.getWidth(), page.getHeight());
                    int i = (int) (page.getWidth() * scale);
                    int[] iArr = {i, (int) (page.getHeight() * scale)};
                    // Very thin pages can truncate to 0 on one side, and createBitmap rejects
                    // sizes that are not positive, so each side is raised to at least 1.
                    if (i < 1) {
                        iArr[0] = 1;
                    }
                    if (iArr[1] < 1) {
                        iArr[1] = 1;
                    }
                    Bitmap bitmap = Bitmap.createBitmap(iArr[0], iArr[1], Bitmap.Config.ARGB_8888);
                    BridgesKt.checkNotNullExpressionValue("createBitmap(...)", bitmap);
                    // The bitmap is filled with one solid color first, so the page is drawn over
                    // it rather than over the transparent pixels createBitmap starts with.
                    bitmap.eraseColor(-1);
                    page.render(bitmap, null, null, 1);
                    return bitmap;
                } catch (Throwable th) {
                    pageFailure = th;
                    throw th;
                } finally {
                    // The nested finally blocks close the page, then the renderer, then the
                    // descriptor, in reverse order of opening, even when rendering throws.
                    AutoCloseableKt.closeFinally(page, pageFailure);
                }
            } catch (Throwable th2) {
                rendererFailure = th2;
                throw th2;
            } finally {
                AutoCloseableKt.closeFinally(renderer, rendererFailure);
            }
        } catch (Throwable th3) {
            fdFailure = th3;
            throw th3;
        } finally {
            ScreenHelpers.closeWithSuppressed(fd, fdFailure);
        }
    }

    public static String readTextPreview(File file) {
        try {
            String name = file.getName();
            BridgesKt.checkNotNullExpressionValue("getName(...)", name);
            String extension = extensionOf(name);
            if (!textExtensions.contains(extension)) {
                return null;
            }
            Reader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charsets.UTF_8), 8192);
            Throwable failure = null;
            try {
                // A single read call returns at most 280 characters, and it may return fewer even
                // for a longer file.
                char[] buffer = new char[280];
                int read = r.read(buffer);
                // An empty file gives null, but a file holding only whitespace trims to "" and is
                // returned.
                return read <= 0 ? null : StringsKt.trim(new String(buffer, 0, read)).toString();
            } catch (Throwable th) {
                failure = th;
                throw th;
            } finally {
                ScreenHelpers.closeWithSuppressed(r, failure);
            }
        } catch (Throwable th2) {
            return null;
        }
    }
}
