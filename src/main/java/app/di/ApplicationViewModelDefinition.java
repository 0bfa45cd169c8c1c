package app.di;

import android.app.Application;
import share.ShareViewModel;

/**
 * Factory building the share view model from the resolved Application; parameters are ignored.
 */
public final class ApplicationViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final ApplicationViewModelDefinition INSTANCE = new ApplicationViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new ShareViewModel((Application) viewModel.a(null, ha.s_2.a(Application.class), null));
    }

    public ApplicationViewModelDefinition() {
        super(2);
    }
}
