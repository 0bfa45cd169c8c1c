/*
 * Two helpers for tests whose code runs on Robolectric's paused main looper. runUntil drains the
 * looper, delayed tasks included, and re-tests a condition in a loop. firstPage builds on it to
 * collect paged data the way a RecyclerView adapter would, with a paging differ that dispatches on
 * the main thread.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowLooper

/**
 * Test support for view models: their coroutines run on the main looper (viewModelScope), which
 * Robolectric runs only when asked, while the stub answers on OkHttp's threads.
 */
object MainLooper {
    /** Runs the main looper's tasks, delayed ones too, until [done] holds; fails after [timeoutMs]. */
    fun runUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        // A wall-clock deadline; the check below throws IllegalStateException once it has passed.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Delayed tasks run now as well, so work the code under test posts with a delay cannot
            // stall the loop.
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
            // The condition is tested after each drain, so a condition that is already true
            // returns after one pass.
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
            // Gives the stub's threads time to answer and post new work before the next drain.
            Thread.sleep(10)
        }
    }

    /** The items of the first non-empty page that [data] delivers, read as a list adapter would. */
    fun <T : Any> firstPage(data: LiveData<PagingData<T>>): List<T> {
        // Both dispatchers are Main, so the differ only makes progress while runUntil drains the
        // looper.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<T>() {
                // Identity for items and equals for contents; only the final snapshot is read.
                override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
                override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            },
            object : ListUpdateCallback {
                // The update callbacks do nothing, because no view is kept in sync.
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main,
            Dispatchers.Main,
        )
        val scope = MainScope()
        // Each emission is submitted in its own coroutine, since submitData suspends while it
        // collects that PagingData.
        val observer = Observer<PagingData<T>> { scope.launch { differ.submitData(it) } }
        data.observeForever(observer)
        try {
            // A count above zero means the first non-empty page has loaded; a source that stays
            // empty ends in the timeout.
            runUntil { differ.itemCount > 0 }
            return differ.snapshot().items
        } finally {
            data.removeObserver(observer)
            scope.cancel()
        }
    }
}
