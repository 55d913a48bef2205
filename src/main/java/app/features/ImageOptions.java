/*
 * Fixed choice lists for image export, each a Pair of a numeric setting and a display label, plus
 * a set of accepted lowercase file extensions. scaleDimensions holds the fit-to-maximum math that
 * DownscaleListener uses.
 */
package app.features;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.math.MathKt;

public abstract class ImageOptions
{
    final static public List<Pair> resolutionOptions;
    final static public List<Pair> qualityOptions;
    final static public List<Pair> sizeOptions;
    final static public Set<String> extensions;

    static {
        // A resolution of 0 means "keep original"; scaleDimensions returns the input unchanged
        // whenever maxSize <= 0.
        resolutionOptions = CollectionsKt.listOf(new Pair[]{new Pair(0, "Original"), new Pair(2560, "Large"), new Pair(1600, "Medium"), new Pair(1024, "Small")});
        qualityOptions = CollectionsKt.listOf(new Pair[]{new Pair(85, "High"), new Pair(70, "Medium"), new Pair(50, "Low")});
        // Size limits are in bytes with 1024-based units, so 300 KB is 300 × 1024 = 307200.
        sizeOptions = CollectionsKt.listOf(new Pair[]{new Pair(307200L, "300 KB"), new Pair(512000L, "500 KB"), new Pair(1048576L, "1 MB"), new Pair(3145728L, "3 MB")});
        extensions = SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "webp", "heic", "heif"});
    }

    // Scales both sides so the longer one fits maxSize; each side stays at least 1.
    public static final Pair scaleDimensions(int width, int height, int maxSize) {
        int newWidth;
        int newHeight;
        int longerSide = Math.max(width, height);
        if (maxSize <= 0 || longerSide <= maxSize) {
            return new Pair(Integer.valueOf(width), Integer.valueOf(height));
        }
        // Example: 4000x3000 at maxSize 1600 gives scale 0.4, so the result is 1600x1200 and the
        // proportions are kept.
        double scale = (double) maxSize / longerSide;
        newWidth = MathKt.roundToInt((double) width * scale);
        // Without this clamp a thin image such as 5000x2 at maxSize 1000 would get 2 × 0.2 = 0.4,
        // which rounds to a zero side.
        if (newWidth < 1) {
            newWidth = 1;
        }
        newHeight = MathKt.roundToInt((double) height * scale);
        if (newHeight < 1) {
            newHeight = 1;
        }
        return new Pair(Integer.valueOf(newWidth), Integer.valueOf(newHeight));
    }
}
