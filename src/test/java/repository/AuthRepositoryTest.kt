/*
 * Tests sign-in through AuthRepository, using the stub's APIs, the Preferences store shared with
 * StubBackend and its user DAO. StubBackend has already signed a user in, so each test starts with
 * an auth_token stored. The tests check what authorize writes over or next to it.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plus.adaptive.bridelin.core.data.model.Device

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val backend = StubBackend()
    private val repository = AuthRepository(backend.koin.get(), backend.koin.get(), backend.prefs, backend.db.userDao())
    /**
     * A fixed device description; its values only have to be accepted by the stub's auth call.
     */
    private val device = Device(
        "device-1", "Google", "Pixel", Device.Type.PHONE, "en-US", null, "android", "15",
        "1.0", 1, null, null, null, null, null, null
    )

    @After
    fun close() = backend.close()

    /** Signing in against the stub keeps the new token as "auth_token" and the generated user id. */
    @Test
    fun authorizeStoresToken() {
        // The token StubBackend stored, kept to prove that authorize writes a different one.
        val previous = backend.prefs.getString("auth_token")
        // The same no-key remove call StubBackend.close makes, issued so authorize starts without
        // the earlier stored values.
        backend.prefs.remove()
        runBlocking { assertTrue(repository.authorize(device).isSuccess) }
        val token = backend.prefs.getString("auth_token")
        assertNotNull(token)
        assertNotEquals(previous, token)
        assertFalse(backend.prefs.getString("user_id").isNullOrBlank())
    }

    /** A blank stored user id is replaced once, and the new id is kept for later sign-ins. */
    @Test
    fun blankUserIdIsReplacedAndKept() {
        // Whitespace only counts as blank for isNullOrBlank, which is the check the replacement is
        // judged by.
        backend.prefs.putString("user_id", "  ")
        runBlocking { repository.authorize(device) }
        val userId = backend.prefs.getString("user_id")
        assertFalse(userId.isNullOrBlank())
        // A second sign-in must reuse the id written by the first, not generate another.
        runBlocking { repository.authorize(device) }
        assertEquals(userId, backend.prefs.getString("user_id"))
    }
}
