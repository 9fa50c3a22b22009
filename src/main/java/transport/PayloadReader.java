package transport;

import output.TrackSink;

import parsing.ByteReader;
import parsing.TimeAdjuster;

import tracks.TrackIdGenerator;

/** Reads the payload of transport stream sections. */
public interface PayloadReader {
    void init(TimeAdjuster timeAdjuster, TrackSink output, TrackIdGenerator idGenerator);

    void consume(ByteReader data);
}
