/*
 * Runs a login and then preloads the data the app needs before it reports the login as complete.
 * login() sets the credentials on the GetLogin use case and runs it with LoginSubscriber. On an
 * accepted response, that subscriber stores the user id and credentials in preferences and calls
 * loadAfterLogin. loadAfterLogin starts four use cases at once: vocation lists, holidays, user
 * profile and version check. Each success handler caches its data, sets its flag and calls
 * finishIfAllLoaded, which reports success only when the login flag and all four load flags are
 * true. setView must be called before login, because the callbacks use the view without null
 * checks.
 */
package com.talrarex.adver.presentation.presenter;

import android.util.Log;

import com.talrarex.adver.domain.DataHoliday;
import com.talrarex.adver.domain.DataLogin;
import com.talrarex.adver.domain.DataNewVersion;
import com.talrarex.adver.domain.DataUser;
import com.talrarex.adver.domain.DataUserBean;
import com.talrarex.adver.domain.DataVocation;
import com.talrarex.adver.domain.DataVocationBean;
import com.talrarex.adver.domain.exception.DefaultErrorBundle;
import com.talrarex.adver.domain.exception.ErrorBundle;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetLogin;
import com.talrarex.adver.domain.interactor.GetUserMsg;
import com.talrarex.adver.domain.interactor.GetVersion;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.exception.ErrorMessageFactory;
import com.talrarex.adver.presentation.util.ListMergeUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.VersionUtils;
import com.talrarex.adver.presentation.view.LoginView;

import java.util.List;

public class LoginPresenter {
	private final UseCase loginUseCase;// 登录
	private final UseCase vocationUseCase;// 获取参数 学历，职业
	private final UseCase holidayUseCase;// 获取参数 假期
	private final UseCase userMsgUseCase;//获取个人信息

	private final UseCase newVersionUseCase;//获取最新版本信息
	LoginView view;
	/**
	 * A response counts as successful only when its result equals this string exactly; an empty
	 * result or any other text takes the failure branch.
	 */
	private final String successResult = "succeed";
	/**
	 * Set by LoginSubscriber on success and read by loadAfterLogin as the parameter for the
	 * user-profile and version use cases.
	 */
	String userId;
	/**
	 * Completion flags read by finishIfAllLoaded. loadAfterLogin resets the four load flags before
	 * each batch, and loginSucceeded is set only by a successful login response.
	 */
	boolean loginSucceeded = false;
	boolean vocationLoaded = false;
	boolean holidayLoaded = false;
	boolean userMsgLoaded=false;
	boolean newVersionChecked=false;

	public LoginPresenter(
			UseCase loginUseCase,
			UseCase vocationUseCase,
			UseCase holidayUseCase,
			UseCase userMsgUseCase,
			UseCase newVersionUseCase) {
		this.loginUseCase = loginUseCase;
		this.vocationUseCase = vocationUseCase;
		this.holidayUseCase = holidayUseCase;
		this.userMsgUseCase=userMsgUseCase;
		this.newVersionUseCase=newVersionUseCase;
	}

	/**
	 * Holds the typed user name and password so they can be written to preferences once the server
	 * accepts them.
	 */
	final class LoginSubscriber extends DefaultSubscriber<DataLogin> {

		private final String userName;
		private final String password;

		public LoginSubscriber(String userName, String password) {
			this.userName = userName;
			Log.e("userName", "====1==" + userName);
			this.password = password;
		}

		@Override
		public void onCompleted() {
		}

		@Override
		public void onNext(DataLogin dataLogin) {
			Log.e("LoginPresenter", "===onNext="
					+ dataLogin.errorCode);
			String result = dataLogin.result;
			// For example, a result of "fail" or "" hides loading and passes the server's error
			// code to onLoginResult(false, ...). Nothing is saved and no further loads start.
			if (result.isEmpty() || !successResult.equals(result)) {
				hideLoading();
				view.onLoginResult(false, dataLogin.errorCode);

			} else {
				// userId must be assigned before loadAfterLogin runs, because that method passes
				// it to the user-profile and version use cases.
				userId = dataLogin.userId;
				loginSucceeded = true;
				PreferencesUtils.putString(view.context(),"userId", userId);
				Log.e("LoginPresenter","====2=="+userName);
				PreferencesUtils.putString(view.context(),"userName", userName);
				PreferencesUtils.putString(view.context(),"password", password);
				//登录成功后去加载其他参数
				loadAfterLogin();
			}
		}

		@Override
		public void onError(Throwable e) {
			Log.e("LoginPresenter", "===error="+e.getMessage());
			hideLoading();
			showErrorMessage(new DefaultErrorBundle((Exception) e));

		}

	}

