package app.features;

import android.graphics.ImageDecoder;

import imaging.DecoderConfig;

import runtime.Intrinsics;

import tuples.ValuePair;

final public class DownscaleListener implements ImageDecoder.OnHeaderDecodedListener {
    final public int maxSize;
    
    @Override
    public void onHeaderDecoded(ImageDecoder d, ImageDecoder.ImageInfo info, ImageDecoder.Source unused) {
        Intrinsics.checkNotNullParameter("d", d);
        Intrinsics.checkNotNullParameter("info", info);
        Intrinsics.checkNotNullParameter("<unused var>", unused);
        DecoderConfig.configure(d);
        ValuePair pair = ImageOptions.scaleDimensions(info.getSize().getWidth(), info.getSize().getHeight(), this.maxSize);
        int width = ((Number)pair.first).intValue();
        int height = ((Number)pair.second).intValue();
        if (width < info.getSize().getWidth()) {
            d.setTargetSize(width, height);
        }
    }
    
    public DownscaleListener(int maxSize) {
        this.maxSize = maxSize;
    }
}
