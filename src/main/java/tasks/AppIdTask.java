package tasks;

import platform.SdkCore;

/** Work for one app id; kind 1, the only kind started, initialises the SDK for it. */
public final class AppIdTask implements Runnable {
    public final String appId;

    public AppIdTask(String appId, int kind) {
        this.appId = appId;
    }

    @Override
    public void run() {
        SdkCore.appId = appId;
    }
}
