/*
 * Upload progress callback. For each onProgress call, it launches a ProgressUpdateCoroutine in the
 * upload repository's scope with the progress value and the shared ref, data map, key and adapter.
 * onProgress returns at once and the coroutine does the update, so several progress calls start
 * several coroutines.
 */
package repository;

import java.util.Map;

import app.listeners.DispatchAdapter;
import kotlinx.coroutines.BuildersKt;
import upload.UploadProgressListener;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ProgressReporter implements UploadProgressListener {
   public final UploadRepository repository;
   public final ObjectRef ref;
   public final Map data;
   public final String key;
   public final DispatchAdapter adapter;

   @Override
   public final void onProgress(float progress) {
      ObjectRef ref = this.ref;
      Map data = this.data;
      String key = this.key;
      DispatchAdapter adapter = this.adapter;
      // The empty context and default start mean the launch uses the scope's own context, and
      // onProgress does not wait for the job.
      BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressUpdateCoroutine(ref, progress, data, key, adapter, null));
   }

   public ProgressReporter(UploadRepository repository, ObjectRef ref, Map data, String key, DispatchAdapter adapter) {
      this.repository = repository;
      this.ref = ref;
      this.data = data;
      this.key = key;
      this.adapter = adapter;
   }
}
