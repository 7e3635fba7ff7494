/*
 * A ReflectiveAdapter whose mode picks how JSON conversion runs. Mode 1 reads through
 * invokeFromJson, and mode 0 writes by invoking the reflected method directly. Every other case
 * falls back to the superclass. The constructor passes all arguments except the last to
 * ReflectiveAdapter and keeps the last as mode.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class InvokableParameter extends ReflectiveAdapter {
    public final int mode;

    public InvokableParameter(Type type, Set set, Object obj, Method method, int i, int i2, boolean z, int i3) {
        super(type, set, obj, method, i, i2, z);
        this.mode = i3;
    }

    @Override
    public Object fromJson(JsonInput reader) throws InvocationTargetException {
        // Only mode 1 uses invokeFromJson; mode 0 and all other values read through
        // super.fromJson.
        switch (mode) {
            case 1 :
                return invokeFromJson(reader);
            default :
                return super.fromJson(reader);
        }
    }

    @Override
    public void toJson(JsonOutput writer, Object obj) throws InvocationTargetException {
        ValueAdapter[] adapters;
        switch (mode) {
            case 0 :
                adapters = this.parameterAdapters;
                // The arguments are writer, obj, then each parameter adapter in order. With two
                // adapters the array has length 4, and the adapters sit at indices 2 and 3.
                Object[] objArr = new Object[(adapters.length + 2)];
                objArr[0] = writer;
                objArr[1] = obj;
                System.arraycopy(adapters, 0, objArr, 2, adapters.length);
                try {
                    this.method.invoke(this.target, objArr);
                    return;
                } catch (IllegalAccessException unused) {
                    throw new AssertionError();
                }
            default :
                super.toJson(writer, obj);
                return;
        }
    }
}
