package in.gov.dravevik.garuda.dataRepository;

/**
 * The one setting that points every server call at another server, such as the stand-in in
 * stubs/server: the Java system property "garuda.server" (e.g. http://127.0.0.1:8080). When it is
 * set, https://host/path becomes &lt;setting&gt;/host/path, the original host kept as the first path
 * segment so that the services stay apart; when it is unset, the code's own URL is returned as is.
 */
public final class ServerSetting {

    public static final String PROPERTY = "garuda.server";

    private ServerSetting() {
    }

    public static String url(String codeUrl) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty() || codeUrl == null) {
            return codeUrl;
        }
        int scheme = codeUrl.indexOf("://");
        return server.trim().replaceAll("/+$", "") + "/" + (scheme < 0 ? codeUrl : codeUrl.substring(scheme + 3));
    }
}
