package com.talrarex.adver.presentation.view.component.zxing;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.activity.ActivityScreenName;
import com.talrarex.showmaker.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a screen's QR code with the back camera. The code holds JSON such as
 * {"teid":"T100","des":"Lobby","type":"1"}; its fields become the extras "teid", "des" and
 * "type". Started with getCallingIntent(context, TAG) the activity returns them as its RESULT_OK
 * data; started with getCallingIntent(context) it opens ActivityScreenName with them. A code of
 * another form is reported and scanning goes on.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String TAG = "CaptureActivity";
    private static final String EXTRA_FROM = "from";

    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Handler mainHandler;
    /** True while a frame is being decoded or a result is handled; later frames are dropped. */
    private boolean busy;

    /** Opens the scanner; the result goes on to ActivityScreenName. */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    /** Opens the scanner for a result; from names the caller. */
    public static Intent getCallingIntent(Context context, String from) {
        return getCallingIntent(context).putExtra(EXTRA_FROM, from);
    }

    /** Decodes a QR code in an NV21 camera frame; null when the frame holds none. */
    public static String decode(byte[] nv21, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /** The extras "teid", "des" and "type" of a scanned text; null when it is not a screen's code. */
    public static Intent parseResult(String text) {
        try {
            JSONObject code = new JSONObject(text);
            String teid = code.optString("teid");
            if (teid.isEmpty()) {
                return null;
            }
            return new Intent().putExtra("teid", teid).putExtra("des", code.optString("des"))
                    .putExtra("type", code.optString("type"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_capture);
        mainHandler = new Handler();
        ((SurfaceView) findViewById(R.id.ui_capture_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        decodeThread = new HandlerThread(TAG);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        busy = false;
        // The surface may have outlived the pause; reopen the camera on it.
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.ui_capture_preview)).getHolder();
        if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        decodeThread.quit();
        decodeHandler = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int id = -1;
            // The first back-facing camera, else the first one.
            for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    id = i;
                }
            }
            if (id < 0 && Camera.getNumberOfCameras() > 0) {
                id = 0;
            }
            if (id < 0) {
                throw new IOException("no camera");
            }
            Camera.getCameraInfo(id, info);
            camera = Camera.open(id);
            camera.setDisplayOrientation(displayOrientation(info));
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            closeCamera();
            ToastUtils.setToastToShow(this, getString(R.string.ui_camera_error));
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The rotation that shows the back camera's picture upright on this display. */
    private int displayOrientation(Camera.CameraInfo info) {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (busy || decodeHandler == null) {
            return;
        }
        busy = true;
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (text == null) {
                            busy = false;
                        } else {
                            handleText(text);
                        }
                    }
                });
            }
        });
    }

    /** Hands a scanned text on as the caller expects, or reports it and scans on. */
    void handleText(String text) {
        Intent result = parseResult(text);
        if (result == null) {
            ToastUtils.setToastToShow(this, getString(R.string.ui_qr_invalid));
            // Waits a moment so the same code is not reported over and over.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            }, 1500);
            return;
        }
        if (getIntent().hasExtra(EXTRA_FROM)) {
            setResult(RESULT_OK, result);
        } else {
            startActivity(ActivityScreenName.createIntent(this).putExtras(result));
        }
        finish();
    }
}
