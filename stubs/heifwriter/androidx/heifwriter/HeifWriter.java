package androidx.heifwriter;

import java.io.IOException;

/**
 * Stand-in for androidx.heifwriter (not served here): there is no HEVC encoder to write HEIF with, so a
 * writer cannot be built and building one fails with an IOException.
 */
public class HeifWriter implements AutoCloseable {
    public static final int INPUT_MODE_BUFFER = 0;
    public static final int INPUT_MODE_SURFACE = 1;
    public static final int INPUT_MODE_BITMAP = 2;

    private HeifWriter() {
    }

    public void start() {
    }

    public void addBitmap(android.graphics.Bitmap bitmap) {
    }

    public void stop(long timeoutMs) {
    }

    @Override
    public void close() {
    }

    /** Builds a writer for a file of the given size. */
    public static class Builder {
        private final String path;

        public Builder(String path, int width, int height, int inputMode) {
            this.path = path;
        }

        public Builder setQuality(int quality) {
            return this;
        }

        public Builder setMaxImages(int maxImages) {
            return this;
        }

        public HeifWriter build() throws IOException {
            throw new IOException("No HEIF encoder: " + path + " not written");
        }
    }
}
