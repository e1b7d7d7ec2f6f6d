/*
 * Fragment where the user types a message of up to 200 characters and picks one of three display
 * positions before sending it. onCreate reads the launch arguments, injects the presenter and
 * attaches itself as its view. onCreateView binds the views, wires the remaining-character counter
 * and preselects the top position. Tapping done asks the presenter to load the screen list for the
 * stored user id. The presenter's answer, in resultLoadScreenListCount, leads to one of three
 * outcomes: an offer to scan with the camera, a second dialog, or the selection activity opened
 * with the encoded text and position.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.presenter.NewsPresenter;
import com.talrarex.adver.presentation.util.EditTextUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.NewsView;
import com.talrarex.adver.presentation.view.activity.SendNewsScreenSelectedActivity;
import com.talrarex.adver.presentation.view.component.zxing.CaptureActivity;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog2;
import com.talrarex.showmaker.R;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class NewsFragment extends Fragment implements NewsView {

    public static final String TAG = "NewsFragment";

    private static final String NEWS_DATA = "news_data";

    /**
     * Argument key for the caller tag. The value "AddNewsActivity" shows the back arrow and
     * changes the code and id passed when sending.
     */
    private static final String FLAG = "from";

    /*
     * 限制输入长度
     * **/
    private static final int LENGHT = 200;

    /**
     * Request code for the selection activity. The activity is started from the host activity, so
     * the result reaches the activity's onActivityResult, not this fragment's.
     */
    public static final int REQ_CODE = 110;

    public static final int REQ_NAME_CODE = 130;

    public static final int REQ_ZX_CODE = 120;

    /**
     * Passed to SimpleDialog when count is 0.
     */
    public static final int ADD_SCREEN_NOW = 12346;

    /**
     * Argument key whose value is forwarded only when from is "AddNewsActivity"; any other caller
     * forwards an empty string instead.
     */
    private static final String TEID = "teid";

    @Bind(R.id.toolbar_done)
    TextView toolbar_done;

    @Bind(R.id.img_back)
    ImageView img_back;

    private String from;

    private String teid;

    @Bind(R.id.news_text_count)
    TextView news_text_count;

    @Bind(R.id.news_et)
    EditText news_et;

    @Bind(R.id.tv_top_roll)
    TextView tv_top_roll;

    @Bind(R.id.tv_center_roll)
    TextView tv_center_roll;

    @Bind(R.id.tv_bottom_roll)
    TextView tv_bottom_roll;

    @Bind(R.id.tv_top_roll_layout)
    LinearLayout tv_top_roll_layout;

    @Bind(R.id.tv_center_roll_layout)
    LinearLayout tv_center_roll_layout;

    @Bind(R.id.tv_bottom_roll_layout)
    LinearLayout tv_bottom_roll_layout;

    @Bind(R.id.iv_top)
    ImageView iv_top;

    @Bind(R.id.iv_center)
    ImageView iv_center;

    @Bind(R.id.iv_bottom)
    ImageView iv_bottom;

    /**
     * Cached root view. onCreateView inflates only when it is null, and onDestroyView resets it,
     * so each new view cycle inflates a fresh layout.
     */
    private View fragment;

    //滚动位置：0,顶端滚动;1,居中显示;2,底端滚动
    private int position;

    private ProgressDialog progressDialog;

    /**
     * Read once in onCreate from preferences, defaulting to an empty string when nothing is
     * stored. done passes it unchanged to the presenter.
     */
    private String userId;

    @Inject
    NewsPresenter newsPresenter;

    // Newinstance constructor for creating fragment with arguments
    public static NewsFragment newInstance(String argus, String teid) {
        // Both values go into the argument bundle so they survive fragment recreation. onCreate
        // reads them back and expects the bundle to be present.
        NewsFragment programEditFragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(FLAG, argus);
        args.putString(TEID, teid);
        programEditFragment.setArguments(args);
        return programEditFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        from = args.getString(FLAG);
        teid = args.getString(TEID);
        // Injection must finish before setView, because newsPresenter is null until inject
        // returns. The component is built from the host activity's application, so the fragment
        // must already be attached.
        DaggerProgramCommitComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
        this.newsPresenter.setView(this);
        userId = PreferencesUtils.getString(getContext(), "userId", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragment == null) {
            fragment = inflater.inflate(R.layout.fragment_news_layout, container, false);
        }
        // Binding runs on every onCreateView because onDestroyView unbinds, and all field access
        // below depends on it.
        ButterKnife.bind(this, fragment);

        if (from.equals("AddNewsActivity")) {
            img_back.setVisibility(View.VISIBLE);
        }
        // The length filter truncates longer pasted text to what fits instead of rejecting it.
        news_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGHT)});
        news_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the characters left out of LENGHT. For example, 30 typed shows
                // 170; the length filter stops input at LENGHT, so it never goes below 0.
                int start = s.toString().length();
                news_text_count.setText((LENGHT - start) + "");
                // done stays disabled while the box is empty, so the button cannot start a send
                // with blank text.
                if (start == 0) {
                    toolbar_done.setEnabled(false);
                } else {
                    toolbar_done.setEnabled(true);
                }
            }
        });
        // Starts disabled because the watcher fires only on a change, and a freshly inflated empty
        // box would otherwise leave done enabled.
        toolbar_done.setEnabled(false);
        // Resets the position to top on each new view, so recreating the view drops an earlier
        // center or bottom choice.
        topClick();
        return fragment;
    }


    /**
     * 完成点击事件
     *
     * @param view
     */
    @OnClick(R.id.toolbar_done)
    void done(View view) {
        // Hides the keyboard before the presenter call, whose result may show a dialog or start
        // another activity.
        hideInputMedthod();
        if (newsPresenter != null) {
            newsPresenter.loadScreenList(userId);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideInputMedthod() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(news_et.getWindowToken(), 0); //强制隐藏键盘
    }


    @OnClick(R.id.img_back)
    void back(View v) {
        getActivity().finish();
    }


    /**
     * desc:上方滚动点击事件
     **/
    @OnClick(R.id.tv_top_roll_layout)
    void topRoll() {
        topClick();
    }

    /**
     * desc:居中显示点击事件
     **/
    @OnClick(R.id.tv_center_roll_layout)
    void centerRoll() {
        centerClick();
    }

    /**
     * desc:底端滚动点击事件
     **/
    @OnClick(R.id.tv_bottom_roll_layout)
    void bottomRoll() {
        bottomClick();
    }

    /**
     * 上方滚动点击事件
     **/
    private void topClick() {
        // Each of the three click helpers sets the position code and flips selection and marker
        // visibility, so exactly one row is selected and one marker shows. The code, 0 here, is
        // what getPosition returns and what goes to the selection activity.
        position = 0;
        tv_top_roll.setSelected(true);
        tv_center_roll.setSelected(false);
        tv_bottom_roll.setSelected(false);
        tv_top_roll_layout.setSelected(true);
        tv_center_roll_layout.setSelected(false);
        tv_bottom_roll_layout.setSelected(false);
        iv_top.setVisibility(View.VISIBLE);
        iv_center.setVisibility(View.GONE);
        iv_bottom.setVisibility(View.GONE);
    }

    /**
     * 居中显示点击事件
     **/
    private void centerClick() {
        position = 1;
        tv_center_roll.setSelected(true);
        tv_top_roll.setSelected(false);
        tv_bottom_roll.setSelected(false);
        tv_center_roll_layout.setSelected(true);
        tv_top_roll_layout.setSelected(false);
        tv_bottom_roll_layout.setSelected(false);
        iv_top.setVisibility(View.GONE);
        iv_bottom.setVisibility(View.GONE);
        iv_center.setVisibility(View.VISIBLE);
    }

    /**
     * 底端滚动点击事件
     **/
    private void bottomClick() {
        position = 2;
        tv_bottom_roll.setSelected(true);
        tv_top_roll.setSelected(false);
        tv_center_roll.setSelected(false);
        tv_top_roll_layout.setSelected(false);
        tv_bottom_roll_layout.setSelected(true);
        tv_center_roll_layout.setSelected(false);
        iv_bottom.setVisibility(View.VISIBLE);
        iv_center.setVisibility(View.GONE);
        iv_top.setVisibility(View.GONE);
    }

    /**
     * 输入信息
     **/
    public String getNewsData() {
        // Falls back to an empty string when the views are unbound or encoding throws.
        String n = "";
        if (news_et != null) {
            try {
                n = EditTextUtils.encodeText(news_et.getText().toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return n;
    }


    @Override
    public void resultLoadScreenListCount(int count, int num) {
        // Branches in order. count 0 offers to add a screen by scanning, even if num is nonzero.
        // Otherwise num 0 shows SimpleDialog2. Only when both are nonzero does sending go ahead;
        // for example, count 3 with num 0 stops at the second dialog.
        if (count == 0) {
            SimpleDialog d = new SimpleDialog(getActivity(), ADD_SCREEN_NOW);
            d.setGiveUpModifyListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        // PermissionGen requests the camera permission under REQUEST_PERMISSION
                        // and later calls doSomething or doFailSomething with the outcome.
                        PermissionGen.needPermission(NewsFragment.this, REQUEST_PERMISSION, new String[]{
                                Manifest.permission.CAMERA
                        });
                    }
                }
            });
            d.show();
        } else if (num == 0) {
            SimpleDialog2 d = new SimpleDialog2(getActivity());
            d.show();
        } else {
            Intent intent = null;
            String news_data = getNewsData();
            // From AddNewsActivity the call passes 12 with the stored id; any other caller passes
            // 11 and an empty string. Both pass the encoded text and the current position, so a
            // center selection sends 1.
            if (from.equals("AddNewsActivity")) {
                intent = SendNewsScreenSelectedActivity.createIntent(getActivity(), "NewsFragment",
                        12, teid, news_data, position);
            } else {
                intent = SendNewsScreenSelectedActivity.createIntent(getActivity(), "NewsFragment",
                        11, "", news_data, position);
            }
            // Started from the host activity with REQ_CODE, so the activity, not this fragment,
            // receives the result.
            getActivity().startActivityForResult(intent, REQ_CODE);
        }
    }

    /**
     * A constant variable, so it can serve as the requestCode in the annotations below. It must
     * equal the code passed to needPermission for the dispatch to match.
     */
    private final int REQUEST_PERMISSION = 1000;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches only through this call, matching requestCode to the annotated
        // success or fail method, so the forwarding is required.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void doSomething() {
        toCaptureActivity();
    }

    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void doFailSomething() {
        ToastUtils.setToastToShow(getActivity(), getString(R.string.permission_canera));
    }

    private void toCaptureActivity() {
        Intent it = CaptureActivity.getCallingIntent(getActivity(), CaptureActivity.TAG);
        // Uses REQ_ZX_CODE so the host activity can tell the scan result apart from the REQ_CODE
        // selection result.
        getActivity().startActivityForResult(it, REQ_ZX_CODE);
    }

    @Override
    public void showTastText() {
        ToastUtils.setToastToShow(getContext(), R.string.internet_error);
    }

    @Override
    public void showLoading() {
        // One dialog is reused across calls, and show is skipped while it is already visible.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.test_user_screens));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public int getPosition() {
        return position;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the fragment itself is destroyed rather than its view,
        // pairing with setView in onCreate.
        this.newsPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so code that may run after this point, such as getNewsData,
        // must check for null.
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        fragment = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
