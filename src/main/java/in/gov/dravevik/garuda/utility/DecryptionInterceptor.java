/*
 * Passes each request on unchanged and returns the response untouched. encrypt likewise returns
 * its argument as given.
 */
package in.gov.dravevik.garuda.utility;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DecryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static String encrypt(String input) {
        return input;
    }
}
