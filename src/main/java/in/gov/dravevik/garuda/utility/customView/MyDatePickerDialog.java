package in.gov.dravevik.garuda.utility.customView;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The app's date picker dialog. It opens on the given day; callers set the selectable range
 * through getDatePicker().setMinDate / setMaxDate before show(), and the picker keeps the shown
 * day inside that range.
 */
public class MyDatePickerDialog extends DatePickerDialog {

    /**
     * @param context    Context
     * @param listener   receives the picked year, month (0-based) and day when the user confirms
     * @param year       initial year
     * @param month      initial month, 0-based
     * @param dayOfMonth initial day of the month
     */
    public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int month,
                              int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }
}
