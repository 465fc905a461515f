/*
 * Dialog that edits one value: a title label, a four-line input and Cancel and Done buttons. The
 * arguments "Title", "Value" and "Number" are read in onCreate. onCreateView binds the views,
 * sizes the dialog to the visible screen and sets up numeric or text input from those arguments. A
 * non-blank Done sends the trimmed text to the target fragment's onActivityResult and then
 * dismisses. Callers must call setTargetFragment before showing it.
 */
package in.gov.dravevik.garuda.utility;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.gov.dravevik.garuda.R;

public class CustomDialogFragment extends DialogFragment {
    private static final String ARG_COLUMN_COUNT = "column-count";
    public int columnCount = 1;

    public String title, value;
    public boolean numberOnly;

    @BindView(R.id.tv_facility_name)
    public TextView tv_facility_name;
    @BindView(R.id.et_facility_value)
    public EditText et_facility_value;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.tv_done)
    public TextView tv_done;

    /**
     * Trims before testing, so input of only spaces counts as empty. In that case the field gets
     * an error and focus, and false keeps the dialog open.
     */
    public final boolean validateInput() {
        try {
            if (TextUtils.isEmpty(et_facility_value.getText().toString().trim())) {
                et_facility_value.setError(getActivity().getResources().getString(R.string.error_no_value));
                et_facility_value.requestFocus();
                return false;
            }


        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CustomDialogFragment() {
    }

    @SuppressWarnings("unused")
    public static CustomDialogFragment newInstance(int columnCount) {
        CustomDialogFragment fragment = new CustomDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_done})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_done:

                if (validateInput()){
                    Bundle bundle = new Bundle();
                    bundle.putString("Value",et_facility_value.getText().toString().trim());
                    Intent intent = new Intent().putExtras(bundle);
                    // Sends the trimmed text under the key "Value" with RESULT_OK. A missing
                    // target fragment makes this throw.
                    getTargetFragment().onActivityResult(getTargetRequestCode(),
                            Activity.RESULT_OK, intent);
                }else {
                    // An empty entry returns here, so the dialog stays open for correction.
                    return;
                }
            // Reached by a Cancel tap and also by fall-through after a valid Done, so both paths
            // dismiss.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing "Number" key yields false, so the field then accepts text. Missing strings
            // yield null.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);

            Bundle args = getArguments();
            title = args.getString("Title");
            value = args.getString("Value");
            numberOnly = args.getBoolean("Number");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_facility, container, false);
        ButterKnife.bind(this, view);

        Rect displayRectangle = new Rect();
        Window window = getDialog().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // Example: a visible frame of 1080 by 1920 px gives a minimum size of 972 by 1344 px.
        view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        view.setMinimumHeight((int) (displayRectangle.height() * 0.7f));

        tv_facility_name.setText(title);
        et_facility_value.setText(value);
        // Numeric mode shows a number keyboard and caps input at 10 characters. Text mode allows
        // 100. Each setFilters call replaces any earlier filter.
        if (numberOnly){
            et_facility_value.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE | InputType.TYPE_CLASS_NUMBER);
            et_facility_value.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
        }else {
            et_facility_value.setInputType(InputType.TYPE_CLASS_TEXT  | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
            et_facility_value.setFilters(new InputFilter[] {new InputFilter.LengthFilter(100)});
        }

        et_facility_value.setScroller(new Scroller(getContext()));
        et_facility_value.setVerticalScrollBarEnabled(true);
        // Equal minimum and maximum line counts fix the field at four lines, so longer text
        // scrolls inside it.
        et_facility_value.setMinLines(4);
        et_facility_value.setMaxLines(4);
        et_facility_value.setSingleLine(false);
        et_facility_value.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION); // the enter key enters a line break instead of an action
        et_facility_value.setVerticalScrollBarEnabled(true);
        et_facility_value.setMovementMethod(ScrollingMovementMethod.getInstance());
        et_facility_value.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET); // the style of the scrollbar to prevent overlay of text

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
