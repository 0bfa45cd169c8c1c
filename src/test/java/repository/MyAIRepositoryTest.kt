/*
 * Creates a My AI through MyAIRepository and checks that getMyAI returns it from the local
 * user-goat table. It then updates the name and reads it back from there.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.data.model.goat.NewUserGoat

@RunWith(RobolectricTestRunner::class)
class MyAIRepositoryTest {
    private val backend = StubBackend()
    private val repository = MyAIRepository(backend.koin.get(), backend.db.userGoatDao())

    /** A created My AI is stored as the local goat, and an update replaces it there. */
    @Test
    fun createdBotIsStoredLocallyAndUpdated() {
        runBlocking {
            // The nickname gets a nanoTime suffix, so each run uses a different one.
            val created = repository.createMyAI(NewUserGoat(name = "Baker", nickname = "baker" + System.nanoTime(), description = "Bakes")).getOrThrow()
            assertEquals(created, repository.getMyAI())

            // Only the name is given in the update, and only the name is read back.
            repository.updateMyAI(created.id, NewUserGoat(name = "Master Baker")).getOrThrow()
            assertEquals("Master Baker", repository.getMyAI()!!.name)
        }
        backend.close()
    }
}
