package backend;

/** The backend settings a context is built with; handed in by the caller. */
public interface BackendConfig {
}
