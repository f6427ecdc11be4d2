package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PointMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int X_FIELD_NUMBER = 1;
  public static final int Y_FIELD_NUMBER = 2;
  private static final PointMessage DEFAULT_INSTANCE;
  private static volatile Parser<PointMessage> PARSER;
  private float x_;
  private float y_;

  static {
    PointMessage pointMessage = new PointMessage();
    DEFAULT_INSTANCE = pointMessage;
    GeneratedMessageLite.registerDefaultInstance(PointMessage.class, pointMessage);
  }

  public static PointMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setX(PointMessage pointMessage, float f) {
    pointMessage.x_ = f;
  }

  public static void setY(PointMessage pointMessage, float f) {
    pointMessage.y_ = f;
  }

  public static PointMessageBuilder newBuilder() {
    return (PointMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new PointMessage();
      case NEW_BUILDER:
        return new PointMessageBuilder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002\u0001", new Object[]{"x_", "y_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (PointMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
