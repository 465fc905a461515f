package common;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats shared by the screens and helpers that implement it. A date of birth arrives from
 * the server as day-month-year and is shown as day/month/year.
 */
public interface ActivityCallback {
    SimpleDateFormat DATE_PARSE_FORMAT = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    SimpleDateFormat DATE_DISPLAY_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    SimpleDateFormat sdf1 = DATE_PARSE_FORMAT;
    SimpleDateFormat sdf2 = DATE_DISPLAY_FORMAT;
}
