package app.files;

import aa.d_2;

import wearable.data.w2_2;

import ca.e_2;
import ca.h_2;

import ga.p_2;

import kotlinx.coroutines.d0_2;

import w9.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Coroutine body that copies a stream into a file and closes both.
 */
@e_2(c = "plus.adaptive.goatchat.core.util.FileUtilKt$copyStreamToFile$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class CopyStreamToFileAction extends h_2 implements p_2 {
  public final InputStream input;
  public final File file;

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((CopyStreamToFileAction) (Object) a((d0_2) scope, (d_2) continuation)).k(i_2.a);
  }

  @Override
  public final Object k(Object result) {
    try {
      j5.a_2.C(result);
      InputStream input = this.input;
      Throwable inputFailure = null;

      try {
        FileOutputStream output = new FileOutputStream(this.file);
        Throwable outputFailure = null;

        try {
          // Copies in 4096-byte chunks until read returns a negative count; a zero-length read
          // just writes nothing and loops.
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
          // Closes the output and passes along any failure from the copy, so a close error doesn't
          // hide it.
          w2_2.m(output, outputFailure);
        }
      } catch (Throwable e) {
        inputFailure = e;
        throw e;
      } finally {
        // The input is closed even when opening the file fails, and the file is truncated or
        // created by the constructor.
        w2_2.m(input, inputFailure);
      }

      return i_2.a;
    } catch (Throwable e) {
      // Hands any checked exception from the I/O up to the coroutine without wrapping it.
      throw rethrow(e);
    }
  }

  public CopyStreamToFileAction(InputStream input, File file, d_2 continuation) {
    super(2, continuation);
    this.input = input;
    this.file = file;
  }

  @Override
  public final d_2<i_2> a(Object value, d_2<?> continuation) {
    // Each resumption gets a fresh instance with the same input and file.
    return (d_2) (new CopyStreamToFileAction(this.input, this.file, (d_2) continuation));
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
