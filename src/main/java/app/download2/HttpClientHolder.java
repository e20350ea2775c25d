package app.download2;

import java.util.concurrent.TimeUnit;

import oh.b0_2;
import oh.z_2;
import app.thread.b_2;

public abstract class HttpClientHolder {
    public static final b0_2 client;

    static {
        z_2 builder = new z_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.s = b_2.b(10L, unit);
        builder.u = b_2.b(10L, unit);
        builder.t = b_2.b(30L, unit);
        // Built once when the class loads and shared by all callers.
        client = new b0_2(builder);
    }
}
