package com.talrarex.adver.presentation.view.activity;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.showmaker.R;

/**
 * Receives location results. On success it fills the address field and stores the coordinates on
 * the activity.
 */
public class AccountAddrActivity$MyLocationListener
	implements BDLocationListener
{

	final AccountAddrActivity activity;

	public AccountAddrActivity$MyLocationListener(AccountAddrActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdlocation)
	{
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
				// Coordinates are stored as decimal strings, e.g. 116.404 becomes "116.404".
				// setAddress sends them later.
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
		// Runs after every outcome, including no network, so the loading dialog always closes and
		// the client stops after its first result. This relies on fragment being set before
		// start() was called.
		activity.fragment.dismissAllowingStateLoss();
		activity.mLocationClient.stop();
	}
}