	/**
	 * 获取学历，职业信息
	 */
	final class VocationSubscriber extends DefaultSubscriber<DataVocation> {

		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onNext(DataVocation dataVocation) {
			super.onNext(dataVocation);
			String result = dataVocation.result;
			// A rejected vocation response is reported through onRegisterResult rather than
			// onLoginResult. vocationLoaded stays false, so finishIfAllLoaded cannot report
			// success for this batch.
			if (result.isEmpty() || !successResult.equals(result)) {
				hideLoading();
				view.onRegisterResult(false,dataVocation.errorCode);
			} else {
				//获取到数据，进行缓存操作
				List<DataVocationBean> vocationList1 = dataVocation.getVocationList();
				// The concatenated text of every bean is built only for the log line below.
				String str="";
				for (DataVocationBean bean:vocationList1){
					str+=bean.toString();
				}
				Log.e("LoginPresenter", "=="+str);

				// The flag is set before finishIfAllLoaded so that this response counts if it is
				// the last of the four to arrive.
				vocationLoaded = true;
				// The vocation data is cached as JSON under "vocation_list" for later reads from
				// preferences.
				String vocationJson = ListMergeUtils.vocationToJson(dataVocation);
				PreferencesUtils.putString(view.context(),"vocation_list", vocationJson);
				finishIfAllLoaded();
			}
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);

