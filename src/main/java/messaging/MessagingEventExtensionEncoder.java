package messaging;

import common.ObjectUtils;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;

public final class MessagingEventExtensionEncoder implements ValueEncoder {
    /**
     * Shared instance; the encoder keeps no per-call state.
     */
    public static final MessagingEventExtensionEncoder INSTANCE = new MessagingEventExtensionEncoder();

    static {
        FieldSpec.of("messagingClientEventExtension");
    }

    @Override
    public void encode(Object obj, Object obj2) {
        ObjectUtils.checkValue(obj);
        // Context is cast before anything is written.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
