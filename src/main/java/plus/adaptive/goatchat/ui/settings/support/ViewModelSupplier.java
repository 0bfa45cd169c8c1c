package plus.adaptive.goatchat.ui.settings.support;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import contactus.ContactUsViewModel;

import ha.d_2;
import ha.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model for the lazy field; the view model is scoped to the given owner, so the
 * same instance comes back while that owner is alive.
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    public final c1_2 owner;

    public ViewModelSupplier(c1_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        d_2 viewModelClass = s_2.a(ContactUsViewModel.class);
        return o_2.o(this.owner, null, viewModelClass, null);
    }
}
