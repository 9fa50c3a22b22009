package recorder;

/**
 * The player; the caller supplies it.
 */
public interface Player {
  void handleTime(long time);

  void updateTime(long time);
}
