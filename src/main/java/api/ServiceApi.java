package api;

/** A service API the caller hands in; it names the lowest services version it works with. */
public interface ServiceApi {
    int minApkVersion();
}
