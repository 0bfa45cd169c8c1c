package app.db.dao;

import plus.adaptive.bridelin.data.model.User;

/**
 * Data access for the stored User rows.
 */
public interface UserDao {

    void deleteAll();

    void insert(User user);

    j1.s_2 observeUser();

    void update(User user);

    User getUser();
}
