package plus.adaptive.goatchat.ui.myai.edit.bio;

import androidx.activity.o_2;
import androidx.lifecycle.c1_2;

import app.assistant.editbio.EditMyAIBioViewModel;

import ga.a_2;

import ha.d_2;
import ha.k_2;
import ha.s_2;

/**
 * Supplies the EditMyAIBioViewModel for the owner passed in. EditMyAIBioFragment passes itself.
 */
public final class ViewModelResolver extends k_2 implements a_2 {
    public final c1_2 owner;

    public ViewModelResolver(c1_2 owner) {
        super(0);
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        d_2 viewModelClass = s_2.a(EditMyAIBioViewModel.class);
        return o_2.o(owner, null, viewModelClass, null);
    }
}
