/*
 * Counts down in one-second steps on a Handler, reporting the remaining time as text each tick and
 * signalling completion once time runs out. Each run formats the time, subtracts 1000 ms, then
 * either reposts itself after a second or stops. The listener must be set before the first run,
 * since run calls it without a check.
 */
package in.gov.dravevik.garuda.utility.customTimer;

import android.content.Context;
import android.os.Handler;

import in.gov.dravevik.garuda.ui.fragment.electors.forms.OnTimerTextChangeListener;

public class CustomRunnable implements Runnable{


    public Handler handler;
    public long remainingMillis = 40000;
    public OnTimerTextChangeListener listener_for_timerText;
    public Context context;

    public CustomRunnable(Handler handler, long remainingMillis, Context context) {
        this.handler=handler;
        this.remainingMillis=remainingMillis;
        this.context=context;
    }

    @Override
    public void run() {
        String minSecStr = "";

        long seconds = remainingMillis/1000 ;
        long minutes = seconds/60;
        long hours = (minutes/60)/24;

        // Minutes wrap at 60, so 65000 ms gives "01 : 05" while 3660000 ms gives "01 : 00".
        minSecStr = String.format("%02d",minutes % 60)+" : "+String.format("%02d",seconds % 60);
        remainingMillis = remainingMillis - 1000;

        listener_for_timerText.onTimerTextChange(minSecStr);

        // Starting at 2000 ms the ticks show 00 : 02, 00 : 01 and 00 : 00, and that last tick also
        // completes because 0 drops to -1000; clearing the handler removes every pending callback
        // on it, not just this one.
        if (remainingMillis < 0){
            listener_for_timerText.onTimerComplete();
            handler.removeCallbacksAndMessages(null);
        }else {
            handler.postDelayed(this,1000);
        }

    }

    public void setOnTimerTextChangeListener(OnTimerTextChangeListener listener_for_timerText){
        this.listener_for_timerText = listener_for_timerText;
    }
}
