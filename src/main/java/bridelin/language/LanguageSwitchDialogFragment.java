/*
 * Shows a dialog listing the app's locales so the user can switch language. onCreateView inflates
 * the layout and wires a LanguageListAdapter filled from AppLocales.locales, with a
 * LanguageSwitchListener and a LanguageDividerDecoration. It keeps the view binding until
 * onDestroyView clears it. The listener reaches back into this fragment for the Preferences object
 * and for dismissing the dialog.
 */
package bridelin.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.KeyboardAwareDialogFragment;

import app.di.AppLocales;


import prefs.Preferences;

import plus.adaptive.goatchat.databinding.DialogFragmentSwitchAppLanguageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import plus.adaptive.goatchat.R;
import androidx.viewbinding.ViewBindings;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class LanguageSwitchDialogFragment extends KeyboardAwareDialogFragment {
    public DialogFragmentSwitchAppLanguageBinding _binding;
    /**
     * Resolves Preferences from the fragment's Koin scope on first use and returns the same object
     * afterwards; SYNCHRONIZED makes concurrent first calls resolve it only once.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(LanguageSwitchDialogFragment.this).get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
        }
    });

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the darkened dialog theme; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Darkened);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout constraintLayout;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_fragment_switch_app_language, container, false);
        int id = R.id.rv_languages;
        // The list view is required; if the layout lacks it, inflation fails with a
        // NullPointerException naming the missing id.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_languages);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        this._binding = new DialogFragmentSwitchAppLanguageBinding((ConstraintLayout) view, recyclerView);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        LanguageListAdapter languageListAdapter = new LanguageListAdapter();
        List<Locale> list = AppLocales.locales;
        Intrinsics.checkNotNullParameter(list, "items");
        ArrayList arrayList = languageListAdapter.locales;
        // Replaces the adapter's locales with the configured list, then notifies because the
        // adapter does not do so itself.
        arrayList.clear();
        arrayList.addAll(list);
        languageListAdapter.notifyDataSetChanged();
        // Set before the adapter is attached; taps read it at click time.
        languageListAdapter.listener = new LanguageSwitchListener(this);
        recyclerView.setAdapter(languageListAdapter);
        recyclerView.addItemDecoration(new LanguageDividerDecoration());
        DialogFragmentSwitchAppLanguageBinding recentSetItemBinding = this._binding;
        Intrinsics.checkNotNull(recentSetItemBinding);
        constraintLayout = recentSetItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        this._binding = null;
    }
}
