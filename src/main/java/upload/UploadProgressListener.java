/*
 * Callback for upload progress, given as a fraction from 0 to 1 by FileRequestBody during each
 * read of the file.
 */
package upload;

public interface UploadProgressListener {
    void onProgress(float progress);
}
