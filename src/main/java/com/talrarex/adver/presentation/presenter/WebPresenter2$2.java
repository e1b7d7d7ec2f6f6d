/*
 * Parses the adarea JSON captured at construction into the presenter's jsAdareaFromJsModel.
 * getHTML runs it as the map step of an Observable on an io thread, so the field is written off
 * the main thread before WebPresenter2$1 reacts on the main thread.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.talrarex.adver.presentation.model.model.JsAdareaFromJsModel;

import rx.functions.Func1;

class WebPresenter2$2 implements Func1 {
    final WebPresenter2 presenter;
    final String json;

    WebPresenter2$2(final WebPresenter2 presenter, final String json) {
        this.presenter = presenter;
        this.json = json;
    }

    public Void parseAdarea(final String s) {
        final Gson gson = new Gson();
        // The mapped string argument is ignored; the JSON comes from the constructor, and null is
        // returned because the chain only signals completion.
        this.presenter.jsAdareaFromJsModel = gson.fromJson(this.json, JsAdareaFromJsModel.class);
        Log.e("retry", this.presenter.jsAdareaFromJsModel.toString());
        return null;
    }

    @Override
    public Object call(final Object o) {
        return this.parseAdarea((String) o);
    }
}
