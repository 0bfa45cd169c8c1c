/*
 * Looks up the byte size recorded for a content uri in one coroutine step. invoke builds a fresh
 * instance through create and runs invokeSuspend. invokeSuspend queries the content resolver and
 * reads the size column of the first row as a long. The result is that value boxed as Long, or
 * null when the resolver returns no cursor. The cursor is closed on every path, and read errors
 * are rethrown after closing.
 */
package app.files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.io.Closeable;
import kotlin.io.CloseableKt;

@DebugMetadata(c = "plus.adaptive.goatchat.core.util.FileUtilKt$getFileSize$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class FileSizeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;
  public final Uri uri;

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FileSizeLoader) (Object) this.create((CoroutineScope) scope, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    Long num = null;
    Closeable closeable = this.context.getContentResolver().query(this.uri, null, null, null,
        null);
    if (closeable != null) {
      Throwable failure = null;

      try {
        Cursor cursor = (Cursor) closeable;
        int sizeIndex = cursor.getColumnIndex("_size");
        cursor.moveToFirst();
        // getLong yields a primitive that autoboxes into num; this is the only assignment, so a
        // non-null result always came from the cursor.
        num = cursor.getLong(sizeIndex);
      } catch (Throwable e) {
        failure = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(closeable, failure);
      }
    }

    return num;
  }

  public FileSizeLoader(Context context, Uri uri, Continuation continuation) {
    super(2, continuation);
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation) (new FileSizeLoader(this.context, this.uri, (Continuation) continuation));
  }
}
