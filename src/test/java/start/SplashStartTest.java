/*
 * Robolectric tests of the launch path against the stub. They cover a normal start to the
 * dashboard, a deep link, signing in with no token or a rejected one, and the error dialog's retry
 * against a server that drops every connection. Each test builds SplashActivity and then reads its
 * view model, the intent it starts or the dialog it shows, waiting through Screens.await because
 * network replies reach the main looper later. The base URL property is JVM-wide, so the
 * failing-server test puts back its earlier value at the end.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.chat3.BrideLinDialog;
import app.dialog.ApkCheckViewModel;
import app.error.dialog.ErrorDialogFragment;
import app.network.BaseUrls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.data.model.AppLaunchData;
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;
import plus.adaptive.goatchat.ui.main.MainActivity;
import plus.adaptive.goatchat.ui.splash.SplashActivity;
import prefs.Preferences;
import stubs.StubServer;
import util.ResultUtils;

/** The launcher against the stub: sign-in, launch data, and the error dialog's retry. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /**
     * Waits until launchData holds a value whose content ResultUtils.getOrNull turns into launch
     * data. A null at either step keeps the wait going, up to the 20-second limit, after which
     * null is returned.
     */
    private static AppLaunchData launchData(SplashActivity splash) {
        ApkCheckViewModel vm = splash.getViewModel();
        return Screens.await(() -> vm.launchData.getValue() == null ? null
                : (AppLaunchData) ResultUtils.getOrNull(vm.launchData.getValue().content));
    }

    @Test
    public void startReachesTheDashboardWithItsThreeTabs() {
        StubServer.baseUrl();
        Screens.startProviders();
        StoreStandIn.useStoreWithoutPurchases();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must have put a parcelable under ai_assistant_goat in the intent it started.
        assertNotNull(next.getParcelableExtra("ai_assistant_goat"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        DashboardFragment dashboard = dashboard(main);
        assertNotNull(dashboard);
        assertEquals(3, dashboard.binding.vpDashboard.getAdapter().getItemCount());
        // The pager's current page must be the selected tab's ordinal. FragmentStateAdapter tags a
        // page's fragment "f" plus its item id, which by default is its position, so the wait
        // below looks for exactly that page.
        assertEquals(dashboard.selectedTab.ordinal(), dashboard.binding.vpDashboard.getCurrentItem());
        // The selected tab's page is shown: the pager has added its fragment.
        assertNotNull(Screens.await(() -> dashboard.getChildFragmentManager().findFragmentByTag("f" + dashboard.selectedTab.ordinal())));
    }

    /**
     * The dashboard sits one level down, inside a fragment the activity hosts. Each top-level
     * fragment's child manager is searched, but deeper levels are not.
     */
    private static DashboardFragment dashboard(MainActivity main) {
        return Screens.await(() -> {
            for (Fragment host : main.getSupportFragmentManager().getFragments()) {
                for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                    if (fragment instanceof DashboardFragment) {
                        return (DashboardFragment) fragment;
                    }
                }
            }
            return null;
        });
    }

    /** A tapped goat link resolves to the splash, which passes it on: the dashboard opens that goat's chat. */
    @Test
    public void goatLinkOpensThatGoatsChat() {
        StubServer.baseUrl();
        Screens.startProviders();
        StoreStandIn.useStoreWithoutPurchases();
        // The link is built from the app's own string resource with "chef" as its argument, so the
        // test follows whatever URL that resource gives.
        Context app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.url_goat_chat_goat, "chef")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY keeps only activities whose filter has the DEFAULT category, which is
        // what an implicit start from a tapped link needs.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), resolved.activityInfo.name);

        Robolectric.buildActivity(SplashActivity.class, link).setup();
        DashboardFragment dashboard = dashboard(Robolectric.buildActivity(MainActivity.class, Screens.nextStarted()).setup().get());
        // The cast lets a null through, so await keeps polling until the dashboard's child manager
        // holds a fragment with that tag.
        BrideLinDialog chat = Screens.await(() -> (BrideLinDialog) dashboard.getChildFragmentManager().findFragmentByTag("BrideLinDialog"));
        // The goat passed to the chat must carry the nickname given in the link.
        assertEquals("chef", ((Goat) chat.requireArguments().getParcelable("extra_goat")).getNickname());
    }

    @Test
    public void withoutTokenSignsInThenLoadsLaunchData() {
        // A stub where nobody has signed in yet: it answers a call without a token with 401.
        StubServer.fresh();
        // fresh has pointed the property at a new stub. Later baseUrl calls in this JVM reuse that
        // stub while it answers.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // GET launch data answers 401 without a token; the splash signs in and loads again.
        AppLaunchData data = launchData(splash);
        assertNotNull(data);
        // A stored auth_token shows that the sign-in which followed the 401 saved its token.
        assertNotNull(new Preferences(splash).getString("auth_token"));
        assertEquals("GoatChat Assistant", data.getAiAssistantGoat().getName());
    }

    @Test
    public void rejectedTokenIsReplacedBySigningInAgain() {
        StubServer.baseUrl();
        // The stale token is stored before the splash is built, so the splash's first request
        // carries it.
        new Preferences(RuntimeEnvironment.getApplication()).put("auth_token", "stale-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(launchData(splash));
        String token = new Preferences(splash).getString("auth_token");
        assertNotNull(token);
        // Signing in again must have replaced the stored value, not just kept it.
        assertNotEquals("stale-token", token);
    }

    @Test
    public void serverDownShowsErrorDialogWhoseRetryLoadsAgain() throws Exception {
        // Kept so the finally block can restore it. Otherwise later tests would find this dead URL
        // and baseUrl would start another stub.
        String previous = System.getProperty(BaseUrls.PROPERTY);
        AtomicInteger connections = new AtomicInteger();
        // A server that takes each connection and closes it at once: every request fails.
        try (ServerSocket down = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Thread acceptor = new Thread(() -> {
                while (!down.isClosed()) {
                    // Each accepted socket is closed by try-with-resources before any request is
                    // read. Once the server socket closes, accept throws and the thread ends.
                    try (Socket socket = down.accept()) {
                        connections.incrementAndGet();
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            // As a daemon the acceptor never keeps the JVM alive.
            acceptor.setDaemon(true);
            acceptor.start();
            System.setProperty(BaseUrls.PROPERTY, "http://127.0.0.1:" + down.getLocalPort() + "/");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            ErrorDialogFragment dialog = Screens.dialog(splash, ErrorDialogFragment.class);
            assertNotNull(dialog);
            TextView retry = dialog.requireView().findViewById(R.id.tv_btn_action);
            assertEquals(splash.getString(R.string.try_again), retry.getText().toString());
            // The count taken before the click lets the next wait prove that the retry opened a
            // new connection, not that an earlier one was counted.
            int before = connections.get();
            retry.performClick();
            assertNotNull(Screens.await(() -> connections.get() > before ? Boolean.TRUE : null));
            // A dialog instance other than the first shows that the retried request failed again
            // and was reported again.
            assertTrue(Screens.await(() -> Screens.shown(splash, ErrorDialogFragment.class) != null
                    && Screens.shown(splash, ErrorDialogFragment.class) != dialog ? Boolean.TRUE : null));
        } finally {
            // A null earlier value means the property was unset, and setProperty does not accept
            // null, so the property is cleared instead.
            if (previous == null) {
                System.clearProperty(BaseUrls.PROPERTY);
            } else {
                System.setProperty(BaseUrls.PROPERTY, previous);
            }
        }
    }
}
