// Stand-in for the request library's plugin registry: holds the OkHttp client requests go through.
package rxhttp;

import okhttp3.OkHttpClient;

public class RxHttpPlugins {
    private static OkHttpClient client;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
