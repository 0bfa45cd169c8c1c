package goat.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x0;

import plus.adaptive.goatchat.data.model.goat.UserGoat;

import repository.MyAIRepository;

/* ------------------------------------------------------------------ */
/** Holds the current user's AI */
/* ------------------------------------------------------------------ */
public final class MyAIViewModel extends x0 {

    public final LiveData<UserGoat> user;

    /* ---------------------------------------------------------------------- */
    /*  Constructor                                                           */
    /* ---------------------------------------------------------------------- */
    public MyAIViewModel(MyAIRepository myAIRepository)
    {
        super();
        // Exposes the repository's live data directly; observers see the repository's updates
        // without any copying here.
        this.user = myAIRepository.currentUserGoat;
    }
}
