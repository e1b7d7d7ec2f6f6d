/*
 * Shows one program's news list with pull-to-refresh, plus a multi-select delete flow run together
 * with a host activity that implements TestProgramHelp1. onCreate injects the presenter and
 * adapter. onCreateView binds views, reads the program id, registers with the host, restores the
 * last refresh time and hands the fragment to the presenter, which reports back through the view
 * methods here. The host drives deletion through the step methods: setStepThree enters delete
 * mode, taps and select-all change checkedCount, and showStepThreeHint sends checked items for
 * deletion. The shared flags inDeleteMode, deleting, loadingMore and emptyLoading decide whether
 * pulling, taps and list updates are allowed.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.model.model.NewsModel;
import com.talrarex.adver.presentation.presenter.NewsItemPresenter;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.TextUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.NewsItemView;
import com.talrarex.adver.presentation.view.TestProgramHelp1;
import com.talrarex.adver.presentation.view.TestProgramHelp3;
import com.talrarex.adver.presentation.view.adapter.NewsListAdapter;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that shows a program.
 */
public class ProgramNewsItemFragment extends Fragment implements NewsItemView, TestProgramHelp3, NewsListAdapter.AddProgramListPuTo {

    /**
     * Callback of the hosting activity, set when it implements this interface.
     */
    TestProgramHelp1 callback;

    /**
     * Filled by the component in onCreate and used from onCreateView on.
     */
    @Inject
    NewsItemPresenter presenter;
    @Inject
    NewsListAdapter adapter;

    @Bind(R.id.rl_progress)
    RelativeLayout progressLayout;
    @Bind(R.id.rl_retry)
    RelativeLayout retryLayout;
    @Bind(R.id.pullToRefresh)//刷新
    PullToRefreshListView pullToRefresh;
    @Bind(R.id.news_list_empty)//无节目提示
    RelativeLayout emptyLayout;
    @Bind(R.id.screen_state_layout)//屏幕状态
    RelativeLayout screenStateLayout;

    /**
     * Starts empty in onCreateView and is later replaced, not copied, by renderNews and
     * onItemsChanged. List row positions map to it with an offset of 2.
     */
    List<NewsModel> newsList;

    /**
     * Time of the last pull refresh in epoch millis, kept per program in default
     * SharedPreferences; 0 when nothing was stored.
     */
    long lastRefreshTime;
    String programId;

    private View headerView;//头部
    private TextView totalCountView;//计数
    private ListView listView;//列表
    /**
     * Null until hideNewsEmpty reads it from preferences, where a missing value becomes an empty
     * string.
     */
    String userId;

    boolean inDeleteMode;//删除模式
    /**
     * Marks a reload started by a pull-down or by finishNewsRefresh, so renderNews can stop the
     * spinner and show the empty view for an empty result.
     */
    boolean loadingMore;
    /**
     * Count of checked items in delete mode, changed together with every setChecked call in this
     * class and lowered by one on each successful delete.
     */
    private int checkedCount;//勾选计数
    /**
     * True from showStepThreeHint until finishStepThree or showNewsError; while it is true, taps
     * in delete mode do not toggle items.
     */
    boolean deleting;//正在删除

    public ProgramNewsItemFragment(){
        super();
    }

    /**
     * 实例化Fragment
     * @param programId
     */
    public static ProgramNewsItemFragment newInstance(String programId,TestProgramHelp1 callback) {
        ProgramNewsItemFragment newsFragment = new ProgramNewsItemFragment();
        Bundle args = new Bundle();
        // The key is the class name, and onCreateView reads the id back with the same key.
        args.putString("ProgramNewsItemFragment",programId);
        Log.e("ProgramNewsItemFragment","==========getCallingFragment=="+(callback!=null));
        newsFragment.setArguments(args);
        return newsFragment;
    }

