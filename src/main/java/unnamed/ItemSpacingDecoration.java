/*
 * Base item decoration whose attach and draw hooks are empty and whose getItemOffsets sets all
 * four offsets of outRect to zero; subclasses override the hooks they need.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSpacingDecoration {

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerState state) {
        ((ItemLayoutParams) view.getLayoutParams()).viewHolder
                       .layoutPosition();
        outRect.set(0, 0, 0, 0);
    }

    public void onDraw(@NonNull Canvas c) {
    }

}
