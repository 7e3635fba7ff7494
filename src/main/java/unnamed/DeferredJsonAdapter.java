/*
 * A JSON adapter that passes fromJson and toJson to delegate once it is assigned, so it can be
 * created before the adapter that does the work exists.
 */
package unnamed;

import java.lang.reflect.Type;

public final class DeferredJsonAdapter extends JsonTypeAdapter {
    public final Object qualifier;
    public final String name;
    public final Type type;

    public JsonTypeAdapter delegate;

    public DeferredJsonAdapter(Type type, String name, Object qualifier) {
        this.type = type;
        this.name = name;
        this.qualifier = qualifier;
    }

    @Override
    public final Object fromJson(JsonInput reader) {
        JsonTypeAdapter adapter = this.delegate;
        // Until delegate is assigned, reading and writing both throw IllegalStateException.
        if (adapter == null) {
            throw new IllegalStateException("JsonAdapter isn't ready");
        }
        return adapter.fromJson(reader);
    }

    @Override
    public final void toJson(JsonOutput writer, Object value) {
        JsonTypeAdapter adapter = this.delegate;
        if (adapter == null) {
            throw new IllegalStateException("JsonAdapter isn't ready");
        }
        adapter.toJson(writer, value);
    }

    @Override
    public final String toString() {
        JsonTypeAdapter adapter = this.delegate;
        // Before delegate is assigned, this falls back to the inherited toString.
        return  adapter == null ? super.toString() : adapter.toString();
    }
}
