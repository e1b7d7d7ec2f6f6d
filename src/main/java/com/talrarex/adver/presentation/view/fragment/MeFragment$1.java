package com.talrarex.adver.presentation.view.fragment;

import android.app.ProgressDialog;
import android.view.View;

import com.talrarex.adver.presentation.util.DataCleanManager;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.activity.AccountSettingActivity;
import com.talrarex.showmaker.R;

/**
 * Confirm action of the clear-cache dialog. Clearing and re-measuring run synchronously on the
 * click.
 */
class MeFragment$1 implements View.OnClickListener {
    private ProgressDialog progressDialog = null;
    final MeFragment fragment;

    MeFragment$1(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.progressDialog = AccountSettingActivity.getProgressDialog(this.fragment.getActivity(), this.fragment.getString(R.string.me_cache_clearing));
        DataCleanManager.clearAllCache(this.fragment.getActivity().getApplicationContext());

        try {
            // Read after clearing but before the description is refreshed, so it still holds the
            // old size that the success toast reports.
            String cacheSize = this.fragment.tv_clear_cache.getDescription();
            this.fragment.tv_clear_cache.setDescription(DataCleanManager.getTotalCacheSize(this.fragment.getActivity()));
            ToastUtils.setToastToShow(this.fragment.getActivity(), this.fragment.getString(R.string.me_cache_clear_succeed) + cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.setToastToShow(this.fragment.getActivity(), R.string.me_cache_clear_unsucceed);
        } finally {
            // Dismissing in finally closes the progress dialog on failure too.
            this.progressDialog.dismiss();
        }

    }
}
