// Stand-in for androidx's GridLayoutManager: lays a RecyclerView's items out in that many columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Nothing checks that spanCount is at least 1, unlike androidx, which throws
     * IllegalArgumentException.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
