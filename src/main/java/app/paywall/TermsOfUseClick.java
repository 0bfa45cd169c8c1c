/*
 * Handles a tap on the terms-of-use text. When invoked, it reads the terms URL from the fragment's
 * string resources and passes it, with the view's context, to ToastHelper.openUrl. If the view has
 * no context it does nothing. It returns Unit, as a Kotlin Function0 must.
 */
package app.paywall;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.text.ToastHelper;

import plus.adaptive.goatchat.R;

import kotlin.Unit;

public final class TermsOfUseClick extends Lambda implements Function0 {
    public final TextView view;
    public final SubscriptionPaywallFragment fragment;

    public TermsOfUseClick(TextView view, SubscriptionPaywallFragment fragment) {
        super(0);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Context context = view.getContext();
        if (context != null) {
            String url = fragment.getString(R.string.url_i_setting_terms_of_use);
            Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.url_i_setting_terms_of_use)");
            ToastHelper.openUrl(context, url);
        }

        return Unit.INSTANCE;
    }
}
