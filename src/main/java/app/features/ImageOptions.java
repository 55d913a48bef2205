package app.features;

import java.util.List;
import java.util.Set;

import collections.ListFactory;
import collections.SetFactory;

import numbers.FutureBuilder;

import tuples.ValuePair;

public abstract class ImageOptions
{
    final static public List<ValuePair> resolutionOptions;
    final static public List<ValuePair> qualityOptions;
    final static public List<ValuePair> sizeOptions;
    final static public Set<String> extensions;

    static {
        resolutionOptions = ListFactory.listOfItems(new ValuePair[]{new ValuePair(0, "Original"), new ValuePair(2560, "Large"), new ValuePair(1600, "Medium"), new ValuePair(1024, "Small")});
        qualityOptions = ListFactory.listOfItems(new ValuePair[]{new ValuePair(85, "High"), new ValuePair(70, "Medium"), new ValuePair(50, "Low")});
        sizeOptions = ListFactory.listOfItems(new ValuePair[]{new ValuePair(307200L, "300 KB"), new ValuePair(512000L, "500 KB"), new ValuePair(1048576L, "1 MB"), new ValuePair(3145728L, "3 MB")});
        extensions = SetFactory.setOfItems(new String[]{"jpg", "jpeg", "png", "webp", "heic", "heif"});
    }

    // Scales both sides so the longer one fits maxSize; each side stays at least 1.
    public static final ValuePair scaleDimensions(int width, int height, int maxSize) {
        int newWidth;
        int newHeight;
        int longerSide = Math.max(width, height);
        if (maxSize <= 0 || longerSide <= maxSize) {
            return new ValuePair(Integer.valueOf(width), Integer.valueOf(height));
        }
        double scale = (double) maxSize / longerSide;
        newWidth = FutureBuilder.round((double) width * scale);
        if (newWidth < 1) {
            newWidth = 1;
        }
        newHeight = FutureBuilder.round((double) height * scale);
        if (newHeight < 1) {
            newHeight = 1;
        }
        return new ValuePair(Integer.valueOf(newWidth), Integer.valueOf(newHeight));
    }
}
