/*
 * Holds one static Ktor AttributeKey named BodyTypeAttributeKey, for use with request Attributes.
 */
package request;

import io.ktor.util.AttributeKey;

public abstract class RequestAttributes {

    public static final AttributeKey bodyTypeAttributeKey = new AttributeKey("BodyTypeAttributeKey");
}
