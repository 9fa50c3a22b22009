package format;

import media.DecoderStats;

/** Listens to a renderer's decoder events; handed in by the caller. */
public interface RendererListener {
    void onDecoderStats(DecoderStats stats);
}
