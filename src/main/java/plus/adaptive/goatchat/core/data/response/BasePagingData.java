/*
 * Serializable contract for one page of results: its items plus page, size and total counts.
 */
package plus.adaptive.goatchat.core.data.response;

import java.io.Serializable;
import java.util.List;

public interface BasePagingData<T> extends Serializable {
    List<T> getItemList();

    int getPage();

    int getSize();

    int getTotal();
}
