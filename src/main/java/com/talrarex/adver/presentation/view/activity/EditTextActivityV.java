/*
 * Full-screen editor for one text item. It receives a JsTextModel and shows its decoded text with
 * the stored colour, opacity, bold and shadow settings, then lets the user change them. On done it
 * returns a new model holding the results. onCreate binds views, fills them from the model and
 * only then attaches listeners, so setting the initial switch and seek bar states is not counted
 * as a change. The nested listeners write back into the activity's package-visible flags and
 * views. A global layout listener compares the screen height with the visible window frame to
 * decide whether the soft keyboard is up, and that decides which tab and panel show.
 */
package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fernandocejas.frodo.core.strings.Charsets;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.sevenheaven.iosswitch.ShSwitchView.OnSwitchStateChangeListener;
import com.talrarex.adver.presentation.model.model.JsTextModel;
import com.talrarex.adver.presentation.util.EditTextUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.qclCopy.BlurBehind;
import com.talrarex.adver.presentation.view.widget.ColorFrameLayout;
import com.talrarex.adver.presentation.view.widget.EditEditView;
import com.talrarex.showmaker.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class EditTextActivityV extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key under which createIntent stores the model; onCreate reads the same literal "extra_text",
     * so the two must stay equal.
     */
    private static final String EXTRA_TEXT = "extra_text";

    /**
     * The model travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static Intent createIntent(Context context, JsTextModel textModel) {
        Intent intent = new Intent(context, EditTextActivityV.class);
        intent.putExtra(EXTRA_TEXT, textModel);
        return intent;
    }

    /**
     * Fields stay package-visible because the binder in this package assigns them directly; each
     * id must exist in edit_text_v_activity.
     */
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.done_tv)
    TextView doneTv;
    @Bind(R.id.editv)
    EditEditView editView;
    @Bind(R.id.last_layout)
    LinearLayout lastLayout;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.jianpan_tv)
    TextView jianpanTv;
    @Bind(R.id.style_tv)
    TextView styleTv;
    @Bind(R.id.style_layout)
    LinearLayout styleLayout;
    @Bind(R.id.switch_cu)
    ShSwitchView switchCu;
    @Bind(R.id.switch_yin)
    ShSwitchView switchYin;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.alp_seekbar)
    SeekBar alpSeekbar;
    @Bind(R.id.alp_textv)
    TextView alpTextv;
    @Bind(R.id.select_color_tv)
    TextView selectColorTv;
    @Bind(R.id.select_color_v)
    ImageView selectColorV;
    @Bind(R.id.select_iv)
    ImageView selectIv;
    @Bind(R.id.touch_framelayout)
    ColorFrameLayout touchFramelayout;
    @Bind(R.id.line_layout)
    LinearLayout lineLayout;

    /**
     * Model passed in by the caller; its id and size are copied unchanged into the result on done.
     */
    private JsTextModel textModel;
    /**
     * RGB components parsed from the model's colour string; indices 0 to 2 are read, so the parsed
     * list needs at least three entries.
     */
    private List<Integer> colorRgb;

    /**
     * Decoded text at open time; done compares the current text against it to detect an edit.
     */
    private String originalText;

    /**
     * Set by the alpha seek bar listener; done uses it to choose between the slider value and the
     * original opacity string.
     */
    boolean opacityChanged;
    /**
     * Set by either switch listener and counted as a change on done, even if the switch is toggled
     * back to its first state.
     */
    boolean styleChanged;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    int screenHeight;
    int screenWidth;
    /**
     * Starts true to match the keyboard tab shown at start. The layout listener overwrites it
     * after each layout pass, and onClick reads it to decide whether to show or hide the keyboard.
     */
    boolean keyboardOpen = true;

    /**
     * Must run after populateViews. setOn and setProgress there happen with no listeners attached,
     * so the change flags stay false until the user acts.
     */
    private void bindListeners() {
        cancelTv.setOnClickListener(this);
        doneTv.setOnClickListener(this);
        jianpanTv.setOnClickListener(this);
        styleTv.setOnClickListener(this);

        alpSeekbar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));

        switchCu.setOnSwitchStateChangeListener(new BoldSwitchListener(this));

        switchYin.setOnSwitchStateChangeListener(new ShadowSwitchListener(this));
    }

    private void populateViews() {
        float opacity = 1.0f;
        // An absent or empty opacity means fully opaque. A non-numeric value makes parseFloat
        // throw NumberFormatException out of onCreate.
        final String edOpacity = textModel.getEd_opacity();
        if (edOpacity != null && !edOpacity.isEmpty()) {
            opacity = Float.parseFloat(edOpacity);
        }

        try {
            // The stored text is URL-encoded UTF-8 and is decoded before display. If the charset
            // were unsupported, the catch only prints the stack trace and skips the rest of this
            // block.
            originalText = URLDecoder.decode(textModel.getEd_text(), Charsets.UTF_8.name());
            editView.setText(originalText);
            colorRgb = EditTextUtils.parseRgbList(textModel.getEd_color());
            // Alpha is opacity scaled to 0..255 and truncated: an opacity of 0.5 gives (int) 127.5
            // = 127.
            editView.setTextColor(EditTextUtils.argbColor(
                    (int) (opacity * 255),
                    colorRgb.get(0), colorRgb.get(1), colorRgb.get(2)));
            // Puts the cursor after the last character of the loaded text.
            editView.setSelection(editView.getText().length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        opacityChanged = false;
        styleChanged = false;

        touchFramelayout.setEditEditView(editView);
        touchFramelayout.setScrollColorImageView(selectColorV, selectIv);

        // Seeds the colour layout with the RGB colour alone, without the alpha that was applied to
        // the text.
        touchFramelayout.hasColorAndSet(EditTextUtils.rgbColor(
                colorRgb.get(0), colorRgb.get(1), colorRgb.get(2)));

        final String edStrong = textModel.getEd_strong();
        if (edStrong != null && !edStrong.isEmpty()) {
            // Bold is on only when the string parses to 1, so "01" also counts as on. Any other
            // integer means off, and a non-integer makes parseInt throw.
            boolean isOn = Integer.parseInt(edStrong) == 1;
            switchCu.setOn(isOn);
            editView.setBoldText(isOn);
        } else {
            switchCu.setOn(false);
            editView.setBoldText(false);
        }

        final String edShadow = textModel.getEd_shadow();
        if (edShadow != null && !edShadow.isEmpty()) {
            boolean isOn = Integer.parseInt(edShadow) == 1;
            switchYin.setOn(isOn);
            if (isOn) {
                editView.setShadowText();
            } else {
                editView.hideShadowText();
            }
        } else {
            switchYin.setOn(false);
            editView.hideShadowText();
        }

        // The slider max of 255 matches the alpha range. The label truncates to a whole percent,
        // so opacity 0.5 shows 50% with progress 127.
        alpSeekbar.setMax(255);
        alpTextv.setText((int) (opacity * 100) + "%");
        alpSeekbar.setProgress((int) (opacity * 255));

        // Opens on the keyboard tab, consistent with keyboardOpen starting true.
        showKeyboardTab();
    }

    /**
     * Selects the style label and the second line view and clears the keyboard ones.
     * showKeyboardTab is the mirror image, so exactly one label is selected after either call.
     */
    final void showStyleTab() {
        jianpanTv.setSelected(false);
        styleTv.setSelected(true);
        line1.setSelected(false);
        line2.setSelected(true);
    }

    final void showKeyboardTab() {
        jianpanTv.setSelected(true);
        styleTv.setSelected(false);
        line1.setSelected(true);
        line2.setSelected(false);
    }

    /**
     * Uses editView's window token, so it must run while editView is still bound.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 强制显示
        imm.showSoftInput(editView, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Chooses the removal method by API level: removeOnGlobalLayoutListener exists from Jelly Bean
     * on, and older releases only have removeGlobalOnLayoutListener.
     */
    private void removeLayoutListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            editView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            editView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    /**
     * Status bar height in pixels. It is set in onCreate before the layout listener is registered,
     * and the listener adds it back onto the visible frame height.
     */
    int statusHeight;

    private void createLayoutListener() {
        layoutListener = new KeyboardLayoutListener(this);
    }

    /**
     * Order matters here. Hiding the keyboard and removing the layout listener both go through
     * editView, so they run before ButterKnife.unbind nulls it. The fade transition comes after
     * super.finish so it replaces the default exit animation.
     */
    @Override
    public void finish() {
        hideKeyboard();
        removeLayoutListener();
        ButterKnife.unbind(this);
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.cancel_tv:
                finish();
                break;
            // Forces the keyboard open only when the layout listener last saw it closed, hiding
            // the style panel first. The tab highlight switches at once, and the listener sets it
            // again after the next layout.
            case R.id.jianpan_tv:
                if (!keyboardOpen) {
                    styleLayout.setVisibility(View.INVISIBLE);
                    showKeyboard();
                }
                showKeyboardTab();
                break;
            // Mirror of the keyboard branch: the style panel is shown and the keyboard hidden only
            // if the keyboard was open.
            case R.id.style_tv:
                if (keyboardOpen) {
                    styleLayout.setVisibility(View.VISIBLE);
                    hideKeyboard();
                }
                showStyleTab();
                break;
            // A result is set only when something differs from what was loaded. Otherwise finish
            // runs with no setResult call, and the caller gets the default cancelled result with
            // no extra.
            case R.id.done_tv:
                if (textModel != null &&
                        (styleChanged || touchFramelayout.isColorChange() || opacityChanged
                                || !editView.getText().toString().equals(originalText))) {
                    JsTextModel setTextModel = new JsTextModel();
                    //颜色改变了
                    if (touchFramelayout.isColorChange()) {
                        // colorToRgb must return exactly three components, or the original colour
                        // string is kept. The loop joins them as rgb(r,g,b); for example, {255, 0,
                        // 128} becomes "rgb(255,0,128)".
                        int[] rgbs = EditTextUtils.colorToRgb(touchFramelayout.getColor());
                        if (rgbs != null && rgbs.length == 3) {
                            String rgb = "rgb(";
                            for (int i = 0; i < rgbs.length; i++) {
                                if (i == rgbs.length - 1) {
                                    rgb += rgbs[i] + ")";
                                } else {
                                    rgb += rgbs[i] + ",";
                                }
                            }
                            setTextModel.setEd_color(rgb);
                        } else {
                            setTextModel.setEd_color(textModel.getEd_color());
                        }
                    } else {
                        setTextModel.setEd_color(textModel.getEd_color());
                    }
                    // Bold and shadow are always written as "1" or "0" from the edit view's
                    // current state, even when neither switch changed.
                    if (editView.isBold()) {
                        setTextModel.setEd_strong("1");
                    } else {
                        setTextModel.setEd_strong("0");
                    }
                    if (editView.isHasShadow()) {
                        setTextModel.setEd_shadow("1");
                    } else {
                        setTextModel.setEd_shadow("0");
                    }
                    // Slider progress becomes a 0..1 fraction written as float text: progress 128
                    // gives 128/255 = 0.5019608. Untouched opacity passes the original string
                    // through unchanged.
                    if (opacityChanged) {
                        setTextModel.setEd_opacity("" + ((float) alpSeekbar.getProgress() / 255f));
                    } else {
                        setTextModel.setEd_opacity(textModel.getEd_opacity());
                    }
                    setTextModel.setEd_id(textModel.getEd_id());
                    setTextModel.setEd_size(textModel.getEd_size());
                    final String newText = editView.getText().toString();
                    try {
                        // If encodeText throws, ed_text is left unset on the result while the
                        // other fields are still returned.
                        setTextModel.setEd_text(EditTextUtils.encodeText(newText));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    Intent data = new Intent();
                    // The caller reads the edited model back from the key extra_text_set.
                    data.putExtra("extra_text_set", setTextModel);
                    setResult(RESULT_OK, data);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_text_v_activity);
        // Sets up a blurred background behind this activity with alpha 200 and a filter colour;
        // onDestroy releases it.
        BlurBehind.getInstance().withAlpha(200).withFilterColor(Color.parseColor("#73040404")).setBackground(this);
        ButterKnife.bind(this);
        textModel = (JsTextModel) getIntent().getSerializableExtra("extra_text");
        // populateViews dereferences textModel straight away, so the intent must carry the model
        // and the views must already be bound.
        populateViews();
        bindListeners();
        createLayoutListener();

        statusHeight = StatusUtils.getStatusBarHeight((Context) this);
        //获取屏幕的高度
        Display display = getWindowManager().getDefaultDisplay();
        // The screen size is captured once. The layout listener compares window frame heights with
        // screenHeight and sizes lastLayout to screenWidth.
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        // The listener is registered last, after the screen size and status height it reads have
        // been set.
        editView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BlurBehind.release();
        ButterKnife.unbind(this);
        Log.e("EditTextActivityV", "===========onDestroy==");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("MainActivity", "=" + keyCode);
        // Back is consumed and routed through finish, so the keyboard and listener cleanup runs
        // and no result is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("EditTextActivityV", "===========onStart==");
    }

    /**
     * Fires for programmatic progress changes too, because fromUser is ignored. It only sees user
     * changes here because it is attached after the initial setProgress.
     */
    static class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
      AlphaSeekBarListener(EditTextActivityV argument) {
        this.activity = argument;
      }

      final EditTextActivityV activity;

      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.opacityChanged = true;
        // The percent label truncates: progress 128 gives 128/255*100 = 50.19, shown as 50%.
        activity.alpTextv.setText((int) ((progress * 1.0 / 255.0) * 100) + "%");

        // Alpha is pushed into the colour layout first, and the text colour is then read back from
        // that layout, so the text takes whatever colour the layout now reports.
        String aple = EditTextUtils.toAlphaString(progress);
        activity.touchFramelayout.setAple(aple);
        activity.editView.setTextColor(activity.touchFramelayout.getColor());
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
      }
    }

    static class BoldSwitchListener implements OnSwitchStateChangeListener {
      BoldSwitchListener(EditTextActivityV argument) {
        this.activity = argument;
      }

      final EditTextActivityV activity;

      @Override public void onSwitchStateChange(boolean isOn) {
        activity.styleChanged = true;
        activity.editView.setBoldText(isOn);
      }
    }

    static class ShadowSwitchListener implements OnSwitchStateChangeListener {
      ShadowSwitchListener(EditTextActivityV argument) {
        this.activity = argument;
      }

      final EditTextActivityV activity;

      @Override public void onSwitchStateChange(boolean isOn) {
        activity.styleChanged = true;
        if (isOn) {
          activity.editView.setShadowText();
        } else {
          activity.editView.hideShadowText();
        }
      }
    }

    static class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
      KeyboardLayoutListener(EditTextActivityV argument) {
        this.activity = argument;
      }

      final EditTextActivityV activity;

      /**
       * Runs after every layout pass of the view tree. Take screenHeight 1920, statusHeight 60 and
       * a visible frame from 60 to 1100. That gives 1920 - (1040 + 60) = 820, which is more than
       * 1920 / 3 = 640, so the keyboard counts as shown. lastLayout is then made 60 + 820 = 880
       * pixels tall at full screen width. A frame from 60 to 1920 gives 0 and counts as hidden.
       */
      @Override public void onGlobalLayout() {
        //判断窗口可见区域大小
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //如果屏幕高度和Window可见区域高度差大于整个屏幕高度的1/3，则表示软件盘显示
        int heightDifference = activity.screenHeight - (r.bottom - r.top + activity.statusHeight);
        Log.e("MainActivity", "screenHeight:" + activity.screenHeight
            + "  r.bottom: " + r.bottom + "  r.top:" + r.top
            + "  stateHeight:" + activity.statusHeight
            + "=heightDifference=" + heightDifference
        );
        boolean hasChanged = heightDifference > (activity.screenHeight / 3);
        if (hasChanged) {//软件盘显示
          activity.lastLayout.setVisibility(View.VISIBLE);
          activity.bottomLayout.setVisibility(View.VISIBLE);
          activity.lineLayout.setVisibility(View.VISIBLE);
          ViewGroup.LayoutParams layoutParams = activity.lastLayout.getLayoutParams();
          layoutParams.height = activity.statusHeight + heightDifference;
          layoutParams.width = activity.screenWidth;
          activity.lastLayout.setLayoutParams(layoutParams);
          activity.showKeyboardTab();
          activity.keyboardOpen = true;
        } else {  //软件盘隐藏
          // With the keyboard hidden, the style panel and tab are shown. keyboardOpen false makes
          // the next keyboard-tab click force the keyboard open.
          activity.styleLayout.setVisibility(View.VISIBLE);
          activity.showStyleTab();
          activity.keyboardOpen = false;
        }
      }
    }
}
