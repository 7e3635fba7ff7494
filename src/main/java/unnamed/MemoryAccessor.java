package unnamed;

import java.util.List;

/**
 * Access keyed by an object and a long position. Both shared instances are built once at class
 * load.
 */
public abstract class MemoryAccessor {

    public static final ListFieldHelper nativeAccessor = new ListFieldHelper();
    public static final ListFieldAccessor listAccessor = new ListFieldAccessor();

    public abstract void clearField(Object obj, long j);

    public abstract void putObject(Object obj, long j, Object obj2);

    public abstract List getList(Object obj, long j);
}
