package app.di;

import app.syvevik.GoatMessageImagesViewModel;
import repository.FileRepository;

/**
 * Factory building the goat message images view model from the resolved file repository.
 */
public final class LoginViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new GoatMessageImagesViewModel((FileRepository) viewModel.a(null, ha.s_2.a(FileRepository.class), null));
    }

    public LoginViewModelDefinition() {
        super(2);
    }
}
