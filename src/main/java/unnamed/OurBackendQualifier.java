/*
 * Singleton qualifier key whose getValue returns OurBackendHeadersProviderQualifier and whose
 * toString returns OurBackend. equals accepts any instance of this class, and hashCode is a
 * constant, so separately created instances still compare and hash as the same key.
 */
package unnamed;

public final class OurBackendQualifier implements QualifierKey {
    public static final OurBackendQualifier INSTANCE = new OurBackendQualifier();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OurBackendQualifier)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getValue() {
        return "OurBackendHeadersProviderQualifier";
    }

    @Override
    public final int hashCode() {
        return 102173024;
    }

    @Override
    public final String toString() {
        return "OurBackend";
    }
}
