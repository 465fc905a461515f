/*
 * Builds Retrofit clients for several backend services, each over an OkHttp client with two-minute
 * connect and read timeouts and a TLSSocketFactory installed when one can be created. Five getters
 * create their client on the first call, keep it in a public static field and return that same
 * instance afterward. getNVSPAuthenticationToken and getNVSPRegistration instead build a fresh
 * client on every call and overwrite their field. Clients differ in whether they add a certificate
 * pin, a lenient Gson converter or an RxJava 3 call adapter, and the tlsDisabled flag is read only
 * by getRevisionYearApi while that client is still unbuilt.
 */
package in.gov.dravevik.garuda.dataRepository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory;

import in.gov.dravevik.garuda.utility.sslclasses.TLSSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClientForms {

    /**
     * Replaced on each call to getNVSPAuthenticationToken, so it holds whichever client was built
     * last.
     */
    public static Retrofit nvspAuthRetrofit;
    /**
     * Replaced on each call to getNVSPRegistration in the same way.
     */
    public static Retrofit nvspRegistrationRetrofit;
    public static Retrofit transliterationRetrofit;
    public static Retrofit saveFormDetailRetrofit;

    /**
     * This field and the other cached client fields stay null until their getter's first call;
     * since they are public, assigning null from outside makes the next getter call rebuild the
     * client.
     */
    public static Retrofit cdacRetrofit;
    public static Retrofit electoralRetrofit;
    public static Retrofit revisionYearRetrofit;

    // When set, the revision year client keeps OkHttp's default socket factory
    public static boolean tlsDisabled = false;

    /**
     * Returns the cached client for the master API path, built on first call with a lenient Gson
     * converter, a pin for its host and TLSSocketFactory(false); no call adapter is added, so its
     * service methods can use only Retrofit's built-in return types.
     */
    public static Retrofit getCdacUrl() {
        if (cdacRetrofit == null) {
            // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names,
            // instead of throwing.
            Gson gson = new GsonBuilder().setLenient().create();
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("registry.example", "sha256/y46fdFePPL4HmKeqnqvIPjWfeHi8ZUKGvEL2mx4a/ts=")
                    .build();
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .certificatePinner(certificatePinner);

            // If TLSSocketFactory construction throws, the exception is only printed and
            // sslSocketFactory is never called, so the client keeps OkHttp's default socket
            // factory and trust manager; the same holds in every getter below.
            try {
                TLSSocketFactory tlsSocketFactory = new TLSSocketFactory(false);
                httpClient.sslSocketFactory(tlsSocketFactory, tlsSocketFactory.getTrustManager());
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            OkHttpClient client = httpClient.build();
            cdacRetrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.url("https://registry.example/api/master/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
        }

        return cdacRetrofit;
    }


    /**
     * Cached client using TLSSocketFactory(true) and no certificate pin; the RxJava 3 call adapter
     * lets its service interfaces return types such as Observable or Single as well as Call.
     */
    public static Retrofit getElectoralClient() {
        if (electoralRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES);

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

            OkHttpClient client = httpClient.build();
            electoralRetrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.url("https://lookup.example/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(client)
                    .build();
        }

        return electoralRetrofit;
    }



    /**
     * Unlike the cached getters, this builds a new Gson, socket factory, OkHttpClient and Retrofit
     * on every call and stores the result in nvspAuthRetrofit, replacing any earlier one.
     */
    public static Retrofit getNVSPAuthenticationToken() {

        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES);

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

        // With the pin, a connection to the pinned host succeeds only if its chain passes the
        // trust manager and contains a key whose SHA-256 hash matches; requests to any other host
        // are not pinned.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("registry.example", "sha256/y46fdFePPL4HmKeqnqvIPjWfeHi8ZUKGvEL2mx4a/ts=")
                .build();
        OkHttpClient client = httpClient
                .certificatePinner(certificatePinner)
                .build();

        nvspAuthRetrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://registry.example/api/login/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        return nvspAuthRetrofit;
    }

    /**
     * Built the same way as getNVSPAuthenticationToken and likewise rebuilt on every call, but
     * aimed at the forms path and with the RxJava 3 call adapter added.
     */
    public static Retrofit getNVSPRegistration() {

        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES);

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

        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("registry.example", "sha256/y46fdFePPL4HmKeqnqvIPjWfeHi8ZUKGvEL2mx4a/ts=")
                .build();
        OkHttpClient client = httpClient
                .certificatePinner(certificatePinner)
                .build();

        nvspRegistrationRetrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.url("https://registry.example/api/FormsAPI/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build();

        return nvspRegistrationRetrofit;
    }

    /**
     * Builds the same kind of client as getCdacUrl for the same base URL, cached in its own field,
     * except that tlsDisabled can skip the custom socket factory.
     */
    public static Retrofit getRevisionYearApi() {
        if (revisionYearRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("registry.example", "sha256/y46fdFePPL4HmKeqnqvIPjWfeHi8ZUKGvEL2mx4a/ts=")
                    .build();
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .certificatePinner(certificatePinner);
            // Read only when the client is first built, so setting tlsDisabled after the first
            // call has no effect until revisionYearRetrofit is null again; when true, the
            // certificate pin still applies.
            if (!tlsDisabled){
                try {
                    TLSSocketFactory tlsSocketFactory = new TLSSocketFactory(false);
                    httpClient.sslSocketFactory(tlsSocketFactory, tlsSocketFactory.getTrustManager());
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            OkHttpClient client = httpClient.build();
            revisionYearRetrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.url("https://registry.example/api/master/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
        }

        return revisionYearRetrofit;

    }

    /**
     * Cached client for the form-saving server; its Gson converter is created without lenient
     * parsing, unlike the clients above.
     */
    public static Retrofit getSaveFormDetailToServerClient() {

        if (saveFormDetailRetrofit == null)
        {
            OkHttpClient.Builder httpClient =  new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES);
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

            // Two pins for one host: OkHttp accepts the connection when any one of them matches a
            // key in the chain, so the server may present either key.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add("fieldsync.example", "sha256/No5fKa0JDvkwye7XJPV8fkYVpQex7DtI7T1+7N5bAyc=" )
                    .add("fieldsync.example", "sha256/9+v48IfRvesRx9FghaDNVwWCoWsm+lK3ItHIXaR87mU=")
                    .build();

            OkHttpClient client = httpClient
                    .certificatePinner(certificatePinner)
                    .build();

            saveFormDetailRetrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.url("https://fieldsync.example/Garuda/public/garuda/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return saveFormDetailRetrofit;
    }

    /**
     * Cached client with no certificate pin and a Gson converter without lenient parsing.
     */
    public static Retrofit getTransliterationClient () {

        if (transliterationRetrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES);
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

            OkHttpClient client = httpClient.build();

            // Retrofit tries converters in the order added, so the scalars converter handles
            // String and primitive bodies as plain text and Gson takes every other type.
            transliterationRetrofit = new Retrofit.Builder()
                    .baseUrl(ServerSetting.url("https://textconvert.example/api/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return transliterationRetrofit;
    }
}
