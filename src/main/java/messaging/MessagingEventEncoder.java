/*
 * Encodes a ClientEvent by writing its payload into the given EncoderContext as a single field
 * named messagingClientEvent with protobuf tag 1. The field descriptor is built once in the static
 * initializer and shared through the singleton INSTANCE.
 */
package messaging;

import annotations.ProtoField;
import common.ObjectUtils;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import events.ClientEvent;
import events.ClientEventData;
import proto.ProtoFieldBuilder;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingEventEncoder implements ValueEncoder {
    public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
    public static final FieldSpec messagingClientEventDescriptor;

    static {
        // The builder's tag of 1 ends up stored under the ProtoField key of the annotation map
        // attached to the descriptor.
        ProtoFieldBuilder builder = ProtoFieldBuilder.create();
        builder.tag = 1;
        HashMap map = ObjectUtils.mapOf(ProtoField.class, builder.build());
        messagingClientEventDescriptor = new FieldSpec("messagingClientEvent", ObjectUtils.immutableCopy(map));
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        ClientEvent event = (ClientEvent) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Only the payload is written; the event object contributes no other fields.
        ClientEventData payload = event.payload;
        encoderContext.add(messagingClientEventDescriptor, payload);
    }
}
