/*
 * Shows a bottom-anchored payment dialog for one StoreTemplateModel and lets the user pick one of
 * two payment options. onCreateDialog builds the window from pay_model_ui, binds fields and
 * handlers to it through ButterKnife and reads the template from the arguments. onCreateView,
 * which the support DialogFragment calls after the dialog exists, fills in the name, price,
 * orientation text and image. The option handlers keep payMethod and the two check icons in step,
 * and onDestroyView releases the bindings.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.showmaker.R;

/**
 * 付费对话框
 */

public class PayDialogFragment extends DialogFragment {


    @Bind(R.id.iamgev)
    ImageView imageView;

    @Bind(R.id.tv_name)
    TextView nameText;

    @Bind(R.id.tv_mob)
    TextView mobileText;

    @Bind(R.id.tv_money)
    TextView moneyText;

    @Bind(R.id.iv_select_alipay)
    ImageView alipaySelectIcon;

    @Bind(R.id.iv_select_weix)
    ImageView weixinSelectIcon;

    /**
     * Read in onCreateDialog from the "EXTRA_PAY" argument; when it is null, onCreateView leaves
     * the views as the layout defines them.
     */
    private StoreTemplateModel template;


    // 1.支付宝  2.微信
    private int payMethod;


    /**
     * No arguments are set here, so the caller must call setArguments with a Bundle holding
     * "EXTRA_PAY" before showing the dialog, because onCreateDialog uses getArguments() without a
     * null check.
     */
    public static PayDialogFragment newInstance() {
        return new PayDialogFragment();
    }


    private Dialog createDialog() {
        Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        bottomDialog.setContentView(R.layout.pay_model_ui);

        bottomDialog.setCanceledOnTouchOutside(false);   // 点击外部不取消
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // FLAG_FULLSCREEN is OR-ed in so the window keeps its existing flags and also hides the
        // status bar.
        lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.gravity = Gravity.BOTTOM;

        // 宽度取屏幕宽高中较小的一边
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The shorter edge keeps the width the same in both orientations, e.g. 1080x1920 portrait
        // and 1920x1080 landscape both give 1080 pixels.
        int minSize = height < width ? height : width;
        lp.width = minSize;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The edited params take effect only once they are written back with setAttributes.
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialogStyle);
        return bottomDialog;
    }


    @OnClick(R.id.beak_imagev)
    void onCancelClick() {
        this.dismiss();
    }

    @OnClick(R.id.confimation)
    void onConfirmClick() {

        switch (payMethod) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    @OnClick(R.id.relative_alipay)
    void onAlipaySelected() {
        // The guard skips redundant icon updates. Since onCreateView starts payMethod at 1,
        // tapping this option first changes nothing until the other option has been chosen.
        if (payMethod != 1) {
            payMethod = 1;
            alipaySelectIcon.setImageResource(R.mipmap.checked);
            weixinSelectIcon.setImageResource(R.mipmap.unchecked);
        }
    }

    @OnClick(R.id.relative_weixi)
    void onWeixinSelected() {
        // Mirrors onAlipaySelected for value 2; both icons are set on each change, so only one of
        // them shows checked.
        if (payMethod != 2) {
            payMethod = 2;
            weixinSelectIcon.setImageResource(R.mipmap.checked);
            alipaySelectIcon.setImageResource(R.mipmap.unchecked);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        // Binding against the dialog works because createDialog has already set its content view,
        // and it must happen before onCreateView or any click handler touches the fields.
        ButterKnife.bind(this, dialog);
        Bundle bundle = getArguments();
        // A bundle without the key yields null, which onCreateView tolerates.
        template = (StoreTemplateModel)bundle.getSerializable("EXTRA_PAY");
        Log.e("PayDialogFragment", "====onCreateDialog====");
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("PayDialogFragment", "====onCreateView====");
        // The selection resets to 1 each time the view is created, without touching the check
        // icons.
        payMethod = 1;
        if (template != null) {
            nameText.setText(template.getName());
            // Concatenating with "" forces the CharSequence overload of setText, so a numeric
            // price is never read as a resource id.
            moneyText.setText(template.getPrice() + "");
            // getRet() of 0 picks the screen_direction_h text; any other value picks
            // screen_direction_v.
            mobileText.setText(template.getRet() == 0 ? getString(R.string.screen_direction_h) : getString(R.string.screen_direction_v));
            // The same drawable serves as placeholder and error image, dontAnimate skips the
            // crossfade, and ALL caches both the source and the resized image on disk.
            Glide.with(getActivity()).load(template.getImg())
                    .placeholder(R.drawable.default_template_pic)
                    .error(R.drawable.default_template_pic)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
        // Fragment's default returns null, so the user sees the content set in createDialog rather
        // than an inflated fragment view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound view fields so they do not outlive the dialog's views; the next
        // onCreateDialog binds them again.
        ButterKnife.unbind(this);
    }

}
