/*
 * Collects shop details for a new account and submits them through the injected
 * UserRegisterPresenter. onCreate reads the account number and password from the Intent, loads the
 * industry list saved in preferences and prepares a Baidu LocationClient, which starts only after
 * the location permission requested in onStart is granted and fills the address field from its
 * first result. doneClicked validates the form, shows a progress dialog and sends the register
 * request; the presenter answers through setRegister or errerRegisterResult. On success the
 * credentials and user id are stored, the scan screen opens and every activity held in
 * LoginActivity.registerActivities is finished.
 */
package com.talrarex.adver.presentation.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talrarex.adver.domain.DataRegister;
import com.talrarex.adver.domain.DataVocationBean;
import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.UserRegisterPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.ListMergeUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.UserRegisterView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.adver.presentation.view.fragment.IndustryCategoryDialogFragment;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import android.graphics.Color;

/**
 *完善用户信息界面
 */
public class AccountShopDataActivity extends BaseActivity implements UserRegisterView{


    /**
     * The form views are looked up in initView, so they stay null until onCreate reaches that
     * call.
     */
    private EditText edit_shop_name;
    private EditText edit_phone_number;
    EditText edit_address;
    public TextView text_hangye;

    /**
     * Assigned by initializeInjector, which onCreate calls before setView uses it.
     */
    UserRegisterPresenter userRegisterPresenter;
    private ProgressDialog progressDialog;

    private static final String TAG = "AccountShopDataActivity";
    public static final String INTENT_EXTRA_HANGYE_LIST = "com.talrarex.adver.INTENT_EXTRA_HANGYE_LIST";
    /**
     * Filled from the launching Intent in initBaseData; registNumber and passName are both sent
     * with the register request and saved to preferences on success.
     */
    private boolean isPhoneRegist;
    private String registNumber;
    private String passName;
    //行业信息
    private Collection<DataVocationBean> vocationBeenCollection;
    /**
     * Maps each industry name to the second dot-separated segment of its multi-language name; the
     * picker shows the keys in Chinese locales and the values otherwise, and either form is
     * matched back to an id on submit.
     */
    private HashMap<String,String> vocationMap;
    /**
     * Request code linking the permission request in onStart to doSomething and doFailSomething.
     */
    private static final int ADDR_INDEX = 1003;

    LocationClient locationClient;
    private MyLocationListener bdLocationListener;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void setVerifcationt() {

    }

