package events;

import app.core2.ValueHolder;

import format.RendererListener;

import media.DecoderStats;

/** Hands decoder stats to the renderer listener of a holder; event 1 is the only one posted. */
public final class DispatchTask implements Runnable {
    private final ValueHolder holder;
    private final DecoderStats stats;

    public DispatchTask(ValueHolder holder, DecoderStats stats, int event) {
        this.holder = holder;
        this.stats = stats;
    }

    @Override
    public void run() {
        ((RendererListener) holder.secondary).onDecoderStats(stats);
    }
}
