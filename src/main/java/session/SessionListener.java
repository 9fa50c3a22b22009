/*
 * Callback that receives each session update with the handle it belongs to.
 */
package session;

public interface SessionListener {
    void onUpdate(long handle, model.UpdateInfo update);
}
