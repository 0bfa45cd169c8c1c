/*
 * OkHttp request body that streams a file into the request sink in 2048-byte chunks and reports
 * the fraction sent to an optional UploadProgressListener. contentLength returns the file's size
 * in bytes and contentType declares multipart/form-data. writeTo opens its own stream on each call
 * and closes it on both normal and failing exits.
 */
package upload;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import kotlin.io.CloseableKt;

public final class FileRequestBody extends RequestBody {

    public final File file;
    public final UploadProgressListener listener;

    public FileRequestBody(File file, UploadProgressListener listener) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.listener = listener;
    }

    @Override
    public final MediaType contentType() {
        MediaType.Companion.getClass();
        try {
            // Returns null instead of throwing if the media type string cannot be parsed.
            return MediaType.Companion.get("multipart/form-data");
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        File file = this.file;
        float length = file.length();
        byte[] buffer = new byte[2048];
        FileInputStream fileInputStream = new FileInputStream(file);
        float written = 0.0f;
        while (true) {
            try {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                written += read;
                // Skips progress for an empty file, where written/length would not be a usable
                // fraction. For a 5000-byte file, reads of 2048, 2048 and 904 bytes report 0.4096,
                // 0.8192 and 1.0.
                if (length > 0.0f) {
                    // Capped at 1.0 in case the file grows after its length was read.
                    float progress = Math.min(written / length, 1.0f);
                    UploadProgressListener uploadProgressListener = this.listener;
                    if (uploadProgressListener != null) {
                        // Progress is reported before the chunk is written, so the listener can
                        // see 1.0 just before the last write finishes.
                        uploadProgressListener.onProgress(progress);
                    }
                }
                sink.write(buffer, 0, read);
            } catch (Throwable error) {
                // Rethrows the failure after closeFinally has closed the stream; any error thrown
                // while closing is added to the original one as suppressed.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(fileInputStream, error);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        // Normal end of file: the stream is closed with no pending error.
        CloseableKt.closeFinally(fileInputStream, null);
    }

    @Override
    public final long contentLength() {
        return this.file.length();
    }
}
