package app.config2;

import com.privoza.networklibs.core.network.RestClient;

/**
 * Process-wide setup of the content server's network client.
 */
public class AppConfig {

    /** Points the network library at baseUrl; debug turns on its request log. */
    public static void configure(String baseUrl, boolean debug) {
        RestClient.init(baseUrl, debug);
    }
}
