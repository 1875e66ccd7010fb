/*
 * Asks each parser in list order for a result and returns the first one that is not the "none"
 * sentinel: -1 from the stream int lookup, or UNKNOWN from either type lookup. The two stream
 * methods mark the stream once and reset it after every parser, so each parser reads from the same
 * starting position. The buffer method calls d2.a_2.c on the buffer after every parser. A null
 * stream or buffer returns the sentinel without consulting any parser, and so does an empty list.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import l1.b_2;

import r1.t_2;

public final class a_2 {
	public static int a(b_2 arrayPool, InputStream is,
			List<ImageHeaderParser> parsers) throws IOException {
		if (is == null) {
			return -1;
		}
		// Streams without mark support are wrapped in t_2 with the pool, because mark and reset
		// are then called on whichever stream results.
		if (!is.markSupported()) {
			is = new t_2(is, arrayPool);
		}

		// Mark up to 5 MB so the stream can be reset after each parser.
		is.mark(5242880);
		int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			try {
				int o = parser.c(is, arrayPool);
				if (o != -1) {
					return o;
				}

			} finally {
				// Reset sits in finally, so it also runs when a parser throws (the exception still
				// propagates) and before a found result is returned.
				is.reset();
			}
		}
		return -1;
	}

	public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers,
			ByteBuffer buffer) throws IOException {
		if (buffer == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;

		} else {
			int size = parsers.size();
			for (int i = 0; i < size; i++) {
				ImageHeaderParser parser = parsers.get(i);
				ImageHeaderParser.ImageType type;
				try {
					type = parser.a(buffer);

				} finally {
					// Runs after every parser, including one that throws, before its type is
					// checked.
					d2.a_2.c(buffer);
				}
				if (type != ImageHeaderParser.ImageType.UNKNOWN) {
					return type;
				}
			}
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
	}

	public static ImageHeaderParser.ImageType c(b_2 arrayPool, InputStream is,
			List<ImageHeaderParser> parsers) throws IOException {
		if (is == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}

		// Same wrap, mark and reset scheme as the int lookup, but a parser's UNKNOWN result moves
		// on to the next parser.
		if (!is.markSupported()) {
			is = new t_2(is, arrayPool);
		}

		// Mark up to 5 MB so the stream can be reset after each parser.
		is.mark(5242880);

		int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			ImageHeaderParser.ImageType type;
			try {
				type = parser.d(is);

			} finally {
				is.reset();
			}
			if (type != ImageHeaderParser.ImageType.UNKNOWN) {
				return type;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}
}
