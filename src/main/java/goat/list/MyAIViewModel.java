/*
 * Exposes the repository's LiveData of the current user's AI for MyAIFragment to observe.
 */
package goat.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import plus.adaptive.bridelin.data.model.goat.UserGoat;

import repository.MyAIRepository;

/* ------------------------------------------------------------------ */
/** Holds the current user's AI */
/* ------------------------------------------------------------------ */
public final class MyAIViewModel extends ViewModel {

    public final LiveData<UserGoat> user;

    /* ---------------------------------------------------------------------- */
    /*  Constructor                                                           */
    /* ---------------------------------------------------------------------- */
    public MyAIViewModel(MyAIRepository myAIRepository)
    {
        super();
        // Fetched once at construction, and the field is final, so observers see this same
        // LiveData for the ViewModel's whole lifetime.
        this.user = myAIRepository.getCurrentUserGoat();
    }
}
