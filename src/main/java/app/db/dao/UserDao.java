/*
 * Declares User storage operations: delete all, insert, update, read one, observe via LiveData.
 */
package app.db.dao;

import plus.adaptive.goatchat.data.model.User;
import androidx.lifecycle.LiveData;

public interface UserDao {

    void deleteAll();

    void insert(User user);

    LiveData<User> observeUser();

    void update(User user);

    User getUser();
}
