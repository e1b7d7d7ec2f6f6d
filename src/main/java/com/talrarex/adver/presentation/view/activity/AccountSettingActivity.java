/*
 * Shows and edits an account's shop name, phone, address, industry category and avatar. Start
 * values come from the launch intent extras and from preferences. Name, phone and address rows
 * open editor activities for result; the avatar row asks for storage permission, then chains an
 * image picker and `AccountIconActivity`. `onActivityResult` updates the matching view and
 * preference. The category is picked in a dialog and sent through the presenter, which answers via
 * `resultSetUserData` or `errerResult`. On back or home the shown values are written into the
 * launch intent and returned as the result.
 */
package com.talrarex.adver.presentation.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrarex.adver.domain.DataVocationBean;
import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;
import com.talrarex.adver.presentation.util.ListMergeUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.UserDataSettingView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.adver.presentation.view.component.selector.MultiImageSelectorActivity;
import com.talrarex.adver.presentation.view.fragment.IndustryCategoryDialogFragment;
import com.talrarex.showmaker.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AccountSettingActivity extends BaseActivity implements UserDataSettingView {
    /**
     * Extra keys shared with the editor activities, both for passing the current value and for
     * reading the edited one back.
     */
    public static final String NAME = "name";
    public static final String NUMBER = "number";
    public static final String SHOP_ADDRESS = "shopAddress";
    /**
     * Request codes let `onActivityResult` tell which screen returned; all must stay distinct.
     */
    public static final int SHOP_NAME = 100;
    public static final int TEL_NUMBER = 101;
    public static final int ADDRESS = 102;

    public static final int HEAD_PORTRAIT = 103;
    public static final int IMAGE_PICKER = 104;
    public static final String ATD = "AccountSettingActivity";
    private static final int REQUEST_PERMISSION = 1000;
    private static final String TAG = "AccountSettingActivity";
    /**
     * Holds the category chosen in the dialog until the presenter reports success, when it is
     * shown and saved.
     */
    String vocationName;
    String userId;
    ProgressDialog progressDialog;
    AlterUserDataPresenter alterUserDataPresenter;
    @Bind(R.id.text_industry_category)
    TextView industryCategoryText;
    @Bind(R.id.text_shop_name)
    TextView shopName;
    @Bind(R.id.text_tel)
    TextView shopNumber;
    @Bind(R.id.text_shop_addr)
    TextView shopAddress;
    @Bind(R.id.img_user_avatar)
    CircleImageView userIcon;
    /**
     * Parsed from the `vocation_list` preference; `vocationMap` maps each vocation name to a part
     * of its display names, used as the non-Chinese label.
     */
    private List<DataVocationBean> vocationList;
    private HashMap<String, String> vocationMap;
    private Intent intent;
    private String icon_url;
    /**
     * Labels offered in the category dialog; filled once per `onCreate` by `setupData` or
     * `setupEngLishData` and reordered by `industryCategoryClicked`.
     */
    public ArrayList<String> industries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before `attachView` below, because it supplies
        // `alterUserDataPresenter`.
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        setContentView(R.layout.activity_account_setting);
        // The bound views must exist before any `setText` call that follows.
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(this, "userId", "");
        intent = getIntent();
        String name = intent.getStringExtra("Name");
        String number = intent.getStringExtra("Number");
        String address = intent.getStringExtra("Address");
        shopName.setText(name);
        // When the passed value equals the placeholder text, it is shown in red to mark it as not
        // yet filled in.
        if(getString(R.string.text_user_data).equals(number)){
            shopNumber.setTextColor(getResources().getColor(R.color.red));
        }
        shopNumber.setText(number);
        if(getString(R.string.text_user_data).equals(address)){
            shopAddress.setTextColor(getResources().getColor(R.color.red));
        }
        shopAddress.setText(address);
        String vication = PreferencesUtils.getString(this, "vocation", "");
        Log.e("meFragment", "=======vication===" + vication + "==userId=" + userId);

        industryCategoryText.setText(vication);
        icon_url = PreferencesUtils.getString(this, "icon_url", "");
        // An empty saved URL leaves the layout's default avatar in place.
        if (!"".equals(icon_url)) {
            setHeadPortrait(icon_url);
        }

        setupAppBar(getString(R.string.my_data));
        // `initVocationMap` must run before `changLanguage`, which reads `vocationMap` and the
        // category text set above.
        initVocationMap();
        alterUserDataPresenter.attachView(this);
        changLanguage();

    }

    private void changLanguage() {
        String language = Locale.getDefault().getLanguage();
        Log.e(ATD, "==language=" + language + "  =" + Locale.CHINESE.toString());
        // `Locale.CHINESE.toString()` is the bare language code, so any Chinese region matches and
        // keeps the stored names; every other language switches to the mapped labels.
        if (language.equals(Locale.CHINESE.toString()) ){
            setupData();
        }else{

             setupEngLishData();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AccountSettingActivity.class);
    }


    /**
     * Accepts either form of a category: for each entry it matches the stored name or its mapped
     * label, returns that entry's id, and returns "" when nothing matches.
     */
    final String getNameAtVocationListId(String id) {
        for (DataVocationBean b : vocationList) {
            if (id.equals(b.getName())) {
                return b.getId();
            } else if (id.equals(vocationMap.get(b.getName()))) {
                return b.getId();
            }
        }
        return "";
    }

    /**
     * The dialog is shown before returning and cannot be dismissed by touching outside it, so
     * callers must dismiss it themselves.
     */
    public static ProgressDialog getProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    private void initVocationMap() {
        List<DataVocationBean> s = ListMergeUtils.parseVocation(PreferencesUtils.getString(this, "vocation_list", ""))
                .getVocationList();
        vocationList = s;
        vocationMap = new HashMap<>();
        for (DataVocationBean b : vocationList) {
            // Each display name must contain a dot; the segment after the first dot becomes the
            // label, e.g. "x.y.z" maps to "y". Duplicate names keep the last label.
            String[] arr = b.getDisplayNames().split("\\.");
            vocationMap.put(b.getName(), arr[1]);
        }
    }

    /**
     * Always stores the name form: a name is saved as is, a label is turned back into its name,
     * and text matching neither saves nothing.
     */
    private void saveVocationName(String vication) {
        if (vocationMap.containsKey(vication)) {
            PreferencesUtils.putString(this, "vocation", vication);
        } else if (vocationMap.containsValue(vication)) {
            for (String key : vocationMap.keySet()) {
                if (vocationMap.get(key).equals(vication)) {
                    PreferencesUtils.putString(this, "vocation", key);
                    return;
                }
            }
        }
    }

    private void setHeadPortrait(String url) {
        Log.e("meFragment", "=======setHeadPortrait===" + url);
        // The placeholder shows while loading, `dontAnimate` skips the crossfade, and
        // `DiskCacheStrategy.ALL` caches both the source and the resized image on disk.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.ic_me_user_small).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(userIcon);
    }

    private void setupData() {
        if (industries.size() > 0) {
            industries.clear();
        }
        // Options come in `HashMap` key order, which is not alphabetical or stable between builds.
        industries.addAll(vocationMap.keySet());
    }
    private void setupEngLishData() {
        if (industries.size() > 0) {
            industries.clear();
        }
        String stringInd = industryCategoryText.getText().toString();
        // Turns the stored name shown by `onCreate` into its label; a text missing from the map
        // gives null.
        String voicationName = vocationMap.get(stringInd);
        industryCategoryText.setText(voicationName);

        for (String key : vocationMap.keySet()) {
            industries.add(vocationMap.get(key));

        }

    }

    @OnClick(R.id.item_modify_avatar)
    void setUserIconClicked() {
        // Storage permission is requested first; the outcome arrives through
        // `onRequestPermissionsResult` and is routed to one of the two annotated methods below.
        PermissionGen.needPermission(this,
                REQUEST_PERMISSION,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                });
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION)
    public void doSomething() {
        //permission granted, do something
        Log.i(TAG, "storage permission is granted");
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

        // whether show camera
        intent.putExtra("show_camera", true);

        intent.putExtra("select_count_mode", 0);
        // The picked paths come back in `onActivityResult` under `IMAGE_PICKER`.
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @PermissionFail(requestCode = REQUEST_PERMISSION)
    public void doFailSomething() {
        Toast.makeText(this, getString(R.string.permission_storage_fail), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.item_modify_shop_name)
    void shopNameClicked() {
        Intent i = AccountShopNameActivity.getCallingIntent(this);
        // The editor gets the current name and user id, and returns the new name under
        // `SHOP_NAME`.
        i.putExtra(NAME, shopName.getText().toString());
        i.putExtra("userId", userId);
        startActivityForResult(i, SHOP_NAME);
    }

    @OnClick(R.id.item_modify_industry_category)
    void industryCategoryClicked() {
        final String checkedText = industryCategoryText.getText().toString();
        // `checkedItem` is -1 when the shown text is not among the options; the dialog then opens
        // with nothing checked.
        int checkedItem = industries.indexOf(checkedText) == -1 ? -1 : industries.indexOf(checkedText);
        if (checkedItem != -1) {
            // swap the checked item to index 2, or to the last one in a shorter list
            int shownIndex = Math.min(2, industries.size() - 1);
            String position = industries.get(shownIndex);
            industries.set(shownIndex, industries.get(checkedItem));
            industries.set(checkedItem, position);
            checkedItem = shownIndex;
        }
        final IndustryCategoryDialogFragment fragment =
                IndustryCategoryDialogFragment.newInstance(industries, checkedItem, getString(R.string.choose_industry_category));
        fragment.show(getSupportFragmentManager(), ATD);
        // The listener is attached right after `show`; the dialog keeps the same fragment
        // instance, so taps reach it.
        fragment.setItemClickListener(new IndustryCategoryDialogFragment.OnItemClickListener() {
            @Override
            public void onItemSelected(String text, int position) {
                Log.e(ATD, "==text=" + text + " position" + position + " checkedText=" + checkedText);
                // Picking the current category just closes the dialog. Otherwise a progress dialog
                // appears, the choice is kept in `vocationName` and its id is sent; the reply
                // arrives in `resultSetUserData`.
                if (!checkedText.equals(text)) {
                    fragment.dismiss();
                    progressDialog = getProgressDialog(AccountSettingActivity.this, getString(R.string.progress_commit));
                    AccountSettingActivity.this.vocationName = text;
                    alterUserDataPresenter.setVocation(userId, getNameAtVocationListId(text));
                } else {
                    fragment.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.item_modify_tel)
    void telClicked() {
        // The placeholder text is sent as "" so the editor opens empty instead of showing it as a
        // number.
        String number = getString(R.string.text_user_data).equals(shopNumber.getText().toString()) ? "" :
                shopNumber.getText().toString();

        Intent i = AccountTelActivity.getCallingIntent(this);
        i.putExtra(NUMBER, number);
        i.putExtra("userId", userId);
        startActivityForResult(i, TEL_NUMBER);
    }

    @OnClick(R.id.item_modify_shop_addr)
    void shopAddrClicked() {
        String shopAddr = getString(R.string.text_user_data).equals(shopAddress.getText().toString()) ? "" :
                shopAddress.getText().toString();
        Intent i = AccountAddrActivity.getCallingIntent(this);
        i.putExtra(SHOP_ADDRESS, shopAddr);
        i.putExtra("userId", userId);
        startActivityForResult(i, ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than `RESULT_OK`, such as a cancelled editor or picker, leaves
        // everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADDRESS:
                    String addr = data.getStringExtra(SHOP_ADDRESS);
                    // An empty address brings back the red placeholder, while the preference still
                    // stores the empty string.
                    if (!"".equals(addr)) {
                        shopAddress.setTextColor(getResources().getColor(R.color.text_bright_light_2));
                        shopAddress.setText(addr);
                    } else {
                        shopAddress.setTextColor(getResources().getColor(R.color.red));
                        shopAddress.setText(getString(R.string.text_user_data));
                    }
                    PreferencesUtils.putString(AccountSettingActivity.this, "address", addr);
                    ToastUtils.setToastToShow(this, R.string.xiugai_succeed);
                    break;
                case SHOP_NAME:
                    // The key "name" equals `NAME`, the extra the name editor is given.
                    String name = data.getStringExtra("name");
                    shopName.setText(name);
                    PreferencesUtils.putString(AccountSettingActivity.this, "office_name", name);
                    ToastUtils.setToastToShow(this, R.string.xiugai_succeed);
                    break;
                case TEL_NUMBER:
                    String t = data.getStringExtra(NUMBER);
                    if (!"".equals(t)) {
                        shopNumber.setTextColor(getResources().getColor(R.color.text_bright_light_2));
                        shopNumber.setText(t);
                    } else {
                        shopNumber.setTextColor(getResources().getColor(R.color.red));
                        shopNumber.setText(getString(R.string.text_user_data));
                    }
                    PreferencesUtils.putString(AccountSettingActivity.this, "phone", t);
                    ToastUtils.setToastToShow(this, R.string.xiugai_succeed);
                    break;
                case IMAGE_PICKER:
                    List<String> result = data.getStringArrayListExtra("select_result");
                    // Only the first selected path is used, and only if the file exists; it is
                    // passed to `AccountIconActivity`, whose result returns under `HEAD_PORTRAIT`.
                    if (result != null && result.size() > 0) {
                        File file = new File(result.get(0));
                        if (file.exists()) {
                            startActivityForResult(AccountIconActivity.getCallingIntent(this, result.get(0)), HEAD_PORTRAIT);
                        } else {
                            Log.i(TAG, "不存在该文件");
                        }
                    }
                    break;
                case HEAD_PORTRAIT:
                    String head_portrait = data.getStringExtra("EXTRA_HEAD_PORTRAIT");
                    // An empty result keeps the previous avatar and saved URL.
                    if (!head_portrait.isEmpty()) {
                        icon_url = head_portrait;
                        PreferencesUtils.putString(AccountSettingActivity.this, "icon_url", head_portrait);
                        setHeadPortrait(head_portrait);
                        ToastUtils.setToastToShow(this, R.string.xiugai_succeed);

                    }


                    break;
            }
        }

    }

    @Override
    public void resultSetUserData(int result) {
        if (progressDialog != null) progressDialog.dismiss();
        // 0 applies and saves the pending category; 3003 only shows a separate message; any other
        // code is turned into a message by `ToastUtils.reusltCode`.
        if (result == 0) {
            industryCategoryText.setText(vocationName);
            saveVocationName(vocationName);
            ToastUtils.setToastToShow(this, R.string.xiugai_succeed);
        } else if (result == 3003) {//提交成功
            ToastUtils.setToastToShow(this, R.string.xiugai_succeedly);
        } else {
            ToastUtils.reusltCode(this, result);
        }
    }

    @Override
    public void errerResult(String s) {
        // The progress dialog is closed on every outcome so the screen does not stay blocked.
        if (progressDialog != null) progressDialog.dismiss();
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops presenter callbacks from reaching this destroyed activity and its
        // views.
        alterUserDataPresenter.unsubscribe();
        if (progressDialog != null) progressDialog.dismiss();
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The shown texts are returned as is, so an unset phone or address comes back as the
            // placeholder text; the caller also gets the latest avatar URL.
            intent.putExtra("Name", shopName.getText().toString());
            intent.putExtra("Number", shopNumber.getText().toString());
            intent.putExtra("Address", shopAddress.getText().toString());
            intent.putExtra("HeadPortrait", icon_url);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up button returns the same result as the back key.
        if (id == android.R.id.home) {
            intent.putExtra("Name", shopName.getText().toString());
            intent.putExtra("Number", shopNumber.getText().toString());
            intent.putExtra("Address", shopAddress.getText().toString());
            intent.putExtra("HeadPortrait", icon_url);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the grant results to PermissionGen, which calls the annotated method whose request
        // code matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
