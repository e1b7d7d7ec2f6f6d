/*
 * Parses the JSON that lists images to upload into the presenter's jsUploadImgFromJsModel. It then
 * rewrites each entry's URL as a local path that exists, or as an empty string. uploadImg runs it
 * as a map step on an io thread before WebPresenter2$4.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.talrarex.adver.presentation.model.model.JsUploadImgFromJsModel;

import java.io.File;

import rx.functions.Func1;

class WebPresenter2$5 implements Func1 {
    final WebPresenter2 presenter;
    final String jsonStr;

    WebPresenter2$5(final WebPresenter2 presenter, final String jsonStr) {
        this.presenter = presenter;
        this.jsonStr = jsonStr;
    }

    public Void parseUploadImages(final String s) {
        final Gson gson = new Gson();
        this.presenter.jsUploadImgFromJsModel = gson.fromJson(this.jsonStr, JsUploadImgFromJsModel.class);
        Log.e("retry", "=====" + this.jsonStr);
        if (this.presenter.jsUploadImgFromJsModel.getData() != null) {
            int n = this.presenter.jsUploadImgFromJsModel.getData().size();
            for (int i = 0; i < n; ++i) {
                String s2 = this.presenter.jsUploadImgFromJsModel.getData().get(i).getUrl();
                if (s2.contains("file://")) {
                    s2 = s2.replace("file://", "");
                }
                // A missing file gets an empty URL, which isReleaseEnd later finds does not exist,
                // so that entry is not uploaded.
                if (new File(s2).exists()) {
                    this.presenter.jsUploadImgFromJsModel.getData().get(i).setUrl(s2);
                } else {
                    this.presenter.jsUploadImgFromJsModel.getData().get(i).setUrl("");
                }
            }
        }
        return null;
    }

    @Override
    public Object call(final Object o) {
        return this.parseUploadImages((String) o);
    }
}
