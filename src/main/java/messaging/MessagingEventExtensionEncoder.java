/*
 * Singleton ValueEncoder tied to a field named messagingClientEventExtension, whose spec the
 * static initializer creates once at class load; encode passes the incoming value to
 * ObjectUtils.checkValue first.
 */
package messaging;

import common.ObjectUtils;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;

public final class MessagingEventExtensionEncoder implements ValueEncoder {
    public static final MessagingEventExtensionEncoder INSTANCE = new MessagingEventExtensionEncoder();

    static {
        FieldSpec.of("messagingClientEventExtension");
    }

    @Override
    public void encode(Object value, Object context) {
        ObjectUtils.checkValue(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
