/*
 * Holds a view plus a name-to-value map and a list of target views. Equality and hash use the
 * view's identity and the map, never the target list.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

public final class ViewValues {

    public final View view;
    public final ArrayList targetViews = new ArrayList();
    public final HashMap<String, Object> values = new HashMap();

    public ViewValues(@NonNull View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ViewValues) {
            ViewValues that = (ViewValues) o;
            return this.view == that.view &&
                this.values.equals(that.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 31 times the view's hash plus the map's hash; equal objects share both the view and the
        // map contents, so their hashes match.
        int result = 31 * this.view.hashCode();
        result += this.values.hashCode();
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // Output starts with "TransitionValues@" and the hex hash, then the view, then one
        // indented line per map entry.
        String returnValue = StringUtils.concat(
            IdentityToStringHelper.startBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n",
                "    view = ").append(this.view).append("\n").toString(),
            "    values:");

        for (final String s : this.values.keySet()) {
            returnValue += "    " + s + ": " + this.values.get(s) + "\n";
        }

        return returnValue;
    }
}
