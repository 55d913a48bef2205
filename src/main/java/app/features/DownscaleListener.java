/*
 * Header callback for image decoding. Once the image's dimensions are known, it switches the
 * decoder to a software allocator. It then shrinks the decode target with
 * ImageOptions.scaleDimensions so the longer side fits maxSize. A non-positive maxSize, or an
 * image already within the limit, decodes at its own size.
 */
package app.features;

import android.graphics.ImageDecoder;

import kotlin.Pair;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.LibBridgesKt;

final public class DownscaleListener implements ImageDecoder.OnHeaderDecodedListener {
    final public int maxSize;
    
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source unused) {
        BridgesKt.checkNotNullParameter("decoder", decoder);
        BridgesKt.checkNotNullParameter("info", info);
        BridgesKt.checkNotNullParameter("<unused var>", unused);
        LibBridgesKt.useSoftwareAllocator(decoder);
        Pair pair = ImageOptions.scaleDimensions(info.getSize().getWidth(), info.getSize().getHeight(), this.maxSize);
        int width = ((Number)pair.getFirst()).intValue();
        int height = ((Number)pair.getSecond()).intValue();
        // Only the width is compared. For example, 4000x3000 at maxSize 1600 scales to 1600x1200,
        // and 1600 < 4000 sets that target size.
        if (width < info.getSize().getWidth()) {
            decoder.setTargetSize(width, height);
        }
    }
    
    public DownscaleListener(int maxSize) {
        this.maxSize = maxSize;
    }
}
