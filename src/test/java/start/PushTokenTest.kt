/*
 * Checks that a push token handed to MainActivity reaches the backend's device record. The Koin
 * OkHttpClient is replaced by the client HttpClientDefinition builds, with one extra interceptor
 * that copies every user-device response body. The test then walks the normal start from
 * SplashActivity to MainActivity and feeds it a finished Firebase task.
 */
package start

import android.provider.Settings
import app.di.HttpClientDefinition
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plus.adaptive.goatchat.ui.main.MainActivity
import plus.adaptive.goatchat.ui.splash.SplashActivity
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    /** A token from Firebase goes into the stub's device record (its answer to PUT user-device is the record it keeps). */
    @Test
    fun tokenReachesTheDeviceRecord() {
        StubServer.baseUrl()
        // The interceptor runs on OkHttp's threads while the test thread polls the list, so a
        // concurrent list is used.
        val records = CopyOnWriteArrayList<String>()
        loadKoinModules(module {
            single<OkHttpClient> {
                // peekBody reads up to 1 shl 16 = 65536 bytes without consuming the body, so the
                // app still reads the whole response itself.
                HttpClientDefinition.INSTANCE.invoke(this, it).newBuilder().addInterceptor { chain ->
                    chain.proceed(chain.request()).also { response ->
                        if (response.request.url.encodedPath.endsWith("/user-device")) records += response.peekBody(1L shl 16).string()
                    }
                }.build()
            }
        })
        // A phone has an ANDROID_ID (the record's deviceId); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        Screens.startProviders()
        useStoreWithoutPurchases()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, Screens.nextStarted()).setup().get()

        main.onTokenComplete(Tasks.forResult("push-token-1"))
        // await returns null after 20 seconds without a record, and JSONObject then throws instead
        // of asserting.
        val record = Screens.await { records.firstOrNull() }
        assertEquals("push-token-1", JSONObject(record).getJSONObject("data").getString("fcmRegistrationToken"))
    }
}
