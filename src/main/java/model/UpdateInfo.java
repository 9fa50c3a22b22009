package model;

/** An update to a session. */
public interface UpdateInfo {
}
