// Stand-in for the Moloco SDK's generated protobuf builder of PointMessage (protobuf-javalite's
// Builder over the default instance).
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PointMessageBuilder extends GeneratedMessageLite.Builder {
    PointMessageBuilder() {
        super(PointMessage.getDefaultInstance());
    }

    /** Sets x. */
    public PointMessageBuilder a(float x) {
        copyOnWrite();
        PointMessage.setX((PointMessage) instance, x);
        return this;
    }

    /** Sets y. */
    public PointMessageBuilder b(float y) {
        copyOnWrite();
        PointMessage.setY((PointMessage) instance, y);
        return this;
    }
}
