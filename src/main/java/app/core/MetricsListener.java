package app.core;

import app.stream.MultiProtocolHandler;
import com.google.android.gms.internal.measurement.o2_2;
import media.Player;

/** A playback listener that gathers metrics; holds the format change still waiting to be reported. */
public abstract class MetricsListener implements PlaybackListener {
    public MultiProtocolHandler pendingFormat;

    public abstract void onEvents(Player player, o2_2 events);
}
