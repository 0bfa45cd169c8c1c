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

@e_2(c = "plus.adaptive.goatchat.core.util.FileUtilKt$getFileSize$2", f = "FileUtil.kt", l = {}, m = "invokeSuspend")
public final class FileSizeLoader extends h_2 implements p_2 {
  public final Context context;
  public final Uri uri;

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FileSizeLoader) (Object) this.a((d0_2) scope, (d_2) continuation))
        .k(i_2.a);
  }

  @Override
  public final Object k(Object result) {
    j5.a_2.C(result);
    Long num = null;
    // A null cursor from the query yields a null size.
    Closeable closeable = this.context.getContentResolver().query(this.uri, null, null, null,
        null);
    if (closeable != null) {
      Throwable failure = null;

      try {
        Cursor cursor = (Cursor) closeable;
        // Returns -1 if the provider has no size column, which makes getLong throw.
        int sizeIndex = cursor.getColumnIndex("_size");
        // An empty cursor is not checked, so reading from it fails rather than returning null.
        cursor.moveToFirst();
        // Boxed so the coroutine can return null when no cursor was available.
        num = cursor.getLong(sizeIndex);
      } catch (Throwable e) {
        failure = e;
        throw e;
      } finally {
        // The cursor is closed on both the success and the failure path.
        w2_2.m(closeable, failure);
      }
    }

    return num;
  }

  public FileSizeLoader(Context context, Uri uri, d_2 continuation) {
    super(2, continuation);
    this.context = context;
    this.uri = uri;
  }

  @Override
  public final d_2<i_2> a(Object value, d_2<?> continuation) {
    return (d_2) (new FileSizeLoader(this.context, this.uri, (d_2) continuation));
  }
}
