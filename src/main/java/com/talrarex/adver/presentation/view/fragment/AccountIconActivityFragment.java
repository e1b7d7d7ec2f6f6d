/*
 * Lets the user turn a picked picture into an avatar. The fragment gets the file path from its
 * arguments, injects its presenter and binds itself as the presenter's view in onCreate, then
 * decodes and shows a downsampled bitmap once its view exists. Tapping "use" hands the stored user
 * id to the presenter. The AccountIconView methods are the hooks that presenter works through: the
 * crop rect and crop, loading on and off, and the result or the error. The decoded picture is
 * state shared by those hooks, so the crop methods rely on refreshIcon having run first.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.presenter.AccountIconPresenter;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.AccountIconView;
import com.talrarex.adver.presentation.view.activity.AccountIconActivity;
import com.talrarex.adver.presentation.view.activity.AccountSettingActivity;
import com.talrarex.showmaker.R;

/**
 * Shows the picked picture; "use" crops its centre square to an avatar of ICON_SIZE pixels and
 * has AccountIconPresenter upload it.
 */
public class AccountIconActivityFragment extends BaseFragment implements AccountIconView {
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ARG_PATH = "path";
    /**
     * Edge length in pixels of the produced icon; cropIcon scales any square to it, so a 768 by
     * 768 crop becomes 300 by 300.
     */
    private static final int ICON_SIZE = 300;

    /**
     * Set by the Dagger inject call in onCreate, so it is null until then.
     */
    AccountIconPresenter presenter;
    ImageView iconImage;
    private String imagePath;
    /**
     * Decoded by refreshIcon; BitmapFactory.decodeFile returns null for a file it cannot decode,
     * and getIconRect and cropIcon read this field directly.
     */
    private Bitmap picture;
    /**
     * Only assigned by showLoading, so hideLoading must allow it to be null.
     */
    private ProgressDialog progressDialog;

    /**
     * The path goes into the arguments bundle so it is still there when the system recreates the
     * fragment.
     */
    public static AccountIconActivityFragment newInstance(String imagePath) {
        AccountIconActivityFragment fragment = new AccountIconActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before presenter.setView, because presenter is null until inject
        // runs; the cast assumes the application object is an AndroidApplication.
        DaggerUserComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity())).build().inject(this);
        presenter.setView(this);
        // getArguments is only filled when the fragment was built through newInstance.
        imagePath = getArguments().getString(ARG_PATH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_icon, container, false);
        iconImage = (ImageView) view.findViewById(R.id.img_icon_crop);
        // The user id comes from preferences with "" as the default, and whatever is found is
        // passed to uploadIcon unchanged.
        view.findViewById(R.id.tv_icon_use).setOnClickListener(
                v -> presenter.uploadIcon(PreferencesUtils.getString(getActivity(), "userId", "")));
        // Runs after iconImage is found, because refreshIcon puts the decoded bitmap into it.
        refreshIcon();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the fragment goes away.
        presenter.destroy();
    }

    /**
     * Called with the uploaded icon's address, which goes back to the activity's caller.
     */
    @Override
    public void setIconPath(String iconUrl) {
        ((AccountIconActivity) getActivity()).onIconUploaded(iconUrl);
    }

    /**
     * Loads the picked picture, scaled down to at most about 1024 pixels a side, and shows it.
     */
    @Override
    public void refreshIcon() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // Integer division gives the sample factor. A 2048 by 1536 file gives 2 and decodes to
        // 1024 by 768. Anything under 2048 on its longer side gives 0, which max raises to 1 (full
        // size).
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        picture = BitmapFactory.decodeFile(imagePath, options);
        iconImage.setImageBitmap(picture);
    }

    /**
     * The largest centred square of the picture.
     */
    @Override
    public Rect getIconRect() {
        // For a 1024 by 768 picture: side 768, left 128, top 0, so the rect is 128,0 to 896,768.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        int left = (picture.getWidth() - side) / 2;
        int top = (picture.getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    public Bitmap cropIcon(Rect rect) {
        // The rect is square, so scaling to ICON_SIZE by ICON_SIZE keeps the proportions.
        Bitmap square = Bitmap.createBitmap(picture, rect.left, rect.top, rect.width(), rect.height());
        return Bitmap.createScaledBitmap(square, ICON_SIZE, ICON_SIZE, true);
    }

    @Override
    public void showLoading() {
        // Uses AccountSettingActivity's helper to show a progress dialog with the progress_commit
        // text.
        progressDialog = AccountSettingActivity.getProgressDialog(getActivity(), getString(R.string.progress_commit));
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // Shows the fixed account_icon_failed text for any failure.
        ToastUtils.setToastToShow(getActivity(), R.string.account_icon_failed);
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * There is no retry UI here, so both retry hooks do nothing.
     */
    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }
}
