package app.files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import aa.d_2;

import wearable.data.w2_2;

import ca.e_2;
import ca.h_2;

import ga.p_2;

import kotlinx.coroutines.d0_2;

import w9.i_2;

import java.io.Closeable;

@e_2(c = "plus.adaptive.goatchat.core.util.FileUtilKt$getFileName$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class FileNameLoader extends h_2 implements p_2 {
  public final Context context;
  public final Uri uri;

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FileNameLoader) (Object) this.a((d0_2) scope, (d_2) continuation))
        .k(i_2.a);
  }

  @Override
  public final Object k(Object result) {
    j5.a_2.C(result);
    Object fileName = null;
    // The query may return null, in which case the name is null.
    Closeable closeable = this.context.getContentResolver()
        .query(this.uri, null, null, null, null);
    if (closeable != null) {
      Throwable failure = null;

      try {
        Cursor cursor = (Cursor) closeable;
        // Returns -1 when the provider has no display name column, and getString with that index
        // then throws.
        int nameIndex = cursor.getColumnIndex("_display_name");
        // The result of moveToFirst is ignored, so an empty cursor makes getString fail instead of
        // yielding null.
        cursor.moveToFirst();
        fileName = cursor.getString(nameIndex);
      } catch (Throwable e) {
        failure = e;
        throw e;
      } finally {
        // The cursor is closed whether or not reading the name succeeded.
        w2_2.m(closeable, failure);
      }
    }

    return fileName;
  }

  public FileNameLoader(Context context, Uri uri, d_2 continuation) {
    super(2, continuation);
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final d_2<i_2> a(Object value, d_2<?> continuation) {
    return (d_2) (new FileNameLoader(this.context, this.uri, (d_2) continuation));
  }

}