    /**
     * 当添加到activity时
     * @param activity
     */
    @Override public void onAttach(Context activity) {
        super.onAttach(activity);
        // callback stays null when the host does not implement TestProgramHelp1. Pull-down reload,
        // long press and the list update in renderNews all check it first.
        if (activity instanceof TestProgramHelp1) {
            Log.e("ProgramNewsItemFragment","=====onAttach=====");
            this.callback = (TestProgramHelp1) activity;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is non-null here because onAttach has already run. The component is built
        // from the application's component and an activity module.
        DaggerProgramCommitComponent.builder()
                .applicationComponent(((AndroidApplication)getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.test_layout_news_list, container, false);
        ButterKnife.bind(this, fragmentView);

        //程序id
        programId = getArguments().getString("ProgramNewsItemFragment");

        // Registering lets the host call the step methods on this fragment.
        if(callback!=null){
            callback.attachHelpView3(this);
        }

        // Created before any presenter call because showLoading and showRetry read
        // newsList.isEmpty().
        newsList = new ArrayList<>();

        // Restored before the presenter starts, so the first pull label shows a time based on the
        // saved value.
        loadLastRefreshTime(programId);
        // The view has to be set before hideLoading, refreshView and loadMessageList, which report
        // back through this fragment.
        presenter.setView(this);
        presenter.hideLoading();
        presenter.refreshView();
        //查询数据
        presenter.loadMessageList(userId, programId);

        Log.e("ProgramNewsItemFragment","==========onCreateView==");
        return fragmentView;
    }

    /**
     * 销毁Fragment时
     */
    @Override public void onDestroy() {
        super.onDestroy();
        // Dropping the host reference keeps the activity from being held after this point.
        callback = null;
        Log.e("ProgramNewsItemFragment","==========onDestroy==");
        ToastUtils.cleanToast();
    }

    @Override public void onDestroyView() {
        Log.e("ProgramNewsItemFragment","==========onDestroyView==");
        super.onDestroyView();
        // Saved while programId and the activity are still available, under the same key that
        // loadLastRefreshTime reads.
        saveLastRefreshTime(programId);
        presenter.destroy();
        headerView = null;
        // This nulls the bound layouts, so no view callback may arrive after this point.
        ButterKnife.unbind(this);
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("ProgramNewsItemFragment","==========onPause==");
        // Tying onStop and onStart to pause and resume keeps the presenter stopped whenever the
        // fragment is not in the foreground.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ProgramNewsItemFragment","==========onResume==");
        presenter.onStart();
    }

    @Override
    public void showLoading() {
        // Only shown when there is nothing listed, so reloading over existing items leaves the
        // progress layout hidden.
        if (newsList.isEmpty()) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        if (newsList.isEmpty()) {
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRetry() {
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * 初始化列表和头部
     */
    @Override public void showNewsEmpty() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_count_program, null);
        totalCountView = (TextView)headerView.findViewById(R.id.program_list_total);
        listView = pullToRefresh.getRefreshableView();
        ILoadingLayout headerLayout = pullToRefresh.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(getString(R.string.down_pull_refresh_text));
        headerLayout.setRefreshingLabel(getString(R.string.refresh_loading_text));
        headerLayout.setReleaseLabel(getString(R.string.letgo_refresh_text));
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The false flag makes the header unselectable. This method must run once per view: a
        // second call adds another header and shifts every row past the position minus 2 offset
        // that the listeners use.
        listView.addHeaderView(headerView, null, false);
        listView.setDivider(getResources().getDrawable(R.drawable.list_divider));
        listView.setDividerHeight(10);
        // listView is set here and totalCountView just above, so this method must run before
        // clearNews and onCountChanged.
        listView.setAdapter(adapter);
    }

    /**
     * 读取用户id, 隐藏屏幕状态
     */
    @Override public void hideNewsEmpty() {
        // userId must be read before loadMessageList and deleteAllMessages can send a real value.
        userId = PreferencesUtils.getString(getActivity(), "userId", "");
        screenStateLayout.setVisibility(View.GONE);
    }

    /**
     * 设置列表监听
     */
    @Override
    public void clearNews() {
        // Uses listView, which showNewsEmpty sets, so that method must already have run.
        pullToRefresh.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // The label is rebuilt each time a pull starts or resets, so the relative time
                // stays current. When refreshing starts, the current time is recorded and later
                // saved in onDestroyView.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH || state == PullToRefreshBase.State.RESET) {
                    ILoadingLayout startLabels = pullToRefresh.getLoadingLayoutProxy(true, false);
                    startLabels.setLastUpdatedLabel(getString(R.string.last_refresh_time_text) + TextUtils.getTimeAgo(getContext(), lastRefreshTime));
                } else if (state == PullToRefreshBase.State.REFRESHING) {
                    lastRefreshTime = System.currentTimeMillis();
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reload is skipped with no host, in delete mode or while the host's help shows.
                // loadingMore tells renderNews that the result comes from this pull.
                if(callback!=null && !inDeleteMode && (!callback.isHelpShowing()) && presenter != null){
                    loadingMore = true;
                    presenter.loadMessageList(userId, programId);
                }
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (inDeleteMode) {
                    Log.e("ProgramNewsItemFragment","=======isDel===="+deleting);
                    if (!deleting) {
                        // Rows are offset by 2 from newsList; tapping position 3 toggles
                        // newsList[1].
                        toggleItem(position - 2);
                    }
                } else {
                    // Positions below 2 open nothing.
                    if (position >= 2) {
                        NewsModel newsModel = newsList.get(position - 2);
                        presenter.openNewsDetail(getContext(), programId,newsModel);
                    }
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if(callback!=null){
                    Log.e("ProgramNewsItemFragment","=======isShowDeleteModel===="+inDeleteMode);
                    // A long press starts the host's help only when not already in delete mode and
                    // not refreshing. It disables pulling and passes the item index, position
                    // minus 2, to the host. Returning true consumes the press.
                    if (!inDeleteMode && !pullToRefresh.isRefreshing()) {
                        callback.setHelpVisible(true);
                        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                        callback.setHelpSize(position - 2);
                        callback.hideHelp();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void showError(String message) {
        // Stops the spinner first so a failed pull does not stay in the refreshing state.
        stopRefreshing();
        ToastUtils.setToastToShow(getContext(), message);
    }

    @Override
    public Context context() {
        return getContext();
    }

    @OnClick(R.id.rl_retry)
    void retry() {
        // Repeats the initial load with the stored userId and programId.
        presenter.loadMessageList(userId, programId);
    }

    @Override
    public boolean isStepThreeDone() {
        return inDeleteMode;
    }

    @Override
    public void onCountChanged(int count) {
        //节目总数
        totalCountView.setText(getString(R.string.screen_hava_program_text)+count+getString(R.string.news_choose_text_numb));
    }

    @Override
    public void onItemsChanged(List<NewsModel> items) {
        // Replaces the reference, not the contents; later check and delete steps act on this list.
        newsList = items;
    }

    @Override
    public void showStepThreeHint() {
        // deleting is set before the request so taps made during deletion are ignored. removeList
        // holds the same NewsModel objects as newsList.
        deleting = true;
        List<NewsModel> removeList = new ArrayList<NewsModel>();
        for(NewsModel news:newsList){
            if(Boolean.valueOf(news.isChecked())){
                removeList.add(news);
            }
        }
        presenter.deleteAllMessages(programId, removeList, userId);
    }

    @Override
    public void hideStepThreeHint() {
        // Only acts in delete mode. updateRefreshMode then either re-enables pulling and unchecks
        // all items, or keeps pulling disabled when deletion emptied the list.
        if(inDeleteMode) {
            inDeleteMode = false;
            updateRefreshMode();
            adapter.disableEditMode();
        }
    }

    @Override
    public void finishStepThree() {
        // Cleared even when presenter is null, so taps resume.
        deleting = false;
        if(presenter!=null){
            presenter.cancelDelete();
        }
    }

    @Override
    public void showStepThreeText(String type, String text) {
        // Parameters go into loadMessageList as (text, type). finishNewsRefresh passes (programId,
        // userId), so the call becomes loadMessageList(userId, programId).
        if(presenter != null && !inDeleteMode){
            presenter.loadMessageList(text, type);
        }
    }

    @Override
    public void setStepThreeVisible(boolean visible) {
        Iterator<NewsModel> iterator = newsList.iterator();
        // false checks every item and sets checkedCount to the list size; true unchecks all and
        // sets it to 0. With 5 items, false gives 5 and the unselect-all text.
        if(!visible) {
            while (iterator.hasNext()) {
                NewsModel news = iterator.next();
                news.setChecked(true);
            }
            checkedCount = newsList.size();
            if(callback!=null){
                callback.setHelpCancelable(true);
                callback.setHelpText(getString(R.string.program_unselected_all));
            }
        }else{
            while (iterator.hasNext()) {
                NewsModel news = iterator.next();
                news.setChecked(false);
            }
            checkedCount = 0;
            if(callback!=null){
                callback.setHelpCancelable(false);
                callback.setHelpText(getString(R.string.program_selected_all));
            }
        }

        // Refreshed after the flags change so the row check marks match.
        adapter.notifyDataSetChanged();
        if(callback!=null){
            callback.setHelpStep(checkedCount);
            callback.setHelpColor(checkedCount);
        }
    }

    @Override
    public void setStepThree(int position) {
        // Enters delete mode with the given index checked, so checkedCount ends at 1. Other items
        // keep their check state, which updateRefreshMode clears on exit. The index must be valid
        // in newsList; the long press supplies position minus 2.
        checkedCount = 0;
        inDeleteMode = true;
        newsList.get(position).setChecked(true);
        adapter.enableEditMode();
        checkedCount++;
        if(callback!=null){
            callback.setHelpOffset(checkedCount,newsList.size());
            callback.setHelpStep(checkedCount);
        }
    }

    @Override
    public void nextStepThree() {
        if(callback!=null){
            callback.setHelpColor(checkedCount);
        }
        // Pulling stays off during this step. emptyLoading is reset so that leaving delete mode
        // re-enables pulling.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        emptyLoading = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void prevStepThree() {
        // With nothing checked, the host is not updated and a toast explains why.
        if(checkedCount == 0){
            ToastUtils.setToastToShow(getActivity(), R.string.program_no_choose_item);
            return;
        }
        if(callback!=null){
            callback.setHelpAlpha(checkedCount);
        }
    }

    @Override
    public void onNewsResult(boolean isSuccess, int code) {
        stopRefreshing();
        // In delete mode the code is ignored once the spinner has stopped.
        if (inDeleteMode) {
            return;
        }
        // These five codes all switch to the screen state layout through updateViewState; any
        // other code goes to ToastUtils.reusltCode.
        if (code == 3003 || code == 3005 || code == 3006 || code == 3007 || code == 3008) {
            updateViewState(3003);
        } else {
            ToastUtils.reusltCode(getActivity(), code);
        }
    }

    @Override
    public void onNewsPageResult(boolean isSuccess, String programId, int code, int count) {
        // Each successful result removes the item with that id and lowers checkedCount by one,
        // never below 0, then reports the count to the host. For example, 3 checked items and 3
        // successes end at 0.
        if (inDeleteMode && callback != null) {
            if (isSuccess) {
                deleteNews(programId, count);
                if(checkedCount>0){
                    checkedCount--;
                }
                adapter.notifyDataSetChanged();
                callback.setHelpIndex(checkedCount);
            } else {
                // On failure the host is re-enabled, code 3003 gets its own message, and
                // finishStepThree clears deleting.
                callback.setHelpEnabled(true);
                if(code == 3003) {
                    ToastUtils.setToastToShow(getActivity(),getString(R.string.program_del_unsucceed));
                }else{
                    ToastUtils.reusltCode(getActivity(), code);
                }
                finishStepThree();
                callback.showHelpStart();
            }
        }
    }

    @Override
    public void loadMoreNews() {
        // INVISIBLE hides the empty layout but keeps its space, unlike GONE.
        emptyLayout.setVisibility(View.INVISIBLE);
    }


    @Override
    public void showNewsError(String error) {
        if (inDeleteMode && callback != null) {
            // Clearing deleting after a failed load lets taps change checks again.
            deleting = false;
            callback.setHelpPadding(checkedCount);
        }
        ToastUtils.setToastToShow(getActivity(), R.string.get_data_error);
    }

    @Override
    public void finishNewsRefresh() {
        if (inDeleteMode  && callback != null) {
            checkedCount = 0;
            // If deletion emptied the list, emptyLoading keeps pulling disabled when
            // updateRefreshMode runs on exit.
            if (newsList.size() == 0) {
                pullToRefresh.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLoading = true;
            }
            callback.setHelpEnabled(true);
            finishStepThree();
            callback.showHelpStart();
            // Marks the reload started just below so renderNews treats it like a pull result.
            loadingMore = true;
            showStepThreeText(programId, userId);
            adapter.notifyDataSetChanged();
        }
    }


    private void saveLastRefreshTime(String screenName){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor edit = sp.edit();
        // The key joins the program id and the class name, so each program keeps its own time.
        // apply writes in the background.
        edit.putLong(screenName + "ProgramNewsItemFragment", lastRefreshTime);
        edit.apply();
    }

    private void loadLastRefreshTime(String screenName){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        lastRefreshTime = sp.getLong(screenName + "ProgramNewsItemFragment", 0);
    }

    private void stopRefreshing() {
        // onRefreshComplete is only called while a refresh is actually running.
        if (pullToRefresh.isRefreshing()) {
            pullToRefresh.onRefreshComplete();
        }
    }

    /**
     * 删除选定项目
     * @param screenName
     * @param count
     */
    private void deleteNews(String screenName, int count) {
        for (NewsModel newsModel : newsList) {
            // Only the first item whose mid matches is removed. Returning right after remove means
            // the for-each never continues over the changed list. count is used only in the toast
            // text.
            if(newsModel.mid.equals(screenName)){
                ToastUtils.setToastToShow(getActivity(),getString(R.string.program_del_text)+count+getString(R.string.del_news));
                newsList.remove(newsModel);
                return;
            }
        }
    }

    private void toggleChecked(NewsModel newsModel) {
        // checkedCount moves with each flag change, so it keeps matching the number of checked
        // items.
        if (newsModel.isChecked()) {
            newsModel.setChecked(false);
            checkedCount--;
        } else {
            newsModel.setChecked(true);
            checkedCount++;
        }
    }

    private void toggleItem(int position) {
        NewsModel newsModel = newsList.get(position);
        if (callback != null) {
            // The host is told first; position, colour and step are then set from the updated
            // count. Without a host nothing is toggled.
            callback.showHelpEnd();
            toggleChecked(newsModel);
            callback.setHelpPosition(checkedCount, newsList.size());
            callback.setHelpColor(checkedCount);
            adapter.notifyDataSetChanged();
            callback.setHelpStep(checkedCount);
        }
    }


    /**
     * Set only by finishNewsRefresh when delete mode empties the list; nextStepThree resets it.
     */
    private boolean emptyLoading = false;

    private void updateRefreshMode() {
        // The normal exit re-enables pulling and unchecks every item; after an emptying delete,
        // pulling stays disabled.
        if(!emptyLoading) {
            pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            for (NewsModel newsModel : newsList) {
                newsModel.setChecked(false);
            }
            if(callback!=null){
                callback.setHelpCancelable(false);
            }
        } else {
            pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    private void showEmptyView() {
        // The list is hidden and pulling disabled, so an empty program cannot be pulled to
        // refresh.
        emptyLayout.setVisibility(View.VISIBLE);
        pullToRefresh.setVisibility(View.INVISIBLE);
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
    }


    private void updateViewState(int resultCode){
        // Code 3003 hides both the list and the empty view and shows the screen state layout. Any
        // other code shows the list, re-enables pulling and hides the screen state layout.
        if(resultCode == 3003){
            emptyLayout.setVisibility(View.INVISIBLE);
            pullToRefresh.setVisibility(View.INVISIBLE);
            pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
            screenStateLayout.setVisibility(View.VISIBLE);
        }else{
            pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToRefresh.setVisibility(View.VISIBLE);
            screenStateLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新列表
     */
    @Override
    public void renderNews(int resultCode, Collection<NewsModel> newsCollection) {
        stopRefreshing();
        updateViewState(resultCode);
        // With no host, in delete mode or while help shows, only pulling is disabled; the new
        // items are not applied.
        if (inDeleteMode || callback == null || callback.isHelpShowing()) {
            pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            if (newsList != null) {
                // The empty view is shown here only when both the old list and the new collection
                // are empty.
                if (newsList.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else if (newsCollection.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    showEmptyView();
                }

                if (loadingMore) {
                    stopRefreshing();
                    loadingMore = false;
                    // After a pull, code 0 with no items shows the empty view even if the old list
                    // had items. With 3 old items and 0 new ones, the branch above hid the empty
                    // view, and this shows it.
                    if(resultCode == 0 && newsCollection.size() == 0){
                        showEmptyView();
                    }
                }
                // The cast requires an ArrayList. The adapter receives the same instance that
                // later check and delete steps change.
                newsList = (ArrayList<NewsModel>) newsCollection;
                adapter.setItems(newsList, this);
            }
        }
    }
}