			hideLoading();
			showErrorMessage(new DefaultErrorBundle((Exception) e));

		}

	}

	/**
	 * 获取假期信息
	 */
	final class HolidaySubscriber extends DefaultSubscriber<DataHoliday> {

		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onNext(DataHoliday dataVocation) {
			super.onNext(dataVocation);
			String result = dataVocation.result;
			// Same rule as the vocation handler: failure hides loading, reports through
			// onRegisterResult and leaves holidayLoaded false.
			if (result.isEmpty() || !successResult.equals(result)) {
				hideLoading();
				view.onRegisterResult(false,dataVocation.errorCode);
			} else {
				//获取到数据，进行缓存操作
				holidayLoaded = true;
				// The holiday data is cached as JSON under "holiday_list".
				String holidayJson = ListMergeUtils.holidayToJson(dataVocation);
				PreferencesUtils.putString(view.context(),"holiday_list", holidayJson);
				finishIfAllLoaded();
			}
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);

			hideLoading();
			showErrorMessage(new DefaultErrorBundle((Exception) e));

		}

	}

	/**
	 * 获取用户信息
	 */
	final class UserMsgSubscriber extends DefaultSubscriber<DataUser>{

		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onNext(DataUser user) {
			super.onNext(user);
			String result=user.result;
			Log.e("LoginPresenter","==dataUser="+user.toString());
			// Same success test as the other responses; only a "succeed" result leads to the
			// profile fields being stored.
			if(result.isEmpty()||!successResult.equals(result)){
				hideLoading();
				view.onRegisterResult(false,user.errorCode);
			}else{
				//获取到数据，进行缓存操作
				userMsgLoaded = true;
				// The nested user bean is written field by field through saveUserInfo before the
				// completion check runs.
				DataUserBean dataUser = user.getUser();
				saveUserInfo(dataUser);
				Log.e("meFragment","=======getUserMsgData===");
				finishIfAllLoaded();
			}
		}


		@Override
		public void onError(Throwable e) {
			super.onError(e);
			hideLoading();
			showErrorMessage(new DefaultErrorBundle((Exception) e));
		}
	}

	/**
	 * 获取最新版本信息
	 */
	class NewVersionUseCase extends DefaultSubscriber<DataNewVersion>{

		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onNext(DataNewVersion user) {
			super.onNext(user);
			// Unlike the other responses, this one is judged by errorCode: both 0 and 1 are
			// accepted. For example, errorCode 2 reports onRegisterResult(false, 2), and a null
			// response reports code 1.
			if(user==null||(user.errorCode!=0&&user.errorCode!=1)){
				hideLoading();
				view.onRegisterResult(false,user!=null?user.errorCode:1);
			}else{
				//获取到数据，进行缓存操作
				saveVersionInfo(user);
				newVersionChecked=true;
				finishIfAllLoaded();
			}
		}


		@Override
		public void onError(Throwable e) {
			super.onError(e);
			hideLoading();
			showErrorMessage(new DefaultErrorBundle((Exception) e));
		}
	}

	/**
	 * Compares the installed version name with the server's version. If the installed name is
	 * null, nothing is written and any earlier preference values stay as they were.
	 */
	private void saveVersionInfo(DataNewVersion user){
		String version = VersionUtils.getVersionName(view.context());
		if (version != null) {
			// A newer version counts only when a download URL is also present; otherwise the else
			// branch resets the flag to false and the code and path to empty strings.
			if (VersionUtils.isNewerVersion(version,user.getVersion())&& user.getUrl()!=null) {
				//有新版本，记录版本号和下载地址
				PreferencesUtils.putBoolean(view.context(),"has_new_version", true);
				PreferencesUtils.putString(view.context(),"new_version_code", user.getVersion());
				PreferencesUtils.putString(view.context(),"new_version_download_path", user.getUrl());
			} else {
				//没有新版本，清除记录
				PreferencesUtils.putBoolean(view.context(),"has_new_version", false);
				PreferencesUtils.putString(view.context(),"new_version_code", "");
				PreferencesUtils.putString(view.context(),"new_version_download_path", "");

			}
		}
	}
	/**
	 * Copies six profile fields from the bean into preferences under fixed keys.
	 */
	private void saveUserInfo(DataUserBean dataUser){
		Log.e("userName","====33=="+dataUser.getUserName());
		PreferencesUtils.putString(view.context(),"address", dataUser.getAddress());
		PreferencesUtils.putString(view.context(),"icon_url", dataUser.getIconUrl());
		PreferencesUtils.putString(view.context(),"office_name", dataUser.getOfficeName());
		PreferencesUtils.putString(view.context(),"phone", dataUser.getPhone());
		Log.e("meFragment","=======getUserMsgData==vocation=");
		PreferencesUtils.putString(view.context(),"vocation", dataUser.getVocation());
		PreferencesUtils.putString(view.context(),"vocation_id", dataUser.getVocationId());
	}

	/**
	 * Shows the proper error message in the view
	 *
	 * @param errorBundle error container
	 */
	private void showErrorMessage(ErrorBundle errorBundle) {
		// ErrorMessageFactory turns the exception into text using the view's context; the view
		// then shows that text.
		String errorMessage = ErrorMessageFactory.create(view.context(),
				errorBundle.getException());
		view.showError(errorMessage);
	}

	private void showLoading() {
		view.showLoading();
	}

	final void hideLoading() {
		view.hideLoading();
	}

	// 登录成功后的处理
	final void loadAfterLogin() {
		// The load flags are cleared first, so a repeated login waits for a fresh set of four
		// responses instead of reusing earlier ones.
		vocationLoaded = false;
		holidayLoaded = false;
		userMsgLoaded = false;
		newVersionChecked = false;
		// Each use case is unsubscribed before it is executed again, so only the newly created
		// subscriber receives results.
		vocationUseCase.unsubscribe();
		vocationUseCase.execute(new VocationSubscriber());
		//获取假期
		holidayUseCase.unsubscribe();
		holidayUseCase.execute(new HolidaySubscriber());
		//获取个人信息
		((GetUserMsg)userMsgUseCase).setParams(userId);
		// setParams runs before execute so that the request carries the id stored by the login
		// response.
		userMsgUseCase.unsubscribe();
		userMsgUseCase.execute(new UserMsgSubscriber());

		//获取版本信息
		((GetVersion)newVersionUseCase).setParams(userId);
		// The version check is also keyed by userId, and it counts as the fourth flag in the
		// completion check.
		newVersionUseCase.unsubscribe();
		newVersionUseCase.execute(new NewVersionUseCase());

	}

	final void finishIfAllLoaded() {
		// Every success handler calls this, so the last of the four loads to succeed triggers the
		// report. For example, if holiday, vocation and version have finished but the profile has
		// not, nothing happens until the profile handler runs.
		if (loginSucceeded && holidayLoaded && vocationLoaded&&userMsgLoaded&&newVersionChecked) {
			hideLoading();
			view.onLoginResult(true, 0);
		}
	}

	public void onStart() {
		view.showLoginForm();
	}

	public void setView(LoginView view) {
		this.view = view;
	}

	public void login(String userName, String password) {
		// The loading indicator shown here is hidden either by a failure path or by
		// finishIfAllLoaded.
		showLoading();
		//网络请求
		((GetLogin) loginUseCase).setParams(userName,password);
		// Unsubscribing first drops any earlier login in flight, so only the subscriber for these
		// credentials reports back.
		loginUseCase.unsubscribe();
		loginUseCase.execute(new LoginSubscriber(userName, password));

	}

	/**
	 * Unsubscribes all five use cases and then releases the view reference; callbacks that still
	 * run afterwards would find view null.
	 */
	public void destroy() {
		loginUseCase.unsubscribe();
		vocationUseCase.unsubscribe();
		holidayUseCase.unsubscribe();
		userMsgUseCase.unsubscribe();
		newVersionUseCase.unsubscribe();
		view = null;
	}
}
