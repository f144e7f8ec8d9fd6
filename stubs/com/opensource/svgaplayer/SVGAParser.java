/**
 * Stand-in for SVGAPlayer's SVGAParser, reached through its Companion's shareParser(). Decoding
 * reads the whole stream on the calling thread and reports an SVGAVideoEntity holding its bytes,
 * or the error callback when the stream is empty or unreadable.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public static final Companion Companion = new Companion();

    private Context context;

    private SVGAParser() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Closes the stream when closeInputStream is true. */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        byte[] bytes;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException ex) {
            bytes = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    // the bytes are already read
                }
            }
        }
        // Any non-empty stream succeeds, even if it is not SVGA data, and the callback runs before
        // this method returns. SVGAPlayer parses the file, calls onError when it cannot, and
        // reports later.
        if (bytes == null || bytes.length == 0) {
            callback.onError();
        } else {
            callback.onComplete(new SVGAVideoEntity(bytes));
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {

        private final SVGAParser shared = new SVGAParser();

        private Companion() {
        }

        public SVGAParser shareParser() {
            return shared;
        }
    }
}