    @Override
    public void setVerifcationf() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_data_register);
        ButterKnife.bind(this);
        initializeInjector();
        // Places this activity in slot 1 of the shared array so setActivityFinish can close it
        // with the rest of the registration flow; onDestroy clears the slot again.
        if(LoginActivity.registerActivities!=null){
            LoginActivity.registerActivities[1] = this;
        }

        userRegisterPresenter.setView(this);
        setupAppBar(getString(R.string.new_user_register));
        // initBaseData must run before initView, which reads isPhoneRegist and is passed
        // registNumber.
        initBaseData();

        // The client exists before initView, because initView applies its location options to it.
        locationClient = new LocationClient(this);
        bdLocationListener = new MyLocationListener();

        locationClient.registerLocationListener(bdLocationListener);

        initView(registNumber);
    }

    /**
     * Fills the address field with the located address, then stops locating.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // GPS and network fixes are handled alike; an empty address shows a toast for that fix
            // type, and any other result type shows a general failure toast.
            if(bdLocation.getLocType() == BDLocation.TypeGpsLocation){
                String addrStr = bdLocation.getAddrStr();
                if (!TextUtils.isEmpty(addrStr)){
                    edit_address.setText(addrStr);
                    edit_address.setSelection(addrStr.length());
                }else {
                    ToastUtils.setToastToShow(AccountShopDataActivity.this, R.string.gps_unsucceed);
                }
            }else if(bdLocation.getLocType() == BDLocation.TypeNetWorkLocation){
                String addrStr = bdLocation.getAddrStr();
                if (!TextUtils.isEmpty(addrStr)){
                    edit_address.setText(addrStr);
                    edit_address.setSelection(addrStr.length());
                }else {
                    ToastUtils.setToastToShow(AccountShopDataActivity.this, R.string.inter_unsucceed);
                }
            }else {
                ToastUtils.setToastToShow(AccountShopDataActivity.this, R.string.ding_wei_unsucceed);
            }
            // Stopping after the first result of any kind keeps the one-second scan span from
            // overwriting the address again.
            locationClient.stop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On a grant PermissionGen calls the ADDR_INDEX success method, doSomething, which starts
        // locating.
        PermissionGen.needPermission(this, ADDR_INDEX, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    @Override
    public void setRegister(int code, DataRegister data) {
        // The dialog exists only once doneClicked has submitted the form.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        // Code 0 is success: account number, password and the returned user id go to preferences,
        // the scan screen opens and the registration flow closes; any other code is passed to
        // ToastUtils.reusltCode.
        if(code ==0){
            PreferencesUtils.putString(this,"userName", registNumber);
            PreferencesUtils.putString(this,"password",passName);
            PreferencesUtils.putString(this,"userId",data.userId);
            startActivity(ActivityScan.getCallingIntent(this));
            setActivityFinish();
        }else {
            ToastUtils.reusltCode(this,code);
        }
    }

    @Override
    public void testCodeEnd(boolean isSuccess, int time) {

    }

    @Override
    public void testCodeError(String message) {

    }

    /**
     * 关闭之前的复合活动
     */
    private void setActivityFinish(){
        // Finishes each non-null activity in the shared array, this one in slot 1 included; empty
        // slots are skipped.
        if(LoginActivity.registerActivities!=null){
            int i = LoginActivity.registerActivities.length;
            for (Activity anActivity : LoginActivity.registerActivities) {
                if (anActivity != null) {
                    anActivity.finish();
                }
            }
        }
    }

    @Override
    public void errerRegisterResult(String message) {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        // The message argument is not shown; a fixed string resource is used instead.
        ToastUtils.setToastToShow(this, R.string.register_longtime_error);
    }

    private void initView(String num){
        edit_shop_name = (EditText) findViewById(R.id.edit_shop_name);
        edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
        edit_address = (EditText) findViewById(R.id.edit_address);

        text_hangye = (TextView) findViewById(R.id.tv_hangye);

        // The account number is prefilled as contact phone only for phone registrations.
        if(isPhoneRegist){
            edit_phone_number.setText(num);
        }
        LocationClientOption option = new LocationClientOption();
        // High accuracy with GPS on, bd09ll coordinates, a 1000 ms scan span and address lookup;
        // the address is what onReceiveLocation writes into the form.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);

        option.setOpenGps(true);

        option.setLocationNotify(true);

        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    @OnClick(R.id.toolbar_done)
    void doneClicked(){
        // Checks run in order and the first failure shows its toast and returns: network, a
        // non-empty shop name, a name matching the 1-to-25 pattern of letters, digits, CJK
        // ideographs, underscore or hyphen, a chosen industry, and an address that is empty or
        // matches the same class with up to 40.
        if(!InternetUtils.isNetworkAvailable(getApplicationContext())){
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return;
        }

        if(TextUtils.isEmpty(edit_shop_name.getText().toString())){
            ToastUtils.setToastToShow(this, R.string.hint_enter_shop_name);
            return;
        }else if (!InternetUtils.matchesRegex(edit_shop_name.getText().toString(), "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,25}")) {
            ToastUtils.setToastToShow(this, R.string.mstch_shop_name);
            return;
        }else if(text_hangye.getText().equals(getString(R.string.hint_choose_hang_ye))){
            ToastUtils.setToastToShow(this, R.string.choose_hang_ye);
            return;
        }else if (!edit_address.getText().toString().isEmpty() && !InternetUtils.matchesRegex(edit_address.getText().toString(), "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,40}")){
            ToastUtils.setToastToShow(this, R.string.match_addr2);
            return;
        }

        // The keyboard is hidden before the modal dialog appears.
        hideSoftInput();

        comiteProgressDialog();
    }

    /**
     * 注册进度对话框
     */
    private void comiteProgressDialog() {
        // Not cancelable, so it stays until setRegister or errerRegisterResult dismisses it.
        progressDialog = new ProgressDialog(this);
        String dataString = getString(R.string.progress_commit);
        progressDialog.setMessage(dataString);
        progressDialog.setCancelable(false);
        progressDialog.show();
        String hangye = text_hangye.getText().toString();
        String hyId = "";
        // The shown text is compared with each industry's name and with its vocationMap value,
        // since the picker lists one or the other by locale; without a match hyId stays empty.
        for(DataVocationBean dataVocationBean:vocationBeenCollection){
            if(dataVocationBean.getName().equals(hangye)){
                hyId = dataVocationBean.getId();
                break;
            }
            if(vocationMap.get(dataVocationBean.getName()).equals(hangye)){
                hyId = dataVocationBean.getId();
                break;
            }
        }

        // Phone and address are sent as empty strings when they still equal their hint strings.
        userRegisterPresenter.register(registNumber,passName,
                edit_shop_name.getText().toString(),
                hyId,
                edit_phone_number.getText().toString().equals(getString(R.string.hint_enter_tel))?"":edit_phone_number.getText().toString(),
                edit_address.getText().toString().equals(getString(R.string.hint_enter_shop_addr))?"":edit_address.getText().toString());
    }


    /**
     * initBaseData reads isPhoneRegist, registNumber and passName, so callers add these extras
     * themselves.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AccountShopDataActivity.class);
    }

    @OnClick(R.id.tv_hangye)
    void editHangYeClicked(){
        ArrayList<String> strings = new ArrayList<>();
        // Does nothing when no industries were loaded from preferences.
        if(vocationBeenCollection == null || vocationBeenCollection.size() == 0){
           return;
        }

        shopVocationDialog(strings);
    }

    private void initBaseData() {
        Intent intent = getIntent();
        isPhoneRegist  = intent.getBooleanExtra("isPhoneRegist",false);
        registNumber  = intent.getStringExtra("registNumber");
        passName  = intent.getStringExtra("passName");

        // Reads the industry list stored under vocation_list, with an empty string when none is
        // stored.
        vocationBeenCollection = ListMergeUtils.parseVocation(PreferencesUtils.getString(context(), "vocation_list", "")).getVocationList();
        initVocationMap();
    }

    private void initVocationMap() {
        vocationMap = new HashMap<>();
        for (DataVocationBean dv:vocationBeenCollection){
            // Each multi-language name needs at least one dot, or s[1] throws.
            String[] s = dv.getMultiLangName().split("\\.");
            vocationMap.put(dv.getName(),s[1]);
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void getCodeError(String message) {

    }

    @Override
    public void intiActivityLayout() {

    }

    @Override
    public Context context() {
        return this;
    }

    private void initializeInjector() {
        // Builds the user component from the application component and activity module and injects
        // userRegisterPresenter into this activity.
        DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears slot 1 so the shared array no longer holds this destroyed activity.
        if(LoginActivity.registerActivities!=null&&LoginActivity.registerActivities[1]!= null){
            LoginActivity.registerActivities[1] = null;
        }
        if(userRegisterPresenter!=null){
            userRegisterPresenter.destroy();
        }
        vocationBeenCollection = null;
        // Unregistering and stopping keeps later location results from reaching the destroyed
        // views.
        if(locationClient!=null){
            locationClient.unRegisterLocationListener(bdLocationListener);
            locationClient.stop();
        }
        ToastUtils.cleanToast();

        IMMLeaks.fixInputMethodManagerLeak(this);

    }


    private void shopVocationDialog(ArrayList<String> strings) {

        strings.clear();
        // Chinese locales list the industry names; other locales list the mapped names, in the
        // map's iteration order.
        if(Locale.getDefault().getLanguage().equals(Locale.CHINESE.toString())){
            strings.addAll(vocationMap.keySet());
        }else {
            for (String key:vocationMap.keySet()){
                strings.add(vocationMap.get(key));
            }

        }

        String hangye = text_hangye.getText().toString();
        final String currentHangye;
        // The hint text means nothing is chosen yet, so currentHangye is empty and no item is
        // marked.
        if(hangye.equals(getString(R.string.hint_choose_hang_ye)))currentHangye = "";
        else currentHangye = text_hangye.getText().toString();
        int currentIndex = -1;
        if(!currentHangye.equals("")) currentIndex = strings.indexOf(currentHangye);
        // index 2, or the last one in a shorter list
        int shownIndex = Math.min(2, strings.size() - 1);
        // Example: with six items and the current industry at index 4, shownIndex is 2, items 2
        // and 4 swap and the dialog opens with index 2 marked; with no current industry the index
        // passed stays -1.
        if(currentIndex != -1){ //move the current selection to shownIndex
            String t = strings.get(shownIndex);
            strings.set(shownIndex,strings.get(currentIndex));
            strings.set(currentIndex,t);
        }

        currentIndex = currentIndex != -1 ? shownIndex : currentIndex;
        final IndustryCategoryDialogFragment fragment = IndustryCategoryDialogFragment.newInstance(strings,currentIndex,getString(R.string.choose_industry_category));

        fragment.show(getSupportFragmentManager(),TAG);
        // Choosing the current industry again only closes the dialog; a new choice turns the text
        // black and replaces the hint or old value.
        fragment.setItemClickListener(new IndustryCategoryDialogFragment.OnItemClickListener() {
            @Override
            public void onItemSelected(String item, int position) {
                fragment.dismiss();
                if(!currentHangye.equals(item)){
                    text_hangye.setTextColor(Color.parseColor("#000000"));
                    text_hangye.setText(item);
                }
            }
        });
    }

    @Override
    public void setCode(int mes) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches the result to doSomething or doFailSomething by the ADDR_INDEX
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = ADDR_INDEX)
    public void doSomething(){
        // The first location result fills the address field and stops the client.
        locationClient.start();
    }

    @PermissionFail(requestCode = ADDR_INDEX)
    public void doFailSomething(){
        Toast.makeText(this,getString(R.string.permission_addr_index),Toast.LENGTH_LONG).show();
    }

    private void hideSoftInput() {
        // Without a focused view there is no window token, so the keyboard is left as it is.
        View focus = getCurrentFocus();
        IBinder binder = null;
        if(focus != null)binder = focus.getWindowToken();

        if (binder != null) {
            InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(binder, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow hides the keyboard and closes the screen; the item still passes to
        // the superclass.
        if(item.getItemId() == android.R.id.home) {
            hideSoftInput();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
