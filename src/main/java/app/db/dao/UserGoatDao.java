package app.db.dao;

import java.util.List;

import j1.s_2;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

/**
 * getGoat returns a single UserGoat, and observeGoats emits whenever the table changes.
 */
public interface UserGoatDao {
    void delete(UserGoat userGoat);

    void deleteAll();

    UserGoat getGoat();

    void insert(UserGoat userGoat);

    void insertAll(List<UserGoat> list);

    s_2 observeGoats();
}
