package app.files;

import android.content.Context;
import android.net.Uri;

import aa.d_2;

import wearable.data.w2_2;

import ca.e_2;
import ca.h_2;

import ga.p_2;

import kotlinx.coroutines.d0_2;

import w9.i_2;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Coroutine body that copies a stream into a content uri; yields null when the uri cannot be opened.
 */
@e_2(c = "plus.adaptive.goatchat.core.util.FileUtilKt$copyStreamToFile$4", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class CopyStreamToUriAction extends h_2 implements p_2 {
  public final InputStream input;
  public final Context context;
  public final Uri uri;

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((CopyStreamToUriAction) (Object) this.a((d0_2) scope, (d_2) continuation))
        .k(i_2.a);
  }

  @Override
  public final Object k(Object result) {
    try {
      j5.a_2.C(result);
      InputStream input = this.input;
      Throwable inputFailure = null;

      i_2 copied;
      try {
        Uri uri = this.uri;
        // Mode "w" opens the target for writing; the resolver may return null, for example when no
        // provider serves the uri.
        OutputStream output = this.context.getContentResolver().openOutputStream(uri, "w");
        if (output != null) {
          Throwable outputFailure = null;

          try {
            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = input.read(buffer)) >= 0) {
              output.write(buffer, 0, bytesRead);
            }

            output.flush();
          } catch (Throwable e) {
            outputFailure = e;
            throw e;
          } finally {
            w2_2.m(output, outputFailure);
          }

          copied = i_2.a;
        } else {
          // A null result tells the caller nothing was written; the input is still closed below.
          copied = null;
        }
      } catch (Throwable e) {
        inputFailure = e;
        throw e;
      } finally {
        // The input stream is closed in every path, including when the output could not be opened.
        w2_2.m(input, inputFailure);
      }

      // Unit on success, null when the uri gave no stream; I/O failures propagate instead.
      return copied;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public CopyStreamToUriAction(Context context, Uri uri, InputStream input, d_2 continuation) {
    super(2, continuation);
    this.input = input;
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final d_2<i_2> a(Object value, d_2<?> continuation) {
    // Each resumption gets a fresh instance carrying the same context, uri and input.
    return (d_2) (new CopyStreamToUriAction(this.context, this.uri, this.input, (d_2) continuation));
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
