package app.solrolio;

import androidx.activity.result.l_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.x0;

import app.callbacks.SwitchCallback;

import ha.j_2;

import plus.adaptive.goatchat.data.model.goat.GoatAggregateSet;
import plus.adaptive.goatchat.data.model.goat.GoatSetTag;

import repository.GoatRepository;

/**
 * Holds the current goat filter and the goat list that follows it.
 */
public final class GoatFilterViewModel extends x0 {
    public final GoatRepository goatRepository;
    /**
     * A single filter slot holds either a type or a tag; setting one replaces the other.
     */
    public final i0_2<Object> filter;
    public final i_2 goats;

    public GoatFilterViewModel(GoatRepository goatRepository) {
        j_2.f(goatRepository, "goatRepository");
        this.goatRepository = goatRepository;
        i0_2<Object> filter = new i0_2<>();
        this.filter = filter;
        // Reloads the goats whenever a new type or tag is set as the filter
        this.goats = l_2.g(androidx.activity.o_2.t(filter, new SwitchCallback(14, this)), androidx.activity.o_2.p(this));
    }

    public final void setTypeFilter(GoatAggregateSet.Type type) {
        this.filter.k(type);
    }

    public final void setTagFilter(GoatSetTag tag) {
        this.filter.k(tag);
    }
}
