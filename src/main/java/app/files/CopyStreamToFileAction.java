/*
 * Copies every byte of an input stream into a file on disk as one coroutine step, then closes both
 * streams. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * invokeSuspend opens the file, pumps the data through a 4096-byte buffer, flushes, and closes the
 * output before the input. Any failure is rethrown unchanged once both streams are closed.
 */
package app.files;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.io.CloseableKt;

/**
 * Coroutine body that copies a stream into a file and closes both.
 */
@DebugMetadata(c = "plus.adaptive.goatchat.core.util.FileUtilKt$copyStreamToFile$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class CopyStreamToFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
  // Source stream; invokeSuspend reads it to the end and closes it, so it cannot be read again
  // afterwards.
  public final InputStream input;
  public final File file;

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((CopyStreamToFileAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      kotlin.ResultKt.throwOnFailure(result);
      InputStream input = this.input;
      Throwable inputFailure = null;

      try {
        // Opening the file truncates or creates it; if this throws, the outer finally still closes
        // the input.
        FileOutputStream output = new FileOutputStream(this.file);
        Throwable outputFailure = null;

        try {
          byte[] buffer = new byte[4096];
          int bytesRead;

          // read returns -1 at end of stream, which ends the loop; for example, 10000 bytes arrive
          // as writes of 4096, 4096 and 1808.
          while ((bytesRead = input.read(buffer)) >= 0) {
            output.write(buffer, 0, bytesRead);
          }

          output.flush();
        } catch (Throwable e) {
          outputFailure = e;
          throw e;
        } finally {
          // closeFinally closes the output; when the body failed, it attaches any close error to
          // that failure as suppressed rather than replacing it.
          CloseableKt.closeFinally(output, outputFailure);
        }
      } catch (Throwable e) {
        inputFailure = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(input, inputFailure);
      }

      return Unit.INSTANCE;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public CopyStreamToFileAction(InputStream input, File file, Continuation continuation) {
    super(2, continuation);
    this.input = input;
    this.file = file;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation) (new CopyStreamToFileAction(this.input, this.file, (Continuation) continuation));
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
