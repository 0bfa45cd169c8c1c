package app.assistant.fileviewer;

import androidx.lifecycle.c1_2;

/**
 * Supplies the fragment's view model on first use, scoped to the given store owner.
 */
public final class ViewModelInitializer extends ha.k_2 implements ga.a_2 {

    public final c1_2 owner;

    @Override
    public final Object invoke() {
        ha.d_2 modelClass = ha.s_2.a(AIFileViewerViewModel.class);
        return androidx.activity.o_2.o(this.owner, null, modelClass, null);
    }

    public ViewModelInitializer(c1_2 owner) {
        super(0);
        this.owner = owner;
    }
}
