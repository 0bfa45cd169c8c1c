/*
 * Copies an input stream into whatever a content uri points at, as one coroutine step, opening it
 * for writing through the context's content resolver. invoke builds a fresh instance via create
 * and runs invokeSuspend immediately. The result is Unit when the copy finished and null when the
 * resolver handed back no output stream. In both cases the input stream is closed before
 * returning, and any exception is rethrown after both streams are closed.
 */
package app.files;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.CloseableKt;

/**
 * Coroutine body that copies a stream into a content uri; yields null when the uri cannot be opened.
 */
@DebugMetadata(c = "plus.adaptive.goatchat.core.util.FileUtilKt$copyStreamToFile$4", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class CopyStreamToUriAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final InputStream input;
  public final Context context;
  public final Uri uri;

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((CopyStreamToUriAction) (Object) this.create((CoroutineScope) scope, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      kotlin.ResultKt.throwOnFailure(result);
      InputStream input = this.input;
      Throwable inputFailure = null;

      Unit copied;
      try {
        Uri uri = this.uri;
        // Mode "w" opens for writing; only a null return counts as not opened, while an exception
        // thrown here propagates after the input is closed.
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
            CloseableKt.closeFinally(output, outputFailure);
          }

          // Unit versus null is the only signal to callers of whether any data was written.
          copied = Unit.INSTANCE;
        } else {
          copied = null;
        }
      } catch (Throwable e) {
        inputFailure = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(input, inputFailure);
      }

      return copied;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Parameter order (context, uri, input) differs from field order, and create passes arguments in
  // this order, so both must change together.
  public CopyStreamToUriAction(Context context, Uri uri, InputStream input, Continuation continuation) {
    super(2, continuation);
    this.input = input;
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation) (new CopyStreamToUriAction(this.context, this.uri, this.input, (Continuation) continuation));
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
