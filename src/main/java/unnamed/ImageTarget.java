/*
 * Base image-load target whose hooks do nothing by default: the suspend hooks return Unit at once
 * and getRequestState returns null. Subclasses may override any subset of them.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.Unit;

public abstract class ImageTarget {
    public void onStart() {
    }

    public Object loadSuspend(ImageLoadRequest request, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public RequestState getRequestState() {
        return null;
    }

    public void onBitmapReady(Drawable drawable, Bitmap bitmap) {
    }

    public Object fetchSuspend(ImageFetchRequest request, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
