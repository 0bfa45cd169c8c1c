/*
 * Reacts to the language dialog's row taps: choosing a locale saves it and restarts from the
 * splash screen, and cancel closes the dialog.
 */
package bridelin.language;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import prefs.Preferences;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.ui.splash.SplashActivity;

public final class LanguageSwitchListener implements LanguageListAdapter.LanguageSelectionListener {
    public final LanguageSwitchDialogFragment fragment;

    public LanguageSwitchListener(LanguageSwitchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // bridelin.language.LanguageListAdapter.LanguageSelectionListener
    public final void onLanguageSelected(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        ((Preferences) this.fragment.viewModel.getValue()).setLocale(locale);
        // The locale is already saved here; if the fragment has no activity, nothing restarts and
        // the dialog stays open.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // Finishing the current activity after starting the splash one leaves the new screen
            // on top.
            activity.startActivity(new Intent(activity, (Class<?>) SplashActivity.class));
            activity.finish();
        }
    }

    @Override // bridelin.language.LanguageListAdapter.LanguageSelectionListener
    public final void onCancel() {
        this.fragment.dismiss();
    }
}
