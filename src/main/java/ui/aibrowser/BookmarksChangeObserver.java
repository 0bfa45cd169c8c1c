package ui.aibrowser;

/**
 * Ignores the new list value and reruns the filter, which reads the current values itself.
 */
public final class BookmarksChangeObserver extends ha.k_2 implements ga.l_2 {
    public final ga.a_2<w9.i_2> callback;

    public BookmarksChangeObserver(BookmarkFilter bookmarkFilter) {
        super(1);
        this.callback = bookmarkFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        this.callback.invoke();
        return w9.i_2.a;
    }
}
