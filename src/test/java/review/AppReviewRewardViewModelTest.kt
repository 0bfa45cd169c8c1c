/*
 * Builds the review-reward view model on an AppRepository wired to the stub and drives the main
 * looper until loading has ended and an example is present. The request starts without any call
 * from the test, so constructing the view model is enough.
 */
package review

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AppRepository
import repository.StubBackend
import repository.MainLooper

@RunWith(RobolectricTestRunner::class)
class AppReviewRewardViewModelTest {
    /** Opening the screen asks the server for an example review and shows it. */
    @Test
    fun exampleReviewIsGeneratedOnOpen() {
        val backend = StubBackend()
        val viewModel = AppReviewRewardViewModel(AppRepository(backend.koin.get()))
        // Waits on both values, so the test proceeds only once the request has finished and its
        // result is published.
        MainLooper.runUntil { viewModel.loading.value == false && viewModel.example.value != null }

        // The example review text from the stub must begin with this fixed phrase.
        assertTrue(viewModel.example.value!!.review.text!!.startsWith("GoatChat is great!"))
        assertEquals(false, viewModel.loading.value)
        backend.close()
    }
}
