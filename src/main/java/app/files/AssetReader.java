/*
 * Two static I/O helpers: read copies an asset stream into memory in chunks and decodes it, and
 * saveSnapshot writes a bitmap into the app's private files directory. read turns an I/O failure
 * into an unchecked exception, while saveSnapshot ignores it.
 */
package app.files;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the web page scripts the app ships as assets, and stores page screenshots where the
 * dashboard's session list looks for them.
 */
public final class AssetReader {
    private AssetReader() {
    }

    /**
     * The whole asset file as UTF-8 text (the injected JavaScript of the AI browser and file
     * viewer).
     */
    public static String read(Context context, String fileName) {
        // try-with-resources closes the asset stream on every path, including the failing one.
        try (InputStream input = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream; each pass copies only the bytes actually
            // read, so a short last chunk adds no stale bytes.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once at the end keeps multi-byte characters that straddle two chunks
            // intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read asset " + fileName, e);
        }
    }

    /**
     * Saves a page screenshot as files/brideLinWebPageScreenshot_<url hash>.jpg, the file
     * ChatSessionAdapter shows for a bookmark's session.
     */
    public static void saveSnapshot(Context context, String url, Bitmap bitmap) {
        // The name uses String.hashCode of the url, so the same url always maps to the same file
        // and a new snapshot replaces the earlier one.
        File file = new File(context.getFilesDir(), "brideLinWebPageScreenshot_" + url.hashCode() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The image is written as JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A screenshot that cannot be written only leaves the session without a preview.
        }
    }
}
