/*
 * Each getter starts from httpClient(), which gives a fresh OkHttp builder with two-minute
 * timeouts and the TLS socket factory. It may add an interceptor, then hands the builder to
 * build(), which resolves the base URL through ServerSetting.url and adds the converters. The
 * cached clients live in static fields shared by the whole process and are created on first use.
 * The progress variants skip that cache because each carries its own listener, which only
 * ProgressResponseBody calls, from inside the network interceptor that withProgress adds.
 */
package in.gov.dravevik.garuda.dataRepository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.gov.dravevik.garuda.utility.DecryptionInterceptor;
import in.gov.dravevik.garuda.utility.sslclasses.TLSSocketFactory;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients of the booth server, BloNet, ERONET, the GIS building service, the
 * electoral roll search and transliteration, all used with RestClient. Scalars comes before Gson on
 * every client, so String bodies go out raw and String replies arrive unparsed. The plain clients
 * are built once; the ones that report download progress are built anew for each listener.
 */
public class ApiClient {

    /**
     * Each base URL ends in a slash, as Retrofit requires of a base URL with a path;
     * ServerSetting.url keeps the host and path after a redirect, so the slash survives it.
     */
    public static final String BOOTH_URL = "https://booth.example/api/";
    public static final String BLONET_URL = "https://blonet.example/api/";
    public static final String ERONET_URL = "https://eronet.example/api/";
    public static final String ZIPPR_URL = "https://gis.example/api/";
    public static final String ELECTORAL_URL = "https://lookup.example/";
    public static final String TRANSLITERATION_URL = "https://textconvert.example/api/";

    /**
     * Null until its getter first runs, then reused for the life of the process. The server
     * setting is read only at that moment, so changing the system property later does not move a
     * client that is already cached.
     */
    public static Retrofit retrofit;
    /**
     * Kept apart from retrofit because its OkHttp client carries DecryptionInterceptor; both point
     * at the booth server.
     */
    public static Retrofit decryptionRetrofit;
    public static Retrofit bloNetRetrofit;
    public static Retrofit eroNetRetrofit;
    public static Retrofit zipprRetrofit;
    public static Retrofit electoralRetrofit;
    public static Retrofit transliterationRetrofit;

    /**
     * Told of the bytes read so far of a response body; done is true once it has been read whole.
     * Called on the network thread.
     */
    public interface ProgressListener {
        /**
         * contentLength is whatever the wrapped body reports, which OkHttp gives as -1 when the
         * reply has no known length, so callers must check it before dividing by it.
         */
        void update(long bytesRead, long contentLength, boolean done);
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build(BOOTH_URL, httpClient());
        }
        return retrofit;
    }

    /**
     * DecryptionInterceptor is an application interceptor, so it runs once per call, above
     * OkHttp's own redirects and retries.
     */
    public static Retrofit getClientWithDecryption() {
        if (decryptionRetrofit == null) {
            decryptionRetrofit = build(BOOTH_URL, httpClient().addInterceptor(new DecryptionInterceptor()));
        }
        return decryptionRetrofit;
    }

    /**
     * Not cached: every call builds a new OkHttpClient and Retrofit bound to this listener, so two
     * downloads never report into each other's listener.
     */
    public static Retrofit getClientWithProgress(ProgressListener listener) {
        return build(BOOTH_URL, withProgress(httpClient(), listener));
    }

    public static Retrofit getBloNetClient() {
        if (bloNetRetrofit == null) {
            bloNetRetrofit = build(BLONET_URL, httpClient());
        }
        return bloNetRetrofit;
    }

    public static Retrofit getBLOClientWithProgress(ProgressListener listener) {
        return build(BLONET_URL, withProgress(httpClient(), listener));
    }

    public static Retrofit getEroNetClientNew() {
        if (eroNetRetrofit == null) {
            eroNetRetrofit = build(ERONET_URL, httpClient());
        }
        return eroNetRetrofit;
    }

    public static Retrofit getZipprClient() {
        if (zipprRetrofit == null) {
            zipprRetrofit = build(ZIPPR_URL, httpClient());
        }
        return zipprRetrofit;
    }

    public static Retrofit getZipprDataInstance(ProgressListener listener) {
        return build(ZIPPR_URL, withProgress(httpClient(), listener));
    }

    public static Retrofit getElectoralClient() {
        if (electoralRetrofit == null) {
            electoralRetrofit = build(ELECTORAL_URL, httpClient());
        }
        return electoralRetrofit;
    }

    public static Retrofit getTransliterationClient() {
        if (transliterationRetrofit == null) {
            transliterationRetrofit = build(TRANSLITERATION_URL, httpClient());
        }
        return transliterationRetrofit;
    }

    /**
     * A new builder on each call, so an interceptor added by one getter never reaches another
     * client.
     */
    private static OkHttpClient.Builder httpClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES);
        // If the socket factory cannot be created, the exception is only printed and OkHttp's
        // default socket factory stays.
        try {
            TLSSocketFactory tlsSocketFactory = new TLSSocketFactory(true);
            httpClient.sslSocketFactory(tlsSocketFactory, tlsSocketFactory.getTrustManager());
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return httpClient;
    }

    /**
     * As a network interceptor it wraps the body read off the connection, before OkHttp's
     * transparent gzip decoding, so bytesRead counts transferred bytes, which is what
     * Content-Length describes.
     */
    private static OkHttpClient.Builder withProgress(OkHttpClient.Builder httpClient, ProgressListener listener) {
        return httpClient.addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
        });
    }

    /**
     * Every call builds its own Gson and OkHttpClient, so the clients share no connection pool or
     * dispatcher. The base URL passes through ServerSetting.url here, which returns it unchanged
     * when the garuda.server property is unset.
     */
    private static Retrofit build(String baseUrl, OkHttpClient.Builder httpClient) {
        Gson gson = new GsonBuilder().setLenient().create();
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.url(baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * Created on the first source() call and returned on every later one, so a second caller
         * never restarts the byte count.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                // Running total for this body only; each wrapped response starts again at zero.
                long total = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // At end of stream read is -1, which adds nothing and sets done. For a
                    // 10000-byte body read in chunks of 8192 and 1808 bytes, the listener gets
                    // (8192, 10000, false), (10000, 10000, false) and then (10000, 10000, true).
                    total += read != -1 ? read : 0;
                    listener.update(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}
