// Stand-in for Glide's ImageHeaderParser: the parser interface and its image type enum.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import l1.b_2;

public interface ImageHeaderParser {

    /** Image formats a parser can report. */
    enum ImageType {
        UNKNOWN,
        JPEG,
        PNG
    }

    /**
     * Returns the orientation read from the stream, or -1 when unknown.
     */
    int c(InputStream is, b_2 arrayPool) throws IOException;

    ImageType a(ByteBuffer buffer) throws IOException;

    ImageType d(InputStream is) throws IOException;
}
