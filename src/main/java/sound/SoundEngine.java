package sound;

/**
 * The recorder's sound engine; the caller supplies it.
 */
public interface SoundEngine {
  int getMaxAmplitude();
}
