package app.di;

import android.app.Application;
import chat.image.share.ShareImageViewModel;
import repository.FileRepository;

/**
 * Factory for the share image view model; Application comes before the file repository.
 */
public final class NotificationViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final NotificationViewModelDefinition INSTANCE = new NotificationViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new ShareImageViewModel((Application) viewModel.a(null, ha.s_2.a(Application.class), null),
                (FileRepository) viewModel.a(null, ha.s_2.a(FileRepository.class), null));
    }

    public NotificationViewModelDefinition() {
        super(2);
    }
}
