/*
 * Declares UserGoat storage operations: single and bulk insert, update, deletion of all rows, a
 * single-entity read, and a LiveData of one UserGoat.
 */
package app.db.dao;

import java.util.List;

import plus.adaptive.bridelin.data.model.goat.UserGoat;
import androidx.lifecycle.LiveData;

public interface UserGoatDao {
    void update(UserGoat userGoat);

    void deleteAll();

    UserGoat getGoat();

    void insert(UserGoat userGoat);

    void insertAll(List<UserGoat> list);

    LiveData<UserGoat> observeGoats();
}
