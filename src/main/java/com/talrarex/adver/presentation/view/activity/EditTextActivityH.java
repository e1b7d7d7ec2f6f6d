/*
 * Lets the user edit one text item's content and style (color, opacity, bold and shadow) and
 * returns the edited item to the caller as a new JsTextModel. onCreate reads the incoming model,
 * binds the views and fills them from the model before any listener is attached, so loading the
 * values does not mark anything as changed. It then watches global layouts to detect the soft
 * keyboard. Two tabs switch between typing with the keyboard and a style panel, and the layout
 * listener keeps the panels, the tab highlight and keyboardShown in step with the keyboard. The
 * done button builds the result; finish hides the keyboard, detaches the listener and unbinds the
 * views, in that order.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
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

import com.sevenheaven.iosswitch.ShSwitchView;
import com.talrarex.adver.presentation.model.model.JsTextModel;
import com.talrarex.adver.presentation.util.EditTextUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.qclCopy.BlurBehind;
import com.talrarex.adver.presentation.view.widget.ColorFrameLayout;
import com.talrarex.adver.presentation.view.widget.EditEditView;
import com.talrarex.showmaker.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class EditTextActivityH extends AppCompatActivity implements View.OnClickListener {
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
    ShSwitchView cuSwitch;
    @Bind(R.id.switch_yin)
    ShSwitchView yinSwitch;

    @Bind(R.id.line1)
    TextView line1Tv;
    @Bind(R.id.line2)
    TextView line2Tv;

    @Bind(R.id.alp_seekbar)
    SeekBar alphaSeekBar;
    @Bind(R.id.alp_textv)
    TextView alphaTextView;
    @Bind(R.id.select_color_tv)
    TextView selectColorTv;
    @Bind(R.id.select_color_v)
    ImageView selectColorImage;
    @Bind(R.id.select_iv)
    ImageView selectImage;

    @Bind(R.id.touch_framelayout)
    ColorFrameLayout touchFrameLayout;
    @Bind(R.id.line_layout)
    LinearLayout lineLayout;

    /**
     * Red, green and blue of the incoming color, parsed from the model's ed_color string;
     * fillViews reads indexes 0 to 2, so the list needs at least three entries.
     */
    private List<Integer> colorRgb;

    /**
     * Keyboard detector built in createLayoutListener; the same instance is added in onCreate and
     * removed in finish, so replacing it in between would make the removal miss the attached one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Screen size and status bar height are measured in onCreate before the layout listener is
     * attached, because the listener compares the visible frame against them.
     */
    int screenHeight;
    int screenWidth;
    int statusBarHeight;

    /**
     * Both flags are reset to false at the end of fillViews and set only by the listeners;
     * opacityChanged decides in the done handler whether opacity is recomputed or the original
     * value is copied.
     */
    boolean opacityChanged;//透明度是否改变
    boolean switchChanged;//switch点击没有

    /**
     * Whether the keyboard is taken to be up; the layout listener rewrites it on each layout pass,
     * and the tab clicks read it to decide whether to show or hide the keyboard.
     */
    boolean keyboardShown = true;

    /**
     * Incoming item; besides seeding the views, it supplies the id, the size and any color or
     * opacity the user left unchanged.
     */
    private JsTextModel textModel;

    /**
     * Builds the launch intent; onCreate reads the model back under the same extra key, so the two
     * key strings must match.
     */
    public static Intent createIntent(Context context, JsTextModel textModel) {
        Intent intent = new Intent(context, EditTextActivityH.class);
        intent.putExtra("extra_text", textModel);
        return intent;
    }

    /**
     * Called after fillViews, so the initial setProgress and setOn calls there do not set the
     * change flags.
     */
    private void setListeners() {
        cancelTv.setOnClickListener(this);
        doneTv.setOnClickListener(this);
        jianpanTv.setOnClickListener(this);
        styleTv.setOnClickListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                opacityChanged = true;
                // Shows progress as a truncated percentage, for example progress 128 gives
                // 128/255*100 = 50.19, shown as 50%.
                alphaTextView.setText(((int) ((progress * 1.0 / 255) * 100)) + "%");
                // The alpha string goes into the frame layout, which then supplies the combined
                // color for the text, so the text takes the frame's color with the new opacity.
                String alpha = EditTextUtils.toAlphaString(progress);
                touchFrameLayout.setAple(alpha);
                editView.setTextColor(touchFrameLayout.getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        cuSwitch.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Marks a style change; the bold state itself is later read back from editView,
                // not from the switch.
                switchChanged = true;
                editView.setBoldText(isOn);
            }
        });
        yinSwitch.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                switchChanged = true;
                if (isOn) {
                    editView.setShadowText();
                } else {
                    editView.hideShadowText();
                }
            }
        });
    }

    private void fillViews() {
        // ed_opacity is a fraction from 0 to 1; null or empty means fully opaque, 1.0.
        String alphaStr = textModel.getEd_opacity();
        float alpha = 1.0f;
        if (alphaStr != null && !alphaStr.isEmpty()) {
            alpha = Float.parseFloat(alphaStr);
        }
        try {
            // The decoded text is kept in originalText so the done handler can tell whether it was
            // edited; if decoding throws, the remaining steps of this try block are skipped.
            originalText = EditTextUtils.decodeText(textModel.getEd_text());
            editView.setText(originalText);
            colorRgb = EditTextUtils.parseRgbList(textModel.getEd_color());
            // Opacity becomes the alpha byte, for example "0.5" gives (int) 127.5 = 127, combined
            // with the parsed red, green and blue.
            editView.setTextColor(EditTextUtils.argbColor((int) (alpha * 255), colorRgb.get(0), colorRgb.get(1), colorRgb.get(2)));
            // Places the cursor after the last character.
            editView.setSelection(editView.getText().length());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        opacityChanged = false;
        switchChanged = false;
        touchFrameLayout.setEditEditView(editView);
        touchFrameLayout.setScrollColorImageView(selectColorImage,selectImage);
        // The frame layout gets the color without alpha; opacity is applied separately through
        // setAple from the seekbar.
        touchFrameLayout.hasColorAndSet(EditTextUtils.rgbColor(colorRgb.get(0), colorRgb.get(1), colorRgb.get(2)));

        String cuStr = textModel.getEd_strong();
        if (cuStr != null && !cuStr.isEmpty()) {
            // Only the value 1 turns bold on; 0 or any other integer leaves it off.
            boolean isOn = Integer.parseInt(cuStr) == 1 ? true : false;
            cuSwitch.setOn(isOn);
            editView.setBoldText(isOn);
        } else {
            cuSwitch.setOn(false);
            editView.setBoldText(false);
        }
        String shadowStr = textModel.getEd_shadow();
        if (shadowStr != null && !shadowStr.isEmpty()) {
            boolean isOn = Integer.parseInt(shadowStr) == 1 ? true : false;
            yinSwitch.setOn(isOn);
            if (isOn) {
                editView.setShadowText();
            } else {
                editView.hideShadowText();
            }
        } else {
            yinSwitch.setOn(false);
            editView.hideShadowText();
        }
        // A maximum of 255 makes progress equal to the alpha byte, matching the conversion in the
        // done handler.
        alphaSeekBar.setMax(255);
        alphaTextView.setText(((int) (alpha * 100)) + "%");
        // With alpha 0.5 the label shows 50% and the progress becomes 127.
        alphaSeekBar.setProgress((int) (alpha * 255));
        // Starts on the keyboard tab.
        selectJianpanTab();
    }

    /**
     * line1Tv and line2Tv are the indicators for the keyboard and style tabs; exactly one of each
     * pair is selected.
     */
    final void selectStyleTab() {
        jianpanTv.setSelected(false);
        styleTv.setSelected(true);
        line1Tv.setSelected(false);
        line2Tv.setSelected(true);
    }

    final void selectJianpanTab() {
        jianpanTv.setSelected(true);
        styleTv.setSelected(false);
        line1Tv.setSelected(true);
        line2Tv.setSelected(false);
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 2 is the value of InputMethodManager.SHOW_FORCED.
        imm.showSoftInput(editView, 2);
    }

    private void removeLayoutListener() {
        // removeOnGlobalLayoutListener exists from API 16; older devices need the older method
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            editView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            editView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    private void createLayoutListener() {
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                EditTextActivityH.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Height covered at the bottom; for example, screenHeight 1920, r.top 72, r.bottom
                // 1100 and status bar 72 give 1920 - (1028 + 72) = 820.
                int heightDifference = screenHeight - (r.bottom - r.top + statusBarHeight);
                Log.e("MainActivity", "screenHeight:" + screenHeight + "  r.bottom: " + r.bottom + "  r.top:" + r.top + "  stateHeight:" + statusBarHeight + "=heightDifference=" + heightDifference
                );
                // More than a third of the screen counts as a keyboard; in the example, 820 > 640.
                boolean keyBoardShow = heightDifference > screenHeight / 3;
                if (keyBoardShow) {
                    lastLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);

                    lineLayout.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = lastLayout.getLayoutParams();
                    // lastLayout's height becomes the covered height plus the status bar height,
                    // 892 in the example, and its width the screen width.
                    lp.height = statusBarHeight + heightDifference;
                    lp.width = screenWidth;
                    lastLayout.setLayoutParams(lp);
                    selectJianpanTab();
                    keyboardShown = true;
                } else {
                    //键盘隐藏
                    styleLayout.setVisibility(View.VISIBLE);
                    selectStyleTab();
                    keyboardShown = false;
                }
            }
        };
    }

    /**
     * Text as decoded when the views were filled; it stays null if decoding failed.
     */
    private String originalText;

    @Override
    public void finish() {
        // These two steps use editView, so they must come before unbind nulls it.
        hideKeyboard();
        removeLayoutListener();
        ButterKnife.unbind(this);
        super.finish();
        // Called after super.finish so that closing uses a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.done_tv:
                if (textModel != null) {
                    JsTextModel newTextModel = new JsTextModel();
                    // isColorChange() appears on both sides of the outer and, so the test holds
                    // exactly when the frame reports a color change; only then is the current
                    // color written, otherwise the original string is copied.
                    if (touchFrameLayout.isColorChange()&&(switchChanged||touchFrameLayout.isColorChange()||opacityChanged||!(editView.getText().toString().equals(originalText)))){
                        int color[] = EditTextUtils.colorToRgb(touchFrameLayout.getColor());
                        if (color != null && color.length == 3) {
                            // Builds the model's color format, for example {255,0,16} becomes
                            // rgb(255,0,16); a null array or one of any other length keeps the old
                            // string.
                            String colorStr = "rgb(";
                            for (int i = 0; i < color.length; i++) {
                                if(i==color.length-1){
                                    colorStr+=color[i]+")";
                                }else{
                                    colorStr+=color[i]+",";
                                }
                            }
                            newTextModel.setEd_color(colorStr);
                        } else {
                            newTextModel.setEd_color(textModel.getEd_color());
                        }
                    }else{
                        newTextModel.setEd_color(textModel.getEd_color());
                    }
                    // Bold and shadow are always written as 1 or 0 from the edit view's current
                    // state, whether or not a switch was touched.
                    if (editView.isBold()) {
                        newTextModel.setEd_strong("1");
                    } else {
                        newTextModel.setEd_strong("0");
                    }
                    if (editView.isHasShadow()) {
                        newTextModel.setEd_shadow("1");
                    } else {
                        newTextModel.setEd_shadow("0");
                    }
                    if (opacityChanged) {
                        // Stored as a fraction, for example progress 128 gives 0.5019608; without
                        // a seekbar move, the original string is copied unchanged, even when it is
                        // null.
                        float alpha = alphaSeekBar.getProgress() / 255.0f;
                        newTextModel.setEd_opacity("" + alpha);
                    } else {
                        newTextModel.setEd_opacity(textModel.getEd_opacity());
                    }
                    newTextModel.setEd_id(textModel.getEd_id());
                    newTextModel.setEd_size(textModel.getEd_size());
                    // The text is encoded with EditTextUtils before storing; if encoding throws,
                    // ed_text is left unset.
                    try {
                        newTextModel.setEd_text(EditTextUtils.encodeText(editView.getText().toString()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Log.e("EditTextActivityH","=========size=="+newTextModel.getEd_size());
                    Intent intent = new Intent();
                    intent.putExtra("extra_text_set", newTextModel);
                    // The result is set only when an incoming model exists; either way the
                    // activity then closes.
                    setResult(Activity.RESULT_OK, intent);

                }
                finish();
                break;
            case R.id.jianpan_tv:
                // Shows the keyboard only if the style panel was up; the layout listener then
                // updates keyboardShown once the layout changes.
                if (!keyboardShown) {
                    styleLayout.setVisibility(View.INVISIBLE);
                    showKeyboard();
                }
                selectJianpanTab();
                break;
            case R.id.style_tv:
                // Hides the keyboard only if it was taken to be up, bringing the style panel
                // forward in its place.
                if (keyboardShown) {
                    styleLayout.setVisibility(View.VISIBLE);
                    hideKeyboard();
                }
                selectStyleTab();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_text_h_activity);
        // Applies the blurred backdrop; onDestroy calls BlurBehind.release as the matching step.
        BlurBehind.getInstance().withAlpha(200).withFilterColor(Color.parseColor("#73040404")).setBackground(this);

        // Binds the views right after setContentView; every later step reads the bound fields.
        ButterKnife.bind(this);
        textModel = (JsTextModel) getIntent().getSerializableExtra("extra_text");
        Log.e("EditTextActivityH", "=======size==" + textModel.getEd_size());
        fillViews();
        setListeners();
        createLayoutListener();
        // Sizes are taken before the listener is attached on the last line, because its first
        // callback reads them.
        statusBarHeight = StatusUtils.getStatusBarHeight((Context) this);
        Display display = getWindowManager().getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        editView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BlurBehind.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("MainActivity", "=" + keyCode);
        // Finishes on this key and consumes it, so the superclass does not finish again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EditTextActivityH.this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("EditTextActivityH", "===========onStart==");
    }
}
