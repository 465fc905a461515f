/*
 * Full-screen, non-cancelable loading dialog with a frame-animated spinner. show builds it
 * centered with a light dim and displays it. The animation starts once the window gains focus.
 */
package in.gov.dravevik.garuda.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import in.gov.dravevik.garuda.R;

public class GarudaLoader extends Dialog {

    public GarudaLoader(Context context, int theme){
        super(context, theme);
    }

    public static GarudaLoader show(Context context){
        GarudaLoader dialog = new GarudaLoader(context, R.style.ProgressHUD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.garuda_loader);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().gravity= Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount=0.2f;
        dialog.getWindow().setAttributes(lp);

        // An exception from show is printed and the dialog is still returned, so the caller always
        // gets an instance to dismiss.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Starts the frame animation only when the window has focus. The spinner's background must
        // be an AnimationDrawable, or the cast throws.
        if (hasFocus){
            ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
            AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
            anim.start();
        }
    }
}
