/*
 * Runs AppRepository against the stub. A support case must be accepted, and the what's-new list
 * for a given build must contain only the newer entries, matched by title and in this order.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.SupportCase

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private val backend = StubBackend()
    private val repository = AppRepository(backend.koin.get())

    /** A support case is accepted, and "what's new" lists only what came after the given build. */
    @Test
    fun supportCaseAndWhatsNew() {
        runBlocking {
            // An empty attachment list is enough for the case to be accepted.
            assertTrue(repository.contactUs(SupportCase("Login", "It works", emptyList())).isSuccess)
            // 40 is the build passed in; only the entries the stub has after it are expected, in
            // this order.
            assertEquals(listOf("My AI", "File chat"), repository.fetchWhatsNew(40).getOrThrow().map { it.title })
        }
        backend.close()
    }
}
