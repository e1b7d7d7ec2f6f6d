/*
 * Lets a user edit a shop address and submits it through AlterUserDataPresenter. onCreate injects
 * the presenter, binds the views and fills the field from the launching intent's "shopAddress"
 * extra. Tapping done validates the text and calls setAddress, and the presenter answers through
 * errerResult or resultSetUserData; on success the address goes back to the caller in the same
 * intent with RESULT_OK. Tapping the location row requests fine-location permission, and once it
 * is granted a LocationClient delivers a fix to MyLocationListener, which fills the field and the
 * coordinates, then dismisses the loading fragment and stops the client.
 */
package com.talrarex.adver.presentation.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.presenter.AlterUserDataPresenter;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.UserDataSettingView;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.adver.presentation.view.fragment.LoadDialogFragment;
import com.talrarex.adver.presentation.view.widget.ClearEditText;
import com.talrarex.showmaker.R;

import javax.inject.Inject;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AccountAddrActivity extends BaseActivity implements UserDataSettingView {
	private static final String TAG="AccountAddrActivity";
	/**
	 * Callers should add "userId" and "shopAddress" extras. onCreate takes the length of the
	 * address, so the "shopAddress" extra must be present.
	 */
	public static Intent getCallingIntent(Context context) {
		return new Intent(context, AccountAddrActivity.class);
	}

	private ProgressDialog progressDialog;

	/**
	 * Loading dialog shown while a location fix is pending; MyLocationListener dismisses it after
	 * whichever result arrives.
	 */
	LoadDialogFragment fragment;

	@Inject
	AlterUserDataPresenter alterUserDataPresenter;
	private Intent intent;
	private String userId;
	private String address;
	@Bind(R.id.toolbar_done)
	TextView done;
	@Bind(R.id.edit_shop_addr)
	ClearEditText editTextShopAddr;
	@Bind(R.id.ll_root)
	LinearLayout root;
	@Bind(R.id.item_get_location)
	LinearLayout location;

	/**
	 * Set only by MyLocationListener from a fix that has address text. While these are null,
	 * setAddress sends "0" for each coordinate.
	 */
	String longitude;
	String latitude;

	/**
	 * A new client is built each time permission is granted in doSomething; it is stopped by the
	 * listener after one result, or in onDestroy.
	 */
	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = null;

	/**
	 * Must run after mLocationClient is assigned and before start(), because the options are
	 * applied to that client. Requesting the address is what lets the listener read getAddrStr.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式：高精度

		option.setCoorType("bd09ll");// 设置返回的经纬度坐标类型

		option.setIsNeedAddress(true);
		option.setOpenGps(true);// 使用gps
		option.setLocationNotify(true);// gps有效时输出GPS结果
		option.setIsNeedLocationDescribe(true);// 需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
		option.setIsNeedLocationPoiList(true);// 需要POI结果，可以在BDLocation.getPoiList里得到
		option.setIgnoreKillProcess(false);
		option.SetIgnoreCacheException(false);
		option.setEnableSimulateGps(false);

		mLocationClient.setLocOption(option);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The presenter must be injected before attachView, and views must be bound before the
		// field is filled from the intent extras.
		super.onCreate(savedInstanceState);
		DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule()).build().inject(this);
		setContentView(R.layout.activity_shop_addr);
		ButterKnife.bind(this);
		alterUserDataPresenter.attachView(this);
		intent = getIntent();
		userId = intent.getStringExtra("userId");
		address = intent.getStringExtra("shopAddress");
		setupAppBar(getString(R.string.xiugai_shop_addr));

		editTextShopAddr.setText(address);
		editTextShopAddr.setSelection(address.length());
	}

	@Override
	protected void onDestroy() {
		// The presenter subscription, progress dialog and location client are shut down, and
		// editTextShopAddr is cleaned up, before ButterKnife.unbind nulls the view fields.
		super.onDestroy();
		alterUserDataPresenter.unsubscribe();
		if (progressDialog!=null){
			progressDialog.dismiss();
		}
		progressDialog=null;
		if (mLocationClient != null && myListener != null) {
			mLocationClient.unRegisterLocationListener(myListener);
			mLocationClient.stop();
		}
		mLocationClient=null;
		if (editTextShopAddr!=null){
			editTextShopAddr.onDestory();
		}
		ButterKnife.unbind(this);
		ToastUtils.cleanToast();
		IMMLeaks.fixInputMethodManagerLeak(this);
	}

	@OnClick({R.id.toolbar_done})
	void okClick() {
		// With no network, nothing is saved or sent and only an error toast appears.
		if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
			ToastUtils.setToastToShow(this,R.string.get_data_error);
		} else {
			// This writes the raw text to preferences before validation. resultSetUserData writes
			// it again once the result code is 0.
			PreferencesUtils.putString(this, "address",
					editTextShopAddr.getText().toString());
			String addr = editTextShopAddr.getText().toString();
			hideSoftInput();
			// Empty text is submitted as an empty string with no pattern check. Other text must
			// pass a pattern of 1 to 40 characters drawn from ASCII letters, digits, the CJK
			// range, underscore and hyphen.
			if (!TextUtils.isEmpty(addr)) {
				if (InternetUtils.matchesRegex(addr, "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,40}")) {
					setAddress(addr);
				} else {
					ToastUtils.setToastToShow(this, R.string.match_addr);
				}
			} else {
				addr = "";
				setAddress(addr);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up button closes the screen without submitting, and hides the keyboard
		// first.
		if (item.getItemId() == android.R.id.home) {
			hideSoftInput();
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The progress dialog is created before either branch; it is dismissed in errerResult,
	 * resultSetUserData or onDestroy. Text equal to the address the screen opened with sends no
	 * update, and the presenter only reports success. Otherwise a missing coordinate falls back to
	 * "0": a typed address with no location fix sends "0" and "0".
	 */
	private void setAddress(String addr) {
		progressDialog = AccountSettingActivity.getProgressDialog(this,getString(R.string.progress_commit));
		if (addr.equals(address)) {
			alterUserDataPresenter.reportSuccess();
		} else {
			alterUserDataPresenter
					.setAddress(userId, longitude==null ? "0":longitude, latitude==null?"0":latitude,addr);
		}
	}


	/**
	 * The presenter's error text is not shown. The user gets a generic data-error toast and stays
	 * on the screen to retry.
	 */
	@Override
	public void errerResult(String error) {
		if (progressDialog!=null){
			progressDialog.dismiss();
		}
		ToastUtils.setToastToShow(this,R.string.get_data_error);
	}

	@Override
	public void resultSetUserData(int result) {
		if (progressDialog!=null){
			progressDialog.dismiss();
		}
		// Only 0 counts as success. Any other code goes to ToastUtils.reusltCode and the screen
		// stays open.
		if (result == 0) {
			// The field is read again here, so the saved value is what the field holds when the
			// result arrives.
			String addr = editTextShopAddr.getText().toString();
			PreferencesUtils.putString(this, "address",
					addr);
			intent.putExtra("shopAddress", addr);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			ToastUtils.reusltCode(this, result);
		}

	}

	/**
	 * Acts only when some view has focus and is attached to a window, since hiding the keyboard
	 * needs that window's token.
	 */
	private void hideSoftInput() {
		View view = this.getCurrentFocus();
		if (view != null) {
			IBinder token = view.getWindowToken();
			if (token != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(token, 0);
			}
		}

	}

	/**
	 * Request code shared by the permission request and by the success and failure handlers;
	 * PermissionGen routes the result by this value.
	 */
	private static final int ADDR_INDEX =1001;

	@OnClick({R.id.item_get_location})
	void location() {
		PermissionGen.needPermission(AccountAddrActivity.this,
				ADDR_INDEX,
				new String[] {
						Manifest.permission.ACCESS_FINE_LOCATION
				}
		);
	}
	@PermissionSuccess(requestCode=ADDR_INDEX)
	public void doSomething(){
		Log.i(TAG, "storage permission is granted");
		if (mLocationClient != null && myListener != null) {
			mLocationClient.unRegisterLocationListener(myListener);
			mLocationClient=null;
			myListener=null;
		}
		mLocationClient = new LocationClient(getApplicationContext());
		myListener = new MyLocationListener(this);
		mLocationClient.registerLocationListener(myListener);
		initLocation();
		hideSoftInput();
		fragment = LoadDialogFragment.newInstance();
		fragment.show(getSupportFragmentManager(), TAG);
		mLocationClient.start();
	}
	@PermissionFail(requestCode=ADDR_INDEX)
	public void doFailSomething(){
		Toast.makeText(this, getString(R.string.permission_addr_index), Toast.LENGTH_LONG).show();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		PermissionGen.onRequestPermissionsResult(AccountAddrActivity.this, requestCode, permissions, grantResults);
	}



    /**
     * Static nested class, so it reaches the activity only through the explicit reference. Through
     * it, it writes the field, the coordinates and the fragment directly.
     */
    public static class MyLocationListener
    	implements BDLocationListener
    {

    	final AccountAddrActivity activity;

    	public MyLocationListener(AccountAddrActivity activity)
    	{
    		this.activity = activity;
    	}

    	@Override
    	public void onReceiveLocation(BDLocation bdlocation)
    	{
    		// The network check comes first, and only the two location types below can fill the
    		// field. Every path ends by dismissing the loading fragment and stopping the client,
    		// so each tap yields at most one handled fix.
    		bdlocation.setRadius(0.0F);
    		if(!InternetUtils.isNetworkAvailable(activity.getApplicationContext()))
    		{
    			ToastUtils.setToastToShow(activity, R.string.get_data_error);
    		}
    		else
    		if(bdlocation.getLocType() == 61)
    		{
    			// GPS定位结果
    			String addrStr = bdlocation.getAddrStr();
    			if(!TextUtils.isEmpty(addrStr))
    			{
    				activity.editTextShopAddr.setText(addrStr);
    				activity.editTextShopAddr.setSelection(addrStr.length());
    				// Appending the double to a StringBuilder gives its decimal text, so 116.404
    				// becomes "116.404", the form setAddress later sends.
    				activity.longitude = (new StringBuilder()).append(bdlocation.getLongitude()).append("").toString();
    				activity.latitude = (new StringBuilder()).append(bdlocation.getLatitude()).append("").toString();
    			} else
    			{
    				ToastUtils.setToastToShow(activity, R.string.gps_unsucceed);
    			}
    		} else
    		if(bdlocation.getLocType() == 161)
    		{
    			// 网络定位结果
    			String addrStr = bdlocation.getAddrStr();
    			bdlocation.getProvince();
    			bdlocation.getCity();
    			bdlocation.getCountry();
    			bdlocation.getDistrict();
    			bdlocation.getStreet();
    			bdlocation.getStreetNumber();
    			bdlocation.getLocationDescribe();
    			String address = bdlocation.getAddress().address;
    			bdlocation.getPoiList();
    			if(!TextUtils.isEmpty(addrStr))
    			{
    				activity.editTextShopAddr.setText(addrStr);
    				activity.editTextShopAddr.setSelection(addrStr.length());
    				activity.longitude = (new StringBuilder()).append(bdlocation.getLongitude()).append("").toString();
    				activity.latitude = (new StringBuilder()).append(bdlocation.getLatitude()).append("").toString();
    			} else
    			{
    				ToastUtils.setToastToShow(activity, R.string.inter_unsucceed);
    			}
    		} else
    		{
    			ToastUtils.setToastToShow(activity, R.string.ding_wei_unsucceed);
    		}
    		// The client is stopped after every result, so the next tap's doSomething builds a
    		// fresh one.
    		activity.fragment.dismissAllowingStateLoss();
    		activity.mLocationClient.stop();
    	}
    }
}
