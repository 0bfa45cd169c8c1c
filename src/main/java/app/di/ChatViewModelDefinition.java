package app.di;

import app.imagegen.GenerateImageViewModel;
import repository.MyAIRepository;

/**
 * Factory building the image generation view model from the resolved AI repository.
 */
public final class ChatViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final ChatViewModelDefinition INSTANCE = new ChatViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new GenerateImageViewModel((MyAIRepository) viewModel.a(null, ha.s_2.a(MyAIRepository.class), null));
    }

    public ChatViewModelDefinition() {
        super(2);
    }
}
