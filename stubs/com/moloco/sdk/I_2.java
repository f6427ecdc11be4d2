// Stand-in for the Moloco SDK's ad unit in its init response: its id, its format (c) and, for a
// native unit, whether a native type is set (d) and the native settings (b) that carry it.
package com.moloco.sdk;

public final class I_2 {
    public final String id;
    private final E_2 format;
    private final G_2 nativeType;

    /** nativeType is null when the unit sets none. */
    public I_2(String id, E_2 format, G_2 nativeType) {
        this.id = id;
        this.format = format;
        this.nativeType = nativeType;
    }

    public E_2 c() {
        return format;
    }

    public boolean d() {
        return nativeType != null;
    }

    public Native b() {
        return new Native(nativeType == null ? G_2.UNKNOWN_TYPE : nativeType);
    }

    /** A native unit's settings: c is its native type. */
    public static final class Native {
        private final G_2 type;

        public Native(G_2 type) {
            this.type = type;
        }

        public G_2 c() {
            return type;
        }
    }
}
