// Stand-in for the Moloco SDK's generated protobuf builder of EmptyMessage (protobuf-javalite's
// Builder over the default instance).
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder {
    EmptyMessageBuilder() {
        super(EmptyMessage.getDefaultInstance());
    }
}
