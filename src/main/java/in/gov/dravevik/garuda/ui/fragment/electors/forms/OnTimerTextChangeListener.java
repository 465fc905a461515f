/*
 * Callbacks a timer uses to report its start, each text update, and its completion.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

public interface OnTimerTextChangeListener {
    void onTimerTextChange(String text);

    void onTimerStart();

    void onTimerComplete();
}
