/*
 * Writes the presenter's captured page bitmap to the shot image path as a JPEG and frees the
 * bitmap on both success and failure. It is the map step of the chain built in WebPresenter2$3, so
 * it runs on an io thread.
 */
package com.talrarex.adver.presentation.presenter;

import android.graphics.Bitmap;

import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;

import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Func1;

class WebPresenter2$3$2 implements Func1 {
    final WebPresenter2$3 cutTask;

    WebPresenter2$3$2(final WebPresenter2$3 cutTask) {
        this.cutTask = cutTask;
    }

    public Void saveShot(final String s) {
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(ProgramDirDataModel.getShotImagePath(this.cutTask.presenter.context()));
                if (fileOutputStream != null && this.cutTask.presenter.webShot != null) {
                    // Quality 10 on the 0 to 100 JPEG scale keeps the uploaded file small. With no
                    // bitmap the opened file is left empty, and the step still reports success.
                    this.cutTask.presenter.webShot.compress(Bitmap.CompressFormat.JPEG, 10, fileOutputStream);
                }
                return null;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // Rethrown as an unchecked exception so the chain's error handler in
                // WebPresenter2$3 ends the release through commitDataFail.
                throw new RuntimeException(ex);
            }
        }
        finally {
            // The finally block runs after the return and after a failure alike. The bitmap is
            // recycled and cleared so its memory is released and the next getWebShot starts fresh.
            if (this.cutTask.presenter.webShot != null) {
                this.cutTask.presenter.webShot.recycle();
                this.cutTask.presenter.webShot = null;
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }

    @Override
    public Object call(final Object o) {
        return this.saveShot((String) o);
    }
}
