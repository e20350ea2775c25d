/*
 * Builds one OkHttpClient when the class loads and shares it as a static field, with ten-second
 * connect and write timeouts and a thirty-second read timeout.
 */
package app.download;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;

public abstract class HttpClientHolder {
    public static final OkHttpClient client;

    static {
        Builder builder = new Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.writeTimeout(10L, unit);
        builder.readTimeout(30L, unit);
        client = new OkHttpClient(builder);
    }
}
