/*
 * Looks up the display name of a content uri in one coroutine step. invoke creates a fresh
 * instance via create and runs invokeSuspend. invokeSuspend queries the context's content resolver
 * and reads the name column from the first row. The result is that string, or null when the
 * resolver returns no cursor. The cursor is closed on every path, and a failure while reading is
 * rethrown after closing.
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

@DebugMetadata(c = "plus.adaptive.goatchat.core.util.FileUtilKt$getFileName$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class FileNameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;
  public final Uri uri;

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FileNameLoader) (Object) this.create((CoroutineScope) scope, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    Object fileName = null;
    // A null projection asks for all columns, so the name column is located below by its string
    // key.
    Closeable closeable = this.context.getContentResolver()
        .query(this.uri, null, null, null, null);
    if (closeable != null) {
      Throwable failure = null;

      try {
        Cursor cursor = (Cursor) closeable;
        int nameIndex = cursor.getColumnIndex("_display_name");
        cursor.moveToFirst();
        fileName = cursor.getString(nameIndex);
      } catch (Throwable e) {
        failure = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(closeable, failure);
      }
    }

    return fileName;
  }

  public FileNameLoader(Context context, Uri uri, Continuation continuation) {
    super(2, continuation);
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation) (new FileNameLoader(this.context, this.uri, (Continuation) continuation));
  }

}
