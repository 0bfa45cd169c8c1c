/*
 * Runs startup setup from a ContentProvider, whose onCreate Android calls before the Application's
 * onCreate. It first initializes WorkManager with a default Configuration, then the Crowdin SDK
 * allowing any network type. Every data method throws IllegalStateException, because the provider
 * is used only for its onCreate.
 */
package plus.adaptive.goatchat.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.crowdin.platform.Crowdin;
import com.crowdin.platform.CrowdinConfig;
import com.crowdin.platform.data.remote.NetworkType;

@Keep
public final class GCWorkManagerInitializer extends ContentProvider {
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            Context it = context.getApplicationContext();
            if (it != null) {
                Configuration.Builder builder = new Configuration.Builder();
                // WorkManager.initialize throws if WorkManager is already initialized in the
                // process, so this must be the only place that initializes it.
                WorkManager.initialize(context, builder.build());
                Crowdin.init(it, new CrowdinConfig.Builder().withDistributionHash("YOUR_CROWDIN_DISTRIBUTION_HASH").withNetworkType(NetworkType.ALL).withUpdateInterval(900L).build());
            }
        }
        // Returns true even with no context, so the provider still counts as started although
        // setup was skipped.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}
