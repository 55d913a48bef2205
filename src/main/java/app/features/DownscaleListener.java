package app.features;

import android.graphics.ImageDecoder;

import imaging.DecoderConfig;

import runtime.Intrinsics;

import tuples.ValuePair;

final public class DownscaleListener implements ImageDecoder.OnHeaderDecodedListener {
    final public int maxSize;
    
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source unused) {
        Intrinsics.checkNotNullParameter("decoder", decoder);
        Intrinsics.checkNotNullParameter("info", info);
        Intrinsics.checkNotNullParameter("<unused var>", unused);
        DecoderConfig.configure(decoder);
        ValuePair pair = ImageOptions.scaleDimensions(info.getSize().getWidth(), info.getSize().getHeight(), this.maxSize);
        int width = ((Number)pair.first).intValue();
        int height = ((Number)pair.second).intValue();
        if (width < info.getSize().getWidth()) {
            decoder.setTargetSize(width, height);
        }
    }
    
    public DownscaleListener(int maxSize) {
        this.maxSize = maxSize;
    }
}
