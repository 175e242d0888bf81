/*
 * Detects an image's type or orientation by offering one stream to each parser in a list, in list
 * order, and taking the first definite answer. The stream is marked once and reset after every
 * parser, so each one starts at the same byte. A stream without mark support is first wrapped in a
 * buffered stream whose buffers come from the array pool.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageTypeUtils {
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull ArrayPool arrayPool, @Nullable InputStream inputStream, @NonNull List list) throws IOException {
        ImageHeaderParser.ImageType type;
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Parsers may read up to this limit past the mark, and reset still rewinds to it.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                type = imageHeaderParser.getType(inputStream);
            }
            finally {
                // Runs even when a parser throws, so the stream is rewound before the exception
                // propagates.
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        // Reached on an empty list or when every parser answers UNKNOWN.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(@NonNull ArrayPool arrayPool, @Nullable InputStream inputStream, @NonNull List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        int orientation = -1;
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(index);
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
            }
            finally {
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        // Still -1 here for an empty list or when no parser found an orientation.
        return orientation;
    }
}
