/*
 * Reads and replaces list-typed fields at raw memory offsets, switching each field between mutable
 * and immutable forms. mutableListWithCapacity makes sure a field holds a writable list.
 * makeImmutable freezes the field, and mergeFrom appends another object's list at the same offset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldHelper extends ListFieldAccess {
    /**
     * The runtime class of the JDK's unmodifiable-list wrapper, used to detect lists frozen by
     * Collections.unmodifiableList.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public static List mutableListWithCapacity(Object obj, long offset, int i) {
        List list;
        List list2 = (List) UnsafeAccess.UNSAFE.getObject(obj, offset);
        // An empty field is always replaced by a fresh list of the matching kind sized to i, even
        // if the old list was already mutable.
        if (list2.isEmpty()) {
            if (list2 instanceof LazyTextList) {
                list2 = new LazyTextArrayList(i);
            } else if ((list2 instanceof PrimitiveListMarker) && (list2 instanceof ProtoList)) {
                list2 = ((ProtoList) list2).mutableCopyWithCapacity(i);
            } else {
                list2 = new ArrayList(i);
            }
            UnsafeAccess.putObject(obj, offset, list2);
            return list2;
        }
        Class<?> cls = list2.getClass();
        // A non-empty read-only list is copied with capacity size + i; for example, 3 elements
        // with i = 10 give capacity 13. A list that is already mutable is returned as is.
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(cls)) {
            ArrayList arrayList = new ArrayList(list2.size() + i);
            arrayList.addAll(list2);
            list = arrayList;
        } else if (list2 instanceof UnmodifiableTextList) {
            LazyTextArrayList textList = new LazyTextArrayList(list2.size() + i);
            textList.addAll((UnmodifiableTextList) list2);
            list = textList;
        } else if ((list2 instanceof PrimitiveListMarker) && (list2 instanceof ProtoList) && !((AbstractProtoList) ((ProtoList) list2)).mutable) {
            list = ((ProtoList) list2).mutableCopyWithCapacity(list2.size() + i);
        } else {
            return list2;
        }
        UnsafeAccess.putObject(obj, offset, list);
        return list;
    }

    @Override
    public final void makeImmutable(Object obj, long offset) {
        List immutable;
        List list = (List) UnsafeAccess.UNSAFE.getObject(obj, offset);
        // Text lists are swapped for their unmodifiable view. Primitive proto lists are frozen in
        // place by clearing mutable, so the field keeps the same object.
        if (list instanceof LazyTextList) {
            immutable = ((LazyTextList) list).getUnmodifiableView();
        } else if (!UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            if (!(list instanceof PrimitiveListMarker) || !(list instanceof ProtoList)) {
                immutable = Collections.unmodifiableList(list);
            } else {
                AbstractProtoList protoList = (AbstractProtoList) (ProtoList) list;
                if (protoList.mutable) {
                    protoList.mutable = false;
                    return;
                }
                return;
            }
        } else {
            return;
        }
        UnsafeAccess.putObject(obj, offset, immutable);
    }

    @Override
    public final void mergeFrom(Object obj, long offset, Object obj2) {
        List list = (List) UnsafeAccess.UNSAFE.getObject(obj2, offset);
        List mutableList = mutableListWithCapacity(obj, offset, list.size());
        int size = mutableList.size();
        int size2 = list.size();
        // Elements are appended only when both lists are non-empty. If the target list was empty,
        // the field takes the source list object itself rather than a copy.
        if (size > 0 && size2 > 0) {
            mutableList.addAll(list);
        }
        if (size > 0) {
            list = mutableList;
        }
        UnsafeAccess.putObject(obj, offset, list);
    }

    @Override
    public final List mutableListAt(Object obj, long offset) {
        return mutableListWithCapacity(obj, offset, 10);
    }
}
