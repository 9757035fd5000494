package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache content stream: closing it disconnects the cache
// connection of its owner.

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class CacheContentStream extends PushbackInputStream {
    private final TaskOwner owner;

    public CacheContentStream(TaskOwner owner, InputStream in) {
        super(in, 1);
        this.owner = owner;
    }

    @Override
    public void close() throws IOException {
        super.close();
        CacheConnection.disconnect((CacheConnection) owner.helper);
    }
}
