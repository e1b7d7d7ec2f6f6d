/*
 * Edits one text element given as a JsTextModel. onActivityCreated shows the model's URL-decoded
 * text, RGB color and size, and maps the size onto a 0-100 seek bar. Moving the bar changes the
 * size live through TextSizeSeekBarListener. createTextModel builds a new model from the current
 * text and size and keeps the original color and id. setTextModel must come before
 * onActivityCreated for the views to be filled, and before createTextModel, which reads the stored
 * model.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fernandocejas.frodo.core.strings.Charsets;
import com.talrarex.adver.presentation.model.model.JsTextModel;
import com.talrarex.showmaker.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class EditTextActivityFragment extends BaseFragment {
    private final String tag = "EditTextActivityFra";
    @Bind(R.id.et_text)
    EditText textEditor;
    @Bind(R.id.sb_text)
    SeekBar seekBar;
    float textSize;
    private JsTextModel textModel;
    private float scale = 1.0F;
    private final int middleProgress = 50;
    private final float maxScale = 3.0F;
    private final float minTextSize = 10.0F;
    /**
     * Starting position of the slider; it stays 0 when no model was set.
     */
    private int progress = 0;
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(textModel!=null){
            try {
                // The stored text is URL-encoded. It is decoded as UTF-8.
                textEditor.setText(URLDecoder.decode(textModel.getEd_text(), Charsets.UTF_8.name()));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Indexes 0 to 2 are read directly, so the color string must hold at least three
            // numbers.
            List<Integer> color=parseRgbList(textModel.getEd_color());
            textEditor.setTextColor(Color.rgb(color.get(0), color.get(1), color.get(2)));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the stored size is in scaled pixels.
            textEditor.setTextSize(2, Float.parseFloat(textModel.getEd_size()));
            textSize=Float.parseFloat(textModel.getEd_size());
            // The size maps to progress as (size - 10) / 1.5, clamped. For example, 25 gives
            // round(15 / 1.5) = 10, anything below 10 gives 0, and anything above 160 gives 100.
            if(textSize<10){
                progress=0;
            }else if(textSize>160){
                progress=100;
            }else progress= Math.round((textSize-10)/sizeStep);

            seekBar.setProgress(progress);
            // The listener is attached only after setProgress, so setting the first position does
            // not rewrite textSize.
            seekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));

        }else {
            // With no model, no listener is attached, so moving the bar does not change the text
            // size.
            seekBar.setProgress(progress);
        }
    }

    private List<Integer> parseRgbList(String string){
        List<Integer> color=new ArrayList<>();
        if(string!=null){
            // Keeps only digits, commas, | and ^, so rgb(255, 0, 128) becomes 255,0,128 before
            // splitting.
            string=string.replaceAll("[^0-9|^,]", "");
            Log.i("data",string);

            // An empty string splits into one empty piece, and parseInt rejects that with
            // NumberFormatException.
            String[] result=string.split(",");

            for(int i=0;i<result.length;i++){
                color.add(Integer.parseInt(result[i]));
            }
        }
        return color;
    }

    //0-100
    float sizeStep=1.5f;

    /**
     * Reads color and id from the model given by setTextModel, so a call without one throws
     * NullPointerException.
     */
    public JsTextModel createTextModel() {
        JsTextModel textModel=new JsTextModel();
        textModel.setEd_color(this.textModel.getEd_color());
        textModel.setEd_id(this.textModel.getEd_id());
        // textSize is the last value set from the model or the seek bar, written as a float string
        // such as 25.0.
        textModel.setEd_size(textSize+"");
        // Html.fromHtml turns tags and entities in the typed text into plain text. The form with
        // flags 0 exists from API level N, and earlier versions use the one-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
            textModel.setEd_text(Html.fromHtml(textEditor.getText().toString(), 0).toString());
        else
            textModel.setEd_text(Html.fromHtml(textEditor.getText().toString()).toString());
        return textModel;
    }

    public void setTextModel(JsTextModel textModel) {
        this.textModel = textModel;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_edit_text, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }


    /**
     * Writes the size back into the fragment's textSize and reads its sizeStep through the held
     * reference.
     */
    static class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        final EditTextActivityFragment fragment;

        TextSizeSeekBarListener(EditTextActivityFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This reverses the mapping in onActivityCreated: size = progress * 1.5 + 10, so
            // progress 10 gives 25. The ends are pinned to 10 and 160, which the formula also
            // yields.
            if (progress == 0) {
                this.fragment.textSize = 10.0f;
            } else if (progress == 100) {
                this.fragment.textSize = 160.0f;
            } else {
                this.fragment.textSize = (((float) progress) * this.fragment.sizeStep) + 10.0f;
            }

            // Applied in sp, as in onActivityCreated, for both user drags and changes made in
            // code.
            this.fragment.textEditor.setTextSize(2, this.fragment.textSize);
            Log.i("develop", this.fragment.textSize + "： " + progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
