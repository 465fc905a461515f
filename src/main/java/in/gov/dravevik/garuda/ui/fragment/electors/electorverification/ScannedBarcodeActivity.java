/*
 * Shows a camera preview, reads barcodes from it and returns the first value read to the caller.
 * onResume builds a new detector, camera source and surface callback each time. The camera starts
 * there if the surface is already valid and permission is granted, or otherwise in surfaceCreated.
 * The first frame with any barcode finishes with RESULT_OK and the text in "DATA". A failure to
 * start the camera finishes with RESULT_CANCELED. onPause releases the camera and removes the
 * callback, so each resume starts from scratch.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorverification;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import in.gov.dravevik.garuda.R;

import java.io.IOException;

public class ScannedBarcodeActivity extends AppCompatActivity {

  /**
   * These are replaced on each onResume by setUpDetectorAndCamera.
   */
  public SurfaceView surfaceView;
  public BarcodeDetector barcodeDetector;
  public CameraSource cameraSource;
  public View surfaceFrame;
  /**
   * Kept so onPause can remove the same callback instance that was added.
   */
  private SurfaceHolder.Callback surfaceCallback;

  public final void initViews() {
    // Called from onCreate, before onResume's setup, which needs surfaceView.
    surfaceView = findViewById(R.id.surfaceView);
    surfaceFrame = findViewById(R.id.surfaceFrame);
  }

  public final void setUpDetectorAndCamera() {
    barcodeDetector = new BarcodeDetector.Builder(this)
        .setBarcodeFormats(Barcode.ALL_FORMATS)
        .build();
    // 1920 by 1080 is a requested preview size and is not guaranteed. Autofocus is turned on.
    cameraSource = new CameraSource.Builder(this, barcodeDetector)
        .setRequestedPreviewSize(1920, 1080)
        .setAutoFocusEnabled(true)
        .build();
    surfaceCallback = new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(SurfaceHolder surfaceHolder) {

        try {
          // The camera starts only with permission. Without it, permission is requested with code
          // 201 and the preview stays off.
          if (ContextCompat.checkSelfPermission(ScannedBarcodeActivity.this,
              Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraSource.start(surfaceView.getHolder());
          } else {
            ActivityCompat.requestPermissions(ScannedBarcodeActivity.this, new
                String[]{Manifest.permission.CAMERA}, 201);
          }

        } catch (IOException e) {
          e.printStackTrace();
          setResult(RESULT_CANCELED);
          finish();
        }
      }

      @Override
      public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
      }

      @Override
      public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only stops the preview. Releasing the camera source is done in onPause.
        cameraSource.stop();
      }
    };
    surfaceView.getHolder().addCallback(surfaceCallback);

    barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
      @Override
      public void release() {
      }

      @Override
      public void receiveDetections(Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> barcodes = detections.getDetectedItems();

        // Detections arrive off the main thread, so posting to a view moves setResult and finish
        // onto the UI thread.
        if (barcodes.size() != 0) {
          surfaceFrame.post(() -> finishWithBarcode(barcodes));
        }
      }

      private void finishWithBarcode(SparseArray<Barcode> barcodes) {
        Intent intent = new Intent();
        // Only the first entry in the array is returned, and any other barcode in the same frame
        // is ignored.
        intent.putExtra("DATA", barcodes.valueAt(0).displayValue);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_scan_barcode);
    initViews();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Releases the camera source built in the last onResume, which builds a new one next time.
    cameraSource.release();
    surfaceView.getHolder().removeCallback(surfaceCallback);
  }

  @Override
  public void onResume() {
    super.onResume();
    setUpDetectorAndCamera();
    // On a later resume the surface may already be valid, and surfaceCreated does not fire again,
    // so the camera is started here. On the first resume the surface is not ready yet, and
    // surfaceCreated starts it.
    if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()
        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED) {
      try {
        cameraSource.start(surfaceView.getHolder());
      } catch (IOException e) {
        e.printStackTrace();
        setResult(RESULT_CANCELED);
        finish();
      }
    }
  }
}
