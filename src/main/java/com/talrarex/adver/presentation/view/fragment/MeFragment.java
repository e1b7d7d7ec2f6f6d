/*
 * Shows the user's profile page: name, phone, address and avatar taken from saved preferences,
 * plus rows for cache clearing, updates, feedback, log-out, send status, account settings and
 * about-us. onCreate injects the presenter and registers a download broadcast receiver that
 * onDestroy unregisters. onCreateView binds and fills the views, and onResume refreshes the cache
 * size and avatar, asking the presenter when no avatar URL is known. The update flow runs from the
 * dialog to a storage permission request with code 1002 and then to DownloadService, while
 * DownloadReceiver writes the upDateing flag and install path that updateReleaseClicked reads.
 * Account edits round-trip through AccountSettingActivity, using fallback strings for empty
 * values.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerUserComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.presenter.LogOutPresenter;
import com.talrarex.adver.presentation.util.DataCleanManager;
import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.util.VersionUtils;
import com.talrarex.adver.presentation.view.LogOutView;
import com.talrarex.adver.presentation.view.activity.AboutUsActivity;
import com.talrarex.adver.presentation.view.activity.AccountSettingActivity;
import com.talrarex.adver.presentation.view.activity.FeedbackActivity;
import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.SendStatusActivity;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog;
import com.talrarex.adver.presentation.view.service.DownloadService;
import com.talrarex.adver.presentation.view.widget.ComponentLayout;
import com.talrarex.showmaker.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class MeFragment extends BaseFragment implements LogOutView{

    @Bind(R.id.tv_me_user_name)
    TextView shopNameTV;
    @Bind(R.id.tv_shop_number)
    TextView shopNumberTV;
    @Bind(R.id.tv_shop_address)
    TextView shopAddressTV;
    @Bind(R.id.tv_clear_cache)
    ComponentLayout tv_clear_cache;
    @Bind(R.id.profile_image)
    CircleImageView headImage;
    @Bind(R.id.tv_check_update)
    ComponentLayout tv_update;
    @Bind(R.id.tv_feedback)
    ComponentLayout tv_feedbeck;
    @Bind(R.id.tv_log_out)
    ComponentLayout tv_log_out;
    @Bind(R.id.has_feedback_imag)
    ImageView has_feedback_imag;
    @Bind(R.id.send_status)
    ComponentLayout my_send_status;

    public static final String TAG = "MeFragment";

    /**
     * CLEAR_CACHE, LOGOUT and UPDATE_RELEASE pick SimpleDialog modes; ACCOUNT_SETTING is the
     * startActivityForResult request code that onActivityResult checks.
     */
    public static final int CLEAR_CACHE = 1;
    public static final int LOGOUT = 2;
    public static final int UPDATE_RELEASE = 3;
    public static final int ACCOUNT_SETTING = 4;
    /**
     * Must equal the literal 1002 used by the permission annotations below and by the request in
     * UpdateReleaseListener; change all of them together.
     */
    public static final int UPDATA_APP = 1002;

    /**
     * Action the download receiver listens for. Its "code" extra is compared against the same
     * strings as LOSE and BEGIN in DownloadReceiver.
     */
    public static final String LOAD_DOWN_ACTION = "xhb.app.updata.action";
    public static final String LOSE = "lose";
    public static final String BEGIN = "begin";
    /**
     * Created in onCreate and unregistered in onDestroy; both calls must use this same instance
     * for the unregister to find the registration.
     */
    private BroadcastReceiver loadDownBraodCast;

    /**
     * Set true by a "begin" broadcast and false by "lose"; while it is true, updateReleaseClicked
     * does not offer the update dialog.
     */
    boolean upDateing;
    @Inject
    LogOutPresenter logOutPresenter;

    //有新反馈
    private boolean has_feedback;
    //新版本名字
    private String new_version_code;
    //是否有新版本
    private boolean new_version;
    //web发布版本路径
    private String new_version_path;
    //本地安装包路径
    String new_version_intsall_path;
    /**
     * Avatar URL held in memory. When it is empty, onResume asks the presenter instead of loading
     * with Glide; account settings results and getUserIconEnd both replace it.
     */
    private String icon_url;

    private String userId;
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, since logOutPresenter stays null until the component
        // injects it.
        DaggerUserComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity())).build().inject(this);
        logOutPresenter.setView(this);

        icon_url = PreferencesUtils.getString(getActivity(), "icon_url", "");
        userId = PreferencesUtils.getString(getActivity(),"userId","");
        //客户端更新是否下载完毕
        loadDownBraodCast = getLoadDownBraodCast();
        // Registered at fragment creation rather than with the view, so download results still
        // update upDateing and the install path while the view is destroyed.
        getContext().registerReceiver(loadDownBraodCast, new IntentFilter(LOAD_DOWN_ACTION));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must happen before any view field below is touched; ButterKnife.unbind in
        // onDestroyView nulls those fields again.
        ButterKnife.bind(this, view);

        tv_update.setLineViewHide(true);
        tv_log_out.setLineViewHide(true);
        my_send_status.setLineViewHide(true);

        String shop_name = PreferencesUtils.getString(getActivity(), "office_name", "");
        String number = PreferencesUtils.getString(getActivity(), "phone", "");
        String address = PreferencesUtils.getString(getActivity(),"address","");

        // Update state is reread from preferences on each view creation; the row shows the update
        // marker only when the new-version flag is set and a download path is stored.
        new_version = PreferencesUtils.getBoolean(getActivity(),"has_new_version",false);
        new_version_code = PreferencesUtils.getString(getActivity(),"new_version_code","");
        new_version_path = PreferencesUtils.getString(getActivity(),"new_version_download_path","");

        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        if(has_feedback){
            has_feedback_imag.setVisibility(View.VISIBLE);
        }else{
            has_feedback_imag.setVisibility(View.INVISIBLE);
        }

        String versionName = VersionUtils.getVersionName(getActivity());
        tv_update.setDetail(getString(R.string.current_version_code)+versionName);
        if(new_version && !"".equals(new_version_path)){
            tv_update.isShowUpdate(true);
        }else {
            tv_update.setDescription(getString(R.string.new_version_code));
            tv_update.isShowUpdate(false);
        }

        // Empty preference values are shown as fallback strings; toUserDataSetting maps these back
        // before passing the values on.
        shopNameTV.setText("".equals(shop_name) ? getString(R.string.user_name) : shop_name);
        shopNameTV.getPaint().setFakeBoldText(true);
        shopNumberTV.setText("".equals(number) ? getString(R.string.no_write_tel) : number);
        shopAddressTV.setText("".equals(address) ? getString(R.string.no_write_addr) : address);

        totalCache();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        // Any result other than OK, such as a cancelled settings screen, leaves the displayed
        // values unchanged.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case ACCOUNT_SETTING:
                    String name = data.getStringExtra("Name");
                    // An empty name shows the user_name text, while phone and address are compared
                    // against text_user_data, matching how toUserDataSetting encodes them.
                    if("".equals(name)){
                        shopNameTV.setText(getActivity().getResources().getString(R.string.user_name));
                    }else {
                        shopNameTV.setText(data.getStringExtra("Name"));
                    }

                    shopNameTV.getPaint().setFakeBoldText(true);
                    String number = data.getStringExtra("Number");
                    if(getString(R.string.text_user_data).equals(number)){
                        shopNumberTV.setText(getActivity().getResources().getString(R.string.no_write_tel));
                    }else {
                        shopNumberTV.setText(data.getStringExtra("Number"));
                    }
                    String adress = data.getStringExtra("Address");
                    if(getString(R.string.text_user_data).equals(adress)){
                        shopAddressTV.setText(getActivity().getResources().getString(R.string.no_write_addr));
                    }else {
                        shopAddressTV.setText(data.getStringExtra("Address"));
                    }

                    // Only a non-null URL replaces icon_url; onResume, which follows the result on
                    // return, then loads it.
                    String icon_url_new = data.getStringExtra("HeadPortrait");
                    if(icon_url_new != null){
                        icon_url = icon_url_new;
                    }
                    break;
                default:

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and removes the receiver registered in onCreate, pairing the two
        // lifecycle ends.
        logOutPresenter.release();
        getContext().unregisterReceiver(loadDownBraodCast);
        ToastUtils.cleanToast();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands every permission result to PermissionGen, which calls the fragment method
        // annotated with the matching request code: doSomething on grant, doFailSomething on
        // denial.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1002)
    public void doSomething() {

        // The download starts only with a network available; the URL passed to DownloadService is
        // the one read from preferences in onCreateView.
        if (InternetUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            //客户端更新
            Intent intentDownLoadApp = new Intent(getActivity(), DownloadService.class);
            intentDownLoadApp.putExtra("downloadApkPath", new_version_path);
            getActivity().startService(intentDownLoadApp);
            Toast.makeText(getActivity(), R.string.app_updateing, Toast.LENGTH_SHORT).show();
        }else{
            ToastUtils.setToastToShow(getContext(), R.string.get_data_error);
        }

    }

    @PermissionFail(requestCode = 1002)
    public void doFailSomething() {
        Toast.makeText(getActivity(), getString(R.string.permission_storage_fail_updata), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.tv_clear_cache)
    void clearCacheClicked() {
        // The row's description holds the size text set by totalCache; an empty string is treated
        // as nothing to clear, so no dialog appears.
        String kb = tv_clear_cache.getDescription();
        if(kb.equals("")){
            ToastUtils.setToastToShow(getActivity(), getString(R.string.me_cache_no_clear_do) );
        }else {
            SimpleDialog dialog = new SimpleDialog(getActivity(), CLEAR_CACHE);
            dialog.setClearCacheListener(new ClearCacheConfirmListener(this)).show();
        }
    }

    @OnClick(R.id.profile_image)
    void profileClicke() {
        toUserDataSetting();
    }

    @OnClick(R.id.tv_check_update)
    void updateReleaseClicked() {
        // Example: with the flag set, a stored path, upDateing false and new_version_code "2.0",
        // the dialog offers version 2.0. With upDateing true and no install path yet, the
        // in-progress toast appears. Once DownloadReceiver has stored a path and the dialog branch
        // is skipped, that path is shown instead.
        if(!new_version || "".equals(new_version_path)){
            ToastUtils.setToastToShow(getActivity(),getString(R.string.new_version_code));
        }else {
            if(!upDateing && !new_version_code.equals("") ){
                SimpleDialog simpleDialog = new SimpleDialog(getActivity(), UPDATE_RELEASE,
                        getString(R.string.updata_to_new)+new_version_code,"","");
                simpleDialog.setUpdateReleaseListener(new UpdateReleaseListener(this)).show();

            }else if(new_version_intsall_path != null){
                ToastUtils.setToastToShow(getActivity(),getString(R.string.intsall_pak_path) + new_version_intsall_path);
            }else if(upDateing){
                ToastUtils.setToastToShow(getActivity(),getString(R.string.app_updateing));
            }
        }
    }

    @OnClick(R.id.tv_feedback)
    void feedbackClicked() {
        startActivity(FeedbackActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.tv_log_out)
    void logOutClicked() {
        SimpleDialog dialog = new SimpleDialog(getActivity(), LOGOUT);
        // The confirm action is attached through setClearCacheListener, the same setter the cache
        // dialog uses; LogOutConfirmListener then performs the log-out.
        dialog.setClearCacheListener(new LogOutConfirmListener(this)).show();
    }

    @OnClick(R.id.tv_about_us)
    void aboutUsClicked() {
        startActivity(AboutUsActivity.getCallingIntent(getActivity()));
    }

    @OnClick(R.id.tv_account_setting)
    void accountSettingClicked() {
        toUserDataSetting();
    }

    @OnClick(R.id.send_status)
    void sendStatusClicked() {
        // The caller tag "MeFragment" tells SendStatusActivity where it was opened from.
        Intent intent = SendStatusActivity.createIntent(getContext(),"MeFragment");
        getActivity().startActivity(intent);
    }
    /**
     * 界面跳转
     */
    private void toUserDataSetting() {
        FragmentActivity activity = getActivity();
        // Reverses the fallback texts: the name text becomes an empty string, while the phone and
        // address texts become text_user_data, which onActivityResult recognizes on return.
        String shop_name = getResources().getString(R.string.user_name).equals(shopNameTV.getText().toString())
                ? "" : shopNameTV.getText().toString();
        String shop_number = getResources().getString(R.string.no_write_tel).equals(shopNumberTV.getText().toString())
                ? getString(R.string.text_user_data) : shopNumberTV.getText().toString();
        String shop_adress = getResources().getString(R.string.no_write_addr).equals(shopAddressTV.getText().toString())
                ? getString(R.string.text_user_data) : shopAddressTV.getText().toString();
        // The launch is skipped when the fragment has no activity.
        if (activity != null) {
            Intent intent = AccountSettingActivity.getCallingIntent(activity);
            intent.putExtra("Name", shop_name);
            intent.putExtra("Number", shop_number);
            intent.putExtra("Address", shop_adress);
            startActivityForResult(intent, ACCOUNT_SETTING);
        }
    }

    /**
     * 更新UI
     */
    public void totalCache(){
        try {
            // A failure while measuring the cache is only logged and leaves the row's previous
            // description in place.
            tv_clear_cache.setDescription(DataCleanManager.getTotalCacheSize(getActivity()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * APP下载完成或失败的广播接受者
     */
    public BroadcastReceiver getLoadDownBraodCast(){
        // Each call creates a new receiver; onCreate keeps the one it registers in
        // loadDownBraodCast so onDestroy can unregister that exact instance.
        BroadcastReceiver downLoadApp = new DownloadReceiver(this);
        return downLoadApp;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MeFragment", "====onResume==" + icon_url);
        totalCache();
        // A known URL is loaded straight into headImage with Glide, caching on disk; otherwise the
        // presenter fetches it for userId and replies through getUserIconEnd.
        if(!"".equals(icon_url)){
            Log.e("MeFragment", "====onResume==load icon=");
            Glide.with(getActivity()).load(icon_url).placeholder(R.drawable.ic_me_user_big).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(headImage);
        }else {
            logOutPresenter.loadUserIcon(userId);
        }

    }

    public void resultLogOut(int code) {
        // Code 0 means success: the saved password is cleared, login is started and the main
        // activity finished; any other code is passed to ToastUtils.reusltCode for a message.
        if(code == 0){
            PreferencesUtils.putString(getActivity(), "password", "");
            startActivity(LoginActivity.getCallingIntent(getActivity()));
            MainActivity.instance.finish();
        }else{
            ToastUtils.reusltCode(getActivity(), code);
        }
    }

    @Override
    public void errerResult(String s) {
        ToastUtils.setToastToShow(getActivity(),R.string.get_data_error);
    }

    @Override
    public void getUserIconEnd(String icon_url, int code) {
        // On code 0, a non-empty URL becomes the in-memory icon_url and is loaded, and an empty
        // one leaves the drawable as it is. Code 3003 gets its own failure toast, and every other
        // code goes to reusltCode.
        if(code == 0){
            if(!"".equals(icon_url)){
                this.icon_url = icon_url;
                PreferencesUtils.putString(getActivity(), "icon_url","");
                Glide.with(getActivity()).load(icon_url).placeholder(R.drawable.ic_me_user_big).dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(headImage);
            }
        }else if(code == 3003){
            ToastUtils.setToastToShow(getActivity(),R.string.load_user_icon_unsucceed);
        }else {
            ToastUtils.reusltCode(getActivity(),code);
        }
    }

    /**
     * Confirm action of the clear-cache dialog; it holds the fragment so it can reach the activity
     * and the cache row.
     */
    static class ClearCacheConfirmListener implements View.OnClickListener {
        private ProgressDialog progressDialog = null;
        final MeFragment fragment;

        ClearCacheConfirmListener(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The progress dialog opens before clearing and is dismissed in finally, so it closes
            // whether measuring succeeds or throws.
            this.progressDialog = AccountSettingActivity.getProgressDialog(this.fragment.getActivity(), this.fragment.getString(R.string.me_cache_clearing));
            DataCleanManager.clearAllCache(this.fragment.getActivity().getApplicationContext());

            try {
                // The size is read before the row is refreshed so the toast can report what was
                // freed; a row showing "12.5MB" yields the success text followed by "12.5MB".
                String cacheSize = this.fragment.tv_clear_cache.getDescription();
                this.fragment.tv_clear_cache.setDescription(DataCleanManager.getTotalCacheSize(this.fragment.getActivity()));
                ToastUtils.setToastToShow(this.fragment.getActivity(), this.fragment.getString(R.string.me_cache_clear_succeed) + cacheSize);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.setToastToShow(this.fragment.getActivity(), R.string.me_cache_clear_unsucceed);
            } finally {
                this.progressDialog.dismiss();
            }

        }
    }

    static class UpdateReleaseListener implements View.OnClickListener {
        final MeFragment fragment;

        UpdateReleaseListener(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Asks for storage write permission with code 1002; the outcome reaches the fragment
            // method annotated for 1002.
            PermissionGen.needPermission(this.fragment, 1002, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    static class LogOutConfirmListener implements View.OnClickListener {
        final MeFragment fragment;

        LogOutConfirmListener(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Unlike resultLogOut, this path never calls the presenter: it clears the saved
            // password, opens login with a swipe transition, and finishes the main activity only
            // if its static instance exists.
            PreferencesUtils.putString(this.fragment.getActivity(), "password", "");
            Intent intent = LoginActivity.getCallingIntent(this.fragment.getActivity());
            this.fragment.startActivity(intent);
            this.fragment.getActivity().overridePendingTransition(R.anim.swipeback_stack_to_front, R.anim.swipeback_stack_to_back);
            if(MainActivity.instance != null) {
                MainActivity.instance.finish();
            }

        }
    }

    /**
     * Turns download broadcasts into fragment state; a broadcast with no "code" extra is ignored.
     */
    static class DownloadReceiver extends BroadcastReceiver {
        final MeFragment fragment;

        DownloadReceiver(MeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            if (code == null) {
                return;
            }
            switch(code) {
                case "lose":
                    this.fragment.upDateing = false;
                    break;
                case "begin":
                    this.fragment.upDateing = true;
                    break;
                default:
                    // Any code other than the two status words is stored as the local package
                    // path, which updateReleaseClicked can then show.
                    this.fragment.new_version_intsall_path = code;
                    break;
            }

        }
    }
}
