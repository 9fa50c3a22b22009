package ipc;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

/** Sends a request bundle and answers with the reply; handed in by the caller. */
public interface RpcClient {
    Task<Bundle> send(Bundle data);
}
