/*
 * Map entry node that sits in two structures at once: a tree, through parent, left, right and
 * height, and a circular doubly linked list, through next and prev. The no-argument constructor
 * makes a self-linked header with a null key. The other constructor splices a new node in between
 * the given prev and next. Equality and hashing follow the Map.Entry rules over key and value.
 */
package unnamed;

import java.util.Map;

public final class LinkedHashNode implements Map.Entry {
    public LinkedHashNode parent;
    public LinkedHashNode left;
    public LinkedHashNode right;
    public LinkedHashNode next;
    public LinkedHashNode prev;
    public final Object key;
    public final int hash;
    public Object value;
    public int height;

    public LinkedHashNode() {
        this.key = null;
        // A header links to itself, so a ring holding only the header is empty.
        this.hash = -1;
        this.prev = this;
        this.next = this;
    }

    public LinkedHashNode(LinkedHashNode parent, Object key, int hash, LinkedHashNode next, LinkedHashNode prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        // A new node starts with height 1 and no children.
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Both neighbours must be non-null; their links are rewired only after this node's own
        // fields are set.
        prev.next = this;
        next.prev = this;
    }

    public final boolean equals(Object other) {
        boolean matches = other instanceof Map.Entry;
        boolean nullMatch = false;
        if(matches) {
            Map.Entry entry = (Map.Entry)other;
            other = this.key;
            if(other == null) {
                if(entry.getKey() == null) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else {
                // Keys and values compare with equals, and null matches only null.
                matches = other.equals(entry.getKey());
            }

            if(matches) {
                other = this.value;
                if(other == null) {
                    matches = nullMatch;
                    if(entry.getValue() == null) {
                        matches = true;
                    }
                } else {
                    matches = other.equals(entry.getValue());
                }

                if(matches) {
                    return true;
                }
            }
        }

        return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        Object field = this.key;
        int valueHash = 0;
        int keyHash;
        if(field == null) {
            keyHash = 0;
        } else {
            keyHash = field.hashCode();
        }

        field = this.value;
        if(field != null) {
            valueHash = field.hashCode();
        }

        // A null key or value counts as 0; for key "a" and a null value the hash is 97.
        return keyHash ^ valueHash;
    }

    public final Object setValue(Object value) {
        Object previous = this.value;
        this.value = value;
        return previous;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
