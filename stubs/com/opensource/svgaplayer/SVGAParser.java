/**
 * Stand-in for SVGAPlayer's SVGAParser (shortened names: e = Companion, b() = shareParser(),
 * a(Context) = init, a(InputStream, String, b, boolean) = decodeFromInputStream, b =
 * ParseCompletion). Decoding reads the whole stream on the calling thread and reports an
 * SVGAVideoEntity holding its bytes, or the error callback when the stream is empty or unreadable.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public static final Companion e = new Companion();

    private Context context;

    private SVGAParser() {
    }

    /** init */
    public void a(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** decodeFromInputStream; closes the stream when closeInputStream is true. */
    public void a(InputStream inputStream, String cacheKey, b callback, boolean closeInputStream) {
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
        if (bytes == null || bytes.length == 0) {
            callback.a();
        } else {
            callback.a(new SVGAVideoEntity(bytes));
        }
    }

    /** ParseCompletion */
    public interface b {
        /** onComplete */
        void a(SVGAVideoEntity videoItem);

        /** onError */
        void a();
    }

    /** SVGAParser.Companion */
    public static final class Companion {

        private final SVGAParser shared = new SVGAParser();

        private Companion() {
        }

        /** shareParser */
        public SVGAParser b() {
            return shared;
        }
    }
}
