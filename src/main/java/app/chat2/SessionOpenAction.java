/*
 * A no-argument function object, bound to an adapter and a session, that opens the session when
 * invoked. It reaches the host AIAssistantFragment through the adapter's listener, and does
 * nothing if that listener is null. Bot sessions with one fixed bot id open the chat at once.
 * Other bot sessions open BrideLinDialog if the session is not premium or the subscription is
 * active, and otherwise react to the subscription state. File and URL sessions are converted to a
 * bookmark and opened by the fragment.
 */
package app.chat2;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import app.assistant.AIAssistantFragment;
import app.assistant.FragmentDismissListener;
import app.assistant.GoatSelectionListener;
import app.assistant.TaggedFragmentCallback;

import billing.BillingHelper;

import app.chat3.BrideLinDialog;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import plus.adaptive.goatchat.R;
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.chat.ChatSession;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import app.text.ToastHelper;

/**
 * Opens the clicked chat session according to its type.
 */
public final class SessionOpenAction extends Lambda implements Function0 {
    /**
     * Source of the listener that leads to the host fragment.
     */
    public final ChatSessionAdapter adapter;
    /**
     * Session to open; it is fixed at construction.
     */
    public final ChatSession session;

    @Override
    public final Object invoke() {
        ChatSessionAdapter.SessionListener listener = adapter.listener;
        if (listener != null) {
            // The listener is expected to be a FragmentDismissListener, whose fragment field is
            // the AIAssistantFragment that carries out every action below.
            FragmentDismissListener callback = (FragmentDismissListener) listener;
            int zeroCode = AIAssistantFragment.ZERO_CODE;
            AIAssistantFragment fragment = callback.fragment;
            ChatSession session = this.session;
            ChatSession.Type type = session.getType();
            int kind;
            if (type == null) {
                kind = -1;
            } else {
                // The type maps to 1 for BOT, 2 for FILE and 3 for URL for the cases below; a null
                // type becomes -1 and does nothing.
                switch (type) {
                    case BOT:
                        kind = 1;
                        break;
                    case FILE:
                        kind = 2;
                        break;
                    case URL:
                        kind = 3;
                        break;
                    default:
                        kind = -1;
                }
            }

            switch (kind) {
                case 1:
                    // Sessions with this one fixed bot id open the chat directly, with no
                    // subscription check.
                    if (Objects.equals(session.getBotId(), "d36649c4-c34d-4df0-95b6-37db5106e13f")) {
                        AIAssistantFragment.openChatSession(fragment, session, null, 2);
                        return Unit.INSTANCE;
                    }

                    GCSubscriptionState state = fragment.getBillingManager().getSubscriptionState();
                    // Objects.equals with Boolean.FALSE means a null isPremium counts as premium,
                    // so such a session needs an active subscription to proceed.
                    if (Objects.equals(session.isPremium(), Boolean.FALSE) || state == GCSubscriptionState.ACTIVE) {
                        String botId = session.getBotId();
                        // A null bot id means no dialog is shown.
                        if (botId != null) {
                            // The bot id reaches the dialog as the extra_goat_id argument.
                            Pair[] pairs = new Pair[]{new Pair("extra_goat_id", botId)};
                            Bundle bundle = BundleKt.bundleOf(pairs);
                            BrideLinDialog dialog = new BrideLinDialog();
                            dialog.setArguments(bundle);
                            // The callbacks are set before show, so they are in place before the
                            // dialog can call them.
                            dialog.taggedCallback = new TaggedFragmentCallback(fragment, 1);
                            dialog.dismissListener = new FragmentDismissListener(fragment, 2);
                            dialog.goatSelectionListener = new GoatSelectionListener(fragment);
                            dialog.show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(BrideLinDialog.class).getSimpleName());
                        }
                    } else {
                        // Blocked premium sessions: UNACKNOWLEDGED shows a toast if the fragment
                        // has a context, PENDING hands the pending purchase to the billing manager
                        // if there is an activity, INACTIVE shows the subscription offer, and any
                        // other state does nothing.
                        switch (state) {
                            case UNACKNOWLEDGED:
                                String notif = fragment.getString(R.string.notif_your_subscription_unacknowledged);
                                Context ctx = fragment.getContext();
                                if (ctx != null) {
                                    ToastHelper.show(ctx, notif);
                                }
                                break;
                            case PENDING:
                                FragmentActivity act = fragment.getActivity();
                                if (act != null) {
                                    fragment.getBillingManager().handlePendingPurchase(act);
                                }
                                break;
                            case INACTIVE:
                                BillingHelper.showSubscriptionOffer(fragment, fragment.getBillingManager(), null, null, 6);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2:
                    // A session that gives no bookmark is not opened.
                    AIBrowserBookmark bookmark = session.toAIBrowserBookmark();
                    if (bookmark != null) {
                        fragment.openFileBookmark(bookmark);
                    }
                    break;
                case 3:
                    bookmark = session.toAIBrowserBookmark();
                    if (bookmark != null) {
                        fragment.openBrowserBookmark(bookmark, null);
                    }
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches Function0.
     */
    public SessionOpenAction(ChatSessionAdapter adapter, ChatSession session) {
        super(0);
        this.adapter = adapter;
        this.session = session;
    }
}
