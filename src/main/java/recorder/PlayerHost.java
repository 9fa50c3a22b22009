package recorder;

/**
 * Holds the player once it is set.
 */
public abstract class PlayerHost {
  public Player player;

  public static void checkPlayer(Player player) {
    if (player == null) {
      throw new IllegalStateException("player has not been set");
    }
  }
}
