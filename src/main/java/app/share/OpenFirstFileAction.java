/*
 * Opens one File from a stored list through AppScreens.openFile, acting as a no-argument Kotlin
 * function that returns Unit. Both branches throw NoSuchElementException when nothing can be
 * chosen, so the list must hold a suitable file.
 */
package app.share;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import app.features.FileThumbnails;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.dornerix.link.BridgesKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Variant 0 opens the first image or PDF in files. Any other variant opens the file that CollectionsKt.first
 * returns for the list.
 */
public final class OpenFirstFileAction implements Function0 {
    public final int variant;
    public final Context context;
    public final List files;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        List list = this.files;
        switch (this.variant) {
            case 0:
                // Opens the first file that is an image or a PDF.
                for (Object obj : list) {
                    File file = (File) obj;
                    Set set = FileThumbnails.imageExtensions;
                    String name = file.getName();
                    BridgesKt.checkNotNullExpressionValue("getName(...)", name);
                    // A name passes if extensionOf's result is in FileThumbnails.imageExtensions
                    // or, failing that, if it ends in ".pdf" ignoring case. For example,
                    // "scan.PDF" passes the second test, while "notes.txt" fails both and the loop
                    // continues.
                    String extensionOf = FileThumbnails.extensionOf(name);
                    if (!FileThumbnails.imageExtensions.contains(extensionOf)) {
                        String name2 = file.getName();
                        BridgesKt.checkNotNullExpressionValue("getName(...)", name2);
                        if (!StringsKt.endsWith(name2, ".pdf", true)) {
                            continue;
                        }
                    }
                    AppScreens.openFile(context, file);
                    return unit;
                }
                // Reached when the list is empty or no element matched.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            default:
                // CollectionsKt.first throws NoSuchElementException on an empty list, and the head
                // must be a File or the cast fails.
                AppScreens.openFile(context, (File) CollectionsKt.first(list));
                return unit;
        }
    }

    public OpenFirstFileAction(Context context, List files, int variant) {
        this.variant = variant;
        this.context = context;
        this.files = files;
    }
}
