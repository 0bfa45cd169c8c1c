/*
 * Builds, per test, what the repositories need: Robolectric's Application, Preferences, an
 * in-memory Room AppDatabase and a private Koin container whose singles come from the app's own
 * definitions. Constructing it signs a fresh stub user in at once, so clients resolved from koin
 * afterwards run with that user's token. Tests reach everything through these fields and call
 * close to release the database and clear the preferences.
 */
package repository

import android.app.Application
import androidx.room.Room
import app.di.ApiServiceDefinition
import app.di.AppLaunchApiDefinition
import app.di.ChatApiSingleDefinition
import app.di.ChatApiV2SingleDefinition
import app.di.ChatApiV3SingleDefinition
import app.di.ChatApiV4SingleDefinition
import app.di.FeedApiDefinition
import app.di.FileChatApiDefinition
import app.di.GoatApiDefinition
import app.di.HttpClientDefinition
import app.di.MyAiApiDefinition
import app.di.UserApiDefinition
import app.network.api.AuthApi
import app.network.api.ChatApi
import app.network.api.SupportApi
import app.network.api.UploadApi
import base.BaseRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import plus.adaptive.bridelin.data.db.AppDatabase
import plus.adaptive.goatchat.data.model.AuthCredentials
import prefs.Preferences
import stubs.StubServer
import java.util.UUID

/**
 * Test support: the app's API clients as its own Koin definitions build them (one OkHttpClient with
 * AuthInterceptor, Gson from GsonProvider), pointed at the stub server; an in-memory AppDatabase;
 * and a new stub user signed in the way AuthRepository.authorize does it (POST auth, token kept
 * in Preferences as "auth_token").
 */
class StubBackend {
    val context: Application = RuntimeEnvironment.getApplication()
    val prefs = Preferences(context)
    /**
     * allowMainThreadQueries lets tests call DAOs directly from the test thread.
     */
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * A standalone koinApplication rather than startKoin, so this container is not registered in
     * the global context.
     */
    val koin: Koin = run {
        // Called before the module is built, with its result dropped; no URL is passed to the
        // definitions here.
        StubServer.baseUrl()
        koinApplication {
            modules(module {
                // The same Preferences instance as the field, so whatever init or a test writes is
                // what the clients see.
                single { prefs }
                // Koin singles are created on first get, not here; init's get<AuthApi> is the
                // first resolution.
                single { HttpClientDefinition.INSTANCE.invoke(this, it) }
                single { UserApiDefinition.INSTANCE.invoke(this, it) }
                single { AppLaunchApiDefinition.INSTANCE.invoke(this, it) }
                single { GoatApiDefinition.INSTANCE.invoke(this, it) }
                single { FeedApiDefinition.INSTANCE.invoke(this, it) }
                single { FileChatApiDefinition.INSTANCE.invoke(this, it) }
                single { MyAiApiDefinition.INSTANCE.invoke(this, it) }
                single { ApiServiceDefinition.INSTANCE.invoke(this, it) }
                // Each cast sets the type the single is registered under, which is the type
                // repositories and init ask Koin for.
                single { ChatApiSingleDefinition.INSTANCE.invoke(this, it) as SupportApi }
                single { ChatApiV2SingleDefinition.INSTANCE.invoke(this, it) as AuthApi }
                single { ChatApiV3SingleDefinition.INSTANCE.invoke(this, it) as ChatApi }
                single { ChatApiV4SingleDefinition.INSTANCE.invoke(this, it) as UploadApi }
            })
        }.koin
    }

    /**
     * Runs after the property initializers above, so prefs and koin are ready.
     */
    init {
        runBlocking {
            // A random UUID per instance, so every StubBackend signs in as a new user.
            val credentials = AuthCredentials(UUID.randomUUID().toString(), "android", "15", null, null)
            // An anonymous BaseRepository is created only to reach safeCall; the lambda's argument
            // is forwarded to login.
            val auth = object : BaseRepository() {}
                .safeCall { koin.get<AuthApi>().login(credentials, it) }
                .getOrThrow()
            prefs.put("auth_token", auth.token)
        }
    }

    fun close() {
        db.close()
        // The no-key remove, the same call AuthRepositoryTest uses to empty the store before
        // signing in.
        prefs.remove()
    }
}
