/*
 * Shows a list of locales as tappable rows followed by one cancel row, and forwards taps to a
 * LanguageSelectionListener. The item count is the locale count plus one. getItemViewType marks
 * positions inside the locale list as 1 and the rest as 2, and onCreateViewHolder maps 1 to a
 * language row and anything else to the cancel row. Both row kinds inflate the same item layout.
 * The listener field is read only when a row is tapped, so it may be set after the adapter is
 * built.
 */
package bridelin.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ClickBinder;

import app.ui.binding.AppLanguageItemBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.R;

import kotlin.collections.CollectionsKt;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    /**
     * The adapter never notifies itself when this list changes; the language dialog clears it,
     * adds all locales and then calls notifyDataSetChanged.
     */
    public final ArrayList locales = new ArrayList();
    /**
     * May stay null; taps on either row kind then do nothing.
     */
    public LanguageSelectionListener listener;

    public interface LanguageSelectionListener {
        void onCancel();

        void onLanguageSelected(Locale locale);
    }

    public abstract static class BaseLanguageViewHolder extends RecyclerView.ViewHolder {
        public BaseLanguageViewHolder(TextView view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseLanguageViewHolder baseLanguageViewHolder = (BaseLanguageViewHolder) holder;
        // getOrNull gives null for the cancel row's position, which together with the holder check
        // leaves that row untouched here.
        Locale locale = (Locale) CollectionsKt.getOrNull(this.locales, position);
        if ((baseLanguageViewHolder instanceof LanguageViewHolder) && locale != null) {
            LanguageViewHolder languageViewHolder = (LanguageViewHolder) baseLanguageViewHolder;
            TextView root = languageViewHolder.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // A new click handler is bound on every bind, capturing the locale now at this
            // position of the recycled row.
            ClickBinder.bind(root, new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    LanguageListAdapter.LanguageSelectionListener languageSelectionListener = LanguageListAdapter.this.listener;
                    if (languageSelectionListener != null) {
                        languageSelectionListener.onLanguageSelected(locale);
                    }
                    return Unit.INSTANCE;
                }
            });
            root.setText(displayName(locale));
        }
    }

    // The row's label: the locale's name in its own language with a capital first letter, e.g.
    // "Español" for es.
    private static String displayName(Locale locale) {
        String name = locale.getDisplayName(locale);
        // An empty name is returned as is, since substring(0, 1) needs at least one character.
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            return new LanguageViewHolder(AppLanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
        return new CancelViewHolder(AppLanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // For example, 3 locales give 4 items: positions 0 to 2 are languages and position 3 is
        // the cancel row.
        return this.locales.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // positions outside the locale list are the cancel row
        return (position >= 0 && position < this.locales.size() ? 1 : 0) == 0 ? 2 : 1;
    }

    /**
     * Its click handler and text are set once in the constructor, so onBindViewHolder has nothing
     * to do for it.
     */
    public final class CancelViewHolder extends BaseLanguageViewHolder {
        public CancelViewHolder(AppLanguageItemBinding binding) {
            super(binding.getRoot());
            TextView root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Intrinsics.checkNotNullExpressionValue(root, "_init_$lambda$0");
            ClickBinder.bind(root, new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    LanguageListAdapter.LanguageSelectionListener languageSelectionListener = LanguageListAdapter.this.listener;
                    if (languageSelectionListener != null) {
                        languageSelectionListener.onCancel();
                    }
                    return Unit.INSTANCE;
                }
            });
            root.setText(root.getResources().getString(R.string.cancel));
        }
    }

    public final class LanguageViewHolder extends BaseLanguageViewHolder {
        public final AppLanguageItemBinding binding;

        public LanguageViewHolder(AppLanguageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
        }
    }
}
