/*
 * Loads startup data in a fixed chain. loadHolidays stores the token and runs the holiday use
 * case. Its subscriber saves the holiday list to preferences and calls loadUserMsg, whose
 * subscriber saves user fields and calls loadVersion, whose subscriber records update info and
 * calls checkLoadComplete. The three loaded flags are shared state set by the subscribers, and the
 * view gets loadEnd(true, 0) only when all three are true. A null result or non-zero errorCode
 * stops the chain with loadEnd(false, code), and a thrown error goes to resultError. setView must
 * come first because every step reads view.context().
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.util.Log;

import com.talrarex.adver.domain.DataHoliday;
import com.talrarex.adver.domain.DataNewVersion;
import com.talrarex.adver.domain.DataUser;
import com.talrarex.adver.domain.DataUserBean;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetUserMsg;
import com.talrarex.adver.domain.interactor.GetVersion;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.util.ListMergeUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.VersionUtils;
import com.talrarex.adver.presentation.view.ActivityScanView;

public class LoadBasicDataPresenter {	
    private final UseCase holidayUseCase;
    private final UseCase userMsgUseCase;
    private final UseCase versionUseCase;
    
    ActivityScanView view;
    
    /**
     * Set to true by the subscribers and not cleared anywhere in this class, release included.
     */
    boolean holidayLoaded = false;
    boolean userLoaded = false;
    boolean versionLoaded = false;
	
    /**
     * Written only by loadHolidays and read by loadUserMsg and loadVersion. Calling either of
     * those first passes a null token.
     */
    private String token;

    public LoadBasicDataPresenter(UseCase holidayUseCase, UseCase userUseCase, UseCase versionUseCase) {
        this.holidayUseCase = holidayUseCase;
        this.userMsgUseCase = userUseCase;
        this.versionUseCase = versionUseCase;
    }
	
	private void saveVersionInfo(DataNewVersion data){
		String oldVersin = VersionUtils.getVersionName(view.context());
		if (oldVersin!=null) {
			// An update is recorded only when isNewerVersion(installed, remote) returns true and a
			// URL is present. Otherwise all three keys are overwritten with false and empty
			// strings, which replaces any earlier update entry. If the installed version name is
			// null, nothing is written.
			if (! (VersionUtils.isNewerVersion(oldVersin, data.getVersion())&&(data.getUrl() != null))) {
				PreferencesUtils.putBoolean(view.context(), "has_new_version", false);
				PreferencesUtils.putString(view.context(), "new_version_code", "");
				PreferencesUtils.putString(view.context(), "new_version_download_path", "");
			}else{
				PreferencesUtils.putBoolean(view.context(), "has_new_version", true);
				PreferencesUtils.putString(view.context(), "new_version_code", data.getVersion());
				PreferencesUtils.putString(view.context(), "new_version_download_path", data.getUrl());
			}
		}
	}
	
	private void saveUserInfo(DataUser data){
		if (data != null) {
			DataUserBean dataUserBean = data.getUser();
			
			// Each profile field is written as a string under its own fixed preferences key.
			Context context = view.context();
			PreferencesUtils.putString(context, "phone", dataUserBean.getPhone());
			PreferencesUtils.putString(context, "address", dataUserBean.getAddress());
			PreferencesUtils.putString(context, "office_name", dataUserBean.getOfficeName());
			PreferencesUtils.putString(context, "vocation", dataUserBean.getVocation());
			PreferencesUtils.putString(context, "vocation_id", dataUserBean.getVocationId());
			PreferencesUtils.putString(context, "icon_url", dataUserBean.getIconUrl());
		}
	}
	
	/**
	 * Called only from the version step, the last link, so it runs after the other two steps have
	 * succeeded. If the holiday preferences write returned false, however, holidayLoaded stays
	 * false and loadEnd(true, 0) is never sent.
	 */
	final void checkLoadComplete() {
        if (holidayLoaded && userLoaded && versionLoaded) {
            view.loadEnd(true, 0);
        }
    }
	
	public void loadUserMsg() {
        ((GetUserMsg) userMsgUseCase).setParams(token);
        this.userMsgUseCase.unsubscribe();
        this.userMsgUseCase.execute(new UserMsgSubscriber(this));
    }
	
    public void setView(ActivityScanView view) {
        this.view = view;
    }
	
    public void loadHolidays(String token) {
        this.token = token;

        // The holiday use case takes no parameters here; the token is only saved for the later
        // steps.
        this.holidayUseCase.unsubscribe();
        this.holidayUseCase.execute(new HolidaySubscriber(this));
    }
    
    public void loadVersion() {
        ((GetVersion) versionUseCase).setParams(this.token);
        this.versionUseCase.unsubscribe();
        this.versionUseCase.execute(new NewVersionSubscriber(this));
    }

    public void release() {
        this.holidayUseCase.unsubscribe();
        this.userMsgUseCase.unsubscribe();
		this.versionUseCase.unsubscribe();
    }


    static final class HolidaySubscriber extends DefaultSubscriber<DataHoliday> {

        final LoadBasicDataPresenter presenter;

        HolidaySubscriber(LoadBasicDataPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataHoliday o) {
            super.onNext(o);
            
            // errorCode 0 means success. The chain continues to user info even when the
            // preferences write fails.
            if (o != null && o.errorCode == 0) {
				String holidayString = ListMergeUtils.holidayToJson(o);
                boolean done = PreferencesUtils.putString(presenter.view.context(), "holiday_list", holidayString);
				if (done) {
					presenter.holidayLoaded = true;
				}
				presenter.loadUserMsg();
				
            } else {
                // A null result reports code 1, since there is no errorCode to pass on.
                presenter.view.loadEnd(false, o != null ? o.errorCode : 1);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error ends the chain, so the user and version steps never run.
            presenter.view.resultError(e.getMessage());
        }
    }
	
	static final class UserMsgSubscriber extends DefaultSubscriber<DataUser>{
		final LoadBasicDataPresenter presenter;
		
		UserMsgSubscriber(LoadBasicDataPresenter presenter){
			this.presenter = presenter;
		}

		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onNext(DataUser o) {
			super.onNext(o);
			if (o != null && o.errorCode == 0) {
                presenter.saveUserInfo(o);
                // The flag is set after saving and before the next step starts, so it is already
                // true when checkLoadComplete runs.
                presenter.userLoaded = true;
                presenter.loadVersion();
            } else {
                presenter.view.loadEnd(false, o != null ? o.errorCode : 1);
            }
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			presenter.view.resultError(e.getMessage());
		}	
	}
	
	static class NewVersionSubscriber extends DefaultSubscriber<DataNewVersion> {

        final LoadBasicDataPresenter presenter;

        NewVersionSubscriber(LoadBasicDataPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataNewVersion o) {
            super.onNext(o);
            if (o != null && o.errorCode == 0) {
                
                presenter.saveVersionInfo(o);
                
                presenter.versionLoaded = true;
                
                presenter.checkLoadComplete();
            }else{
				presenter.view.loadEnd(false, o != null ? o.errorCode : 1);
			}
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("LoadBasicDataPresenter", "==NewVersionSubscriber onErroe="+e.getMessage());
            // Unlike the other two subscribers, this one checks the view for null before reporting
            // the error.
            if (presenter.view != null) {
                presenter.view.resultError(e.getMessage());
            }
        }
    }
}
