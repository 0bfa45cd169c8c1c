/*
 * Calls GenerateImageViewModel.generateImages twice on a view model built over MyAIRepository and
 * StubBackend. After each call the test waits until loading is over and new URLs are present, then
 * compares the two lists.
 */
package app.imagegen

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.MyAIRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class GenerateImageViewModelTest {
    private val backend = StubBackend()
    private val viewModel = GenerateImageViewModel(MyAIRepository(backend.koin.get(), backend.db.userGoatDao()))

    @After
    fun close() = backend.close()

    /** A cover is generated from a prompt; a second generation adds its images to the first ones. */
    @Test
    fun coversAreGeneratedAndAdded() {
        viewModel.generateImages("a goat on a mountain at sunrise")
        MainLooper.runUntil { viewModel.isLoadingLiveData.value == false && viewModel.imageUrlsLiveData.value!!.isNotEmpty() }
        val first = viewModel.imageUrlsLiveData.value!!

        viewModel.generateImages("a goat reading a book")
        MainLooper.runUntil { viewModel.imageUrlsLiveData.value!!.size > first.size && viewModel.isLoadingLiveData.value == false }
        // The first list must remain an unchanged prefix of the second: if the first call gave two
        // URLs, take(2) of the combined list must equal exactly those two, in the same order.
        assertEquals(first, viewModel.imageUrlsLiveData.value!!.take(first.size))
        assertNull(viewModel.errorLiveData.value)
    }
}
