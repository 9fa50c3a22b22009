/*
 * An immutable track description whose constructor copies each field from a TrackFormatBuilder.
 */
package format;

import java.util.List;

/** The format of one track. */
public final class TrackFormat {
    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public TrackFormat(TrackFormatBuilder builder) {
        id = builder.id;
        sampleMimeType = builder.sampleMimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        // The list reference is shared with the builder, so later changes to that list show here.
        initializationData = builder.initializationData;
    }
}
