/*
 * JSON adapter that binds JSON names to object fields. The constructor splits a sorted map of
 * names to field bindings into two parallel arrays. Reading creates a new instance and sets each
 * known field through its binding's adapter. Writing emits every bound field in that same order.
 * Reflection failures are turned into AssertionError or RuntimeException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.TreeMap;

public final class ReflectiveJsonAdapter extends JsonValueAdapter {
    public static final AdapterFactory NAMES_FACTORY = new AdapterFactory(1);
    public final BitUtils type;
    public final FieldBinding[] fieldBindings;
    public final JsonOptions options;

    public ReflectiveJsonAdapter(BitUtils bitUtils, TreeMap treeMap) {
        this.type = bitUtils;
        // Keys and values of one TreeMap come out in the same sorted order, so options index k
        // names fieldBindings[k]; e.g. keys {age, name} put age at index 0.
        this.fieldBindings = (FieldBinding[]) treeMap.values().toArray(new FieldBinding[treeMap.size()]);
        this.options = JsonOptions.of((String[]) treeMap.keySet().toArray(new String[treeMap.size()]));
    }

    @Override
    public final Object fromJson(JsonInput reader) {
        try {
            // newInstance does not declare these checked exceptions, so they are marked as possible here.
            if (false) {
                throw (InstantiationException) null;
            }
            if (false) {
                throw (InvocationTargetException) null;
            }
            if (false) {
                throw (IllegalAccessException) null;
            }
            // The instance is created before any JSON is read, so fields absent from the input
            // keep the values the new instance starts with.
            Object instance = type.newInstance();
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    // selectName gives an index into options, or -1 for a name that is not in the
                    // table. Unknown names and their values are skipped instead of failing.
                    int index = reader.selectName(options);
                    if (index == -1) {
                        reader.skipName();
                        reader.skipValue();
                    } else {
                        FieldBinding binding = fieldBindings[index];
                        Object value = binding.adapter.fromJson(reader);
                        // If the field cannot be set, the IllegalAccessException is turned into an
                        // AssertionError by the inner catch.
                        binding.field.set(instance, value);
                    }
                }
                reader.endObject();
                return instance;
            } catch (IllegalAccessException unused) {
                throw new AssertionError();
            }
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            // The cause of the invocation failure is rethrown; if rethrowCause returns, throw null
            // raises a NullPointerException.
            Throwables.rethrowCause(e2);
            throw null;
        } catch (IllegalAccessException unused2) {
            throw new AssertionError();
        }
    }

    @Override
    public final void toJson(JsonOutput writer, Object obj) {
        try {
            writer.beginObject();
            // Names are written in the sorted key order fixed at construction, one per binding.
            for (FieldBinding binding : fieldBindings) {
                writer.name(binding.name);
                binding.adapter.toJson(writer, binding.field.get(obj));
            }
            writer.endObject();
        } catch (IllegalAccessException unused) {
            throw new AssertionError();
        }
    }

    @Override
    public final String toString() {
        return "JsonAdapter(" + type + ")";
    }
}
