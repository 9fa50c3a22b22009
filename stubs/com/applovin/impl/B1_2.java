// Stands in for a minified runnable of the ads SDK: kind 12 handles an intent on the messaging handler.
package com.applovin.impl;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

import messaging.MessagingHandler;

public final class B1_2 implements Runnable {
    public final Object handler;
    public final Object intent;
    public final Object source;

    public B1_2(Object handler, Object intent, Object source, int kind) {
        this.handler = handler;
        this.intent = intent;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Kind 12, the only one built: the handler handles the intent, then the source completes.
        ((MessagingHandler) handler).handleIntent((Intent) intent);
        ((TaskCompletionSource<Void>) source).setResult(null);
    }
}
