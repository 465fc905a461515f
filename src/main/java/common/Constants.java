package common;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Constants {
    /**
     * Day, month and year of a form's submission, as Utils.getCurrentDate writes it.
     */
    public static final SimpleDateFormat SUBMISSION_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    private Constants() {
    }
}
