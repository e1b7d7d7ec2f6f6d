/*
 * Shows the user's screens as horizontally scrolling cards and keeps their states fresh while the
 * fragment lives. The list is loaded through a screen-list presenter by user id. renderScreenList
 * copies the result into a static list that the adapter shares, plus an instance copy,
 * beanScreens, that later state updates patch and rebuild from. A Timer fires every 2.5 s after a
 * 30 s delay and posts a refresh to the main thread on every second tick. That refresh is a full
 * reload until the first list has been rendered, then a state query for the cards around the
 * current position. Push events arriving through screenData trigger narrower queries, and
 * onDestroy cancels the timer and clears every static list.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerScreenComponent;
import com.talrarex.adver.presentation.model.ScreenModel;
import com.talrarex.adver.presentation.model.model.CurrentProgramModel;
import com.talrarex.adver.presentation.model.model.ReFreshStatusModel;
import com.talrarex.adver.presentation.model.model.ScreenListBeanModel;
import com.talrarex.adver.presentation.model.model.ScreenListModel;
import com.talrarex.adver.presentation.model.model.ScreenStateModel;
import com.talrarex.adver.presentation.presenter.ReFreshScreenPresenter;
import com.talrarex.adver.presentation.presenter.ScreenListPresenter;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ReFreshScreenView;
import com.talrarex.adver.presentation.view.ScreenListView;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.adapter.CardAdapter;
import com.talrarex.adver.presentation.view.component.zxing.CaptureActivity;
import com.talrarex.adver.presentation.view.widget.recyclview.CardScaleHelper;
import com.talrarex.adver.presentation.view.widget.recyclview.SpeedRecyclerView;
import com.talrarex.showmaker.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Fragment that shows the user's screens as a list of cards.
 */
public class ScreenFragment extends BaseFragment implements ReFreshScreenView, ScreenListView, Serializable {
    private static final String ADT = "ScreenFragment";

    private CardAdapter cardAdapter;
    private CardScaleHelper mCardScaleHelper;
    /**
     * Bound by the generated ViewBinder in onCreateView and cleared again in onDestroyView.
     */
    @Bind(R.id.speedrecyclerview)
    SpeedRecyclerView speedRecyclerView;
    @Bind(R.id.screen_index)
    TextView mScreenIndex;
    @Bind(R.id.img_right)
    ImageView addScreen;

    @Bind(R.id.rl_progress)
    RelativeLayout mLoading;
    @Bind(R.id.rl_retry)
    RelativeLayout mRetry;
    @Bind(R.id.rl_no_screen)
    RelativeLayout mNoScreen;

    ScreenListPresenter mScreenListPresenter;
    /**
     * Static, so the list outlives a single fragment instance and can be read by the static
     * helpers below; onDestroy clears it and sets it to null.
     */
    public static List<ScreenListModel> mScreensCollection;
    private static List<ScreenListModel> onLineScreens;
    private static List<ScreenListModel> noLineScreens;
    private List<ScreenListModel> beanScreens;

    /**
     * Tick counter for the timer task: it runs 0, 1, 2, 1, 2…, and a refresh is posted only on the
     * ticks where it equals 2.
     */
    long countTime = 0;
    private TimerTask timerTask;
    private String userId;

    private static final int CAMERA_CODE = 1002;
    /**
     * Index of the current card, shared statically; the card scale helper, deletions and list
     * shrinkage all rewrite it.
     */
    public static int position = 0;

    public static ScreenFragment screenFragment;
    /**
     * Lazily creates the single instance; onDestroy sets it back to null, so the next call builds
     * a fresh fragment.
     */
    public static ScreenFragment getScreenFragment() {
        Log.e("ondestroy","======getScreenFragment="+(screenFragment==null));
        if(screenFragment==null)
            screenFragment=new ScreenFragment();
        return screenFragment;
    }

    public static List<ScreenListModel> getScreenList(){
        return mScreensCollection;
    }

    public static int getScreenListCount(){
        // A null list, as after onDestroy, counts as zero screens.
        if(mScreensCollection!=null)
            return mScreensCollection.size();
        else
            return 0;
    }

    /**
     * Whether any screen in the list has a non-zero status.
     */
    public static boolean hasLineScreen(){
        if(mScreensCollection!=null){
            // Iterates over a copy so a concurrent replace of the shared list does not disturb the
            // loop.
            List<ScreenListModel> screenListModels=new ArrayList<>();
            screenListModels.addAll(mScreensCollection);
            for(ScreenListModel screenListModel:screenListModels){
                if(screenListModel.getStatus()!=0)
                    return true;
            }
        }
        return false;
    }

    /**
     * 判断名字是否重复
     */
    public static boolean hasScreenName(String name,String teid){
        if(mScreensCollection!=null){
            List<ScreenListModel> screenListModels=new ArrayList<>();
            screenListModels.addAll(mScreensCollection);
            for(ScreenListModel screenListModel:screenListModels){
                if(screenListModel.getName().equals(name)){
                    // A name match on the same teid is not a duplicate, so a screen keeping its
                    // own name passes; only another screen with that name returns true.
                    if(!screenListModel.getTeid().equals(teid))
                        return true;
                }
            }
        }
        return false;
    }
    private int pagerWidth = 0;
    private int pagerHeight = 0;
    /**
     * False between onPause and onResume; it suppresses polling refreshes and most push-driven
     * queries while the fragment is not in the foreground.
     */
    private boolean canLoad = true;

    /**
     * Size of the shared list just before the latest replace; notifyScreenAdapter compares it with
     * the new size to detect a shrunken list.
     */
    private int oldScreenListSize;//记录上一次的个数
    /**
     * Set by delScreenList so the next notifyScreenAdapter repositions cards through the scale
     * helper instead of a plain refresh.
     */
    private boolean isDel=false;//手动删除操作

    @Override
    public Context context() {
        // Requires the fragment to be attached, since it goes through getActivity().
        return this.getActivity().getApplicationContext();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    /**
     * Set on every scroll callback and cleared when scrolling goes idle; reStartFlush skips
     * polling while it is true.
     */
    boolean isScrolling=false;//listview是否在滑动刷新中
    Handler handler;
    ReFreshScreenPresenter reFreshScreenPresenter;
    Timer timer;
    private boolean isUDPRefresh=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the presenter calls below, which use the injected component's
        // results.
        DaggerScreenComponent.builder()
                .applicationComponent(((AndroidApplication) this.getActivity().getApplication()).getApplicationComponent())
                .activityModule(((MainActivity) getActivity()).getActivityModule())
                .build()
                .inject(this);
        Log.e("ondestroy","======f oncreat=");
        // The lists are created only when the static list is missing, so data left by an earlier
        // instance is kept. beanScreens is per instance and can stay null here; renderScreenList
        // creates it if so.
        if (mScreensCollection==null) {
            mScreensCollection = new ArrayList<>();
            onLineScreens = new ArrayList<>();
            noLineScreens = new ArrayList<>();
            beanScreens=new ArrayList<>();
        }
        mScreenListPresenter.setView(this);
        reFreshScreenPresenter=ReFreshScreenPresenter.getInstance();
        // Registered under key 0, matching removeView(0) in onDestroy.
        reFreshScreenPresenter.setView(0,this);
        initTimer();
    }

    private void initTimer() {
        // Created on the thread running onCreate, the main thread, so runnables posted to it can
        // touch views.
        handler = new Handler();
         if(timer==null)
             timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // onDestroy sets timer to null. A tick that runs after that sees null here and
                // returns, and the same reference serves as the lock below.
                final Timer lockTimer = timer;
                if(lockTimer==null){
                    return;
                }
                Log.e(ADT,"======timerTask==refush=="+countTime);
                if(countTime==2 && handler!=null){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (mScreensCollection != null) {
                                // Until the first renderScreenList sets oldLoadEnd, the poll
                                // reloads the whole list; afterwards it only queries states near
                                // the current card.
                                if(oldLoadEnd){
                                    reStartFlush();
                                }else{
                                    screenSynchronized();
                                }
                            }
                        }
                    });
                }
                // Worked cycle: the first tick at 30 s moves 0→1 and the tick at 32.5 s moves 1→2.
                // At 35 s the count is 2, so a refresh is posted and the count drops to 1, which
                // makes every later refresh 5 s apart.
                synchronized (lockTimer){
                    if(countTime<2){
                        countTime++;
                    }else {
                        countTime = 1;
                    }
                }
            }
        };
        // Delay and period are in milliseconds: first run after 30 s, then every 2.5 s.
        timer.schedule(timerTask,30000,2500);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen, container, false);
        ButterKnife.bind(this, view);
        // The adapter gets the shared static list itself, so later clear/addAll calls on it change
        // what the adapter shows once it is notified.
        cardAdapter=new CardAdapter(mScreensCollection,getActivity());
        initRecyclerView();
        // Must follow initRecyclerView, because the helper attaches to the recycler view after its
        // layout manager and adapter are set.
        initCardScaleHelper(0);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // userId stays null until this runs and defaults to an empty string when no preference is
        // stored.
        userId = PreferencesUtils.getString(this.getActivity(), "userId", "");
        oldLoadEnd=false;
        // A restored state skips the initial load and IP report; the shared static list and the
        // timer cover the refresh then.
        if (savedInstanceState == null) {  //新的生命周期
            loadScreenList();
            sendPhoneIP();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ondestroy","======f onDestroy=");
        // The task is cancelled and the timer stopped and nulled, so any tick still running
        // returns early instead of posting to the handler.
        if(timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        // Clearing the statics also resets what getScreenList, getScreenListCount and
        // hasLineScreen report to other callers.
        if(mScreensCollection!=null){
            mScreensCollection.clear();
            mScreensCollection=null;
        }
        if(onLineScreens!=null){
            onLineScreens.clear();
            onLineScreens=null;
        }
        if(noLineScreens!=null){
            noLineScreens.clear();
            noLineScreens=null;
        }
        mScreenListPresenter.destroy();
        reFreshScreenPresenter.removeView(0);
        screenFragment=null;
        ToastUtils.cleanToast();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: polling and push-driven program loads only run while the fragment
        // is resumed.
        canLoad = false;
        mScreenListPresenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        canLoad = true;
        mScreenListPresenter.onStart();
        Log.e(ADT, "=====speedRecyclerView======"+position+"==itemCount="+speedRecyclerView.getAdapter().getItemCount());
        // Restores the last card after returning, but only when the shared position still falls
        // inside the adapter's item count.
        if (speedRecyclerView!=null && position>=0 && position<speedRecyclerView.getAdapter().getItemCount()) {
            speedRecyclerView.smoothScrollToPosition(position);
        }
    }

    private void initCardScaleHelper(int position) {

        // The listener keeps the shared position in step with the card snapped to and shows it
        // one-based, e.g. index 2 of 5 cards reads "3/5". The parameter position only sets the
        // starting card.
        mCardScaleHelper = new CardScaleHelper(new CardScaleHelper.ChangePositionListener() {
            @Override
            public void currentPosition(int position) {
                ScreenFragment.position = position;
                Log.e(ADT, "=1===position==" + position);
                mScreenIndex.setText((position+1) + "/" + mScreensCollection.size());
            }
        });
        mCardScaleHelper.setCurrentItemPos(position);
        mCardScaleHelper.attachToRecyclerView(speedRecyclerView);

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        speedRecyclerView.setLayoutManager(linearLayoutManager);

        // Scrolling state feeds reStartFlush, which holds back state polling while cards are
        // moving.
        speedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling=false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isScrolling=true;
            }
        });
        speedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        speedRecyclerView.setAdapter(cardAdapter);
    }

    public void viewScreen(ScreenModel screenModel) {

    }

    /**
     * 加载屏幕列表
     */
    private void loadScreenList() {
        if(mScreenListPresenter!=null) {
            Log.e("useridisnull", "=====loadScreenList==" + userId);
            mScreenListPresenter.loadScreenListByUser(userId);
        }
    }

    @Override
    public void showLoading() {
        // The full-screen loader only appears for an empty list, so existing cards stay visible
        // during background reloads.
        if (mScreensCollection.size() == 0) {
            mLoading.setVisibility(View.VISIBLE);
            getActivity().setProgressBarIndeterminateVisibility(true);
        }
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
        getActivity().setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void showRetry() {

        if (mScreensCollection.size() == 0) {
            mRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRetry() {
        mRetry.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // The toast always shows; the loader is swapped for the retry view only when no screens
        // are displayed.
        ToastUtils.setToastToShow(getContext(), message);

        if (mScreensCollection.size() == 0) {
            hideLoading();
            showRetry();
        }
    }

    @Override
    public void renderScreenList(Collection<ScreenListModel> collection) {
        Log.e("screenviewpagerchange","=====renderScreenList===");
        // Records the size before replacement, for the shrink check in notifyScreenAdapter.
        oldScreenListSize=mScreensCollection.size();
        // From now on the timer polls states instead of reloading the whole list.
        oldLoadEnd=true;
        if (collection != null) {
            noScreenIsShow(collection);
            // beanScreens keeps the raw result; setScreenStateInList patches it and rebuilds the
            // shared list from it. Both lists hold the same item objects, since both are filled
            // from this collection.
            if(beanScreens!=null) {
                beanScreens.clear();
                beanScreens.addAll(collection);
            }else{
                beanScreens=new ArrayList<>();
                beanScreens.addAll(collection);
            }
            // sortScreenList casts the collection to List, so the presenter must deliver a List
            // here.
            List<ScreenListModel> list=sortScreenList(collection);
            // On the first fill the view jumps to its starting card via showRecyclerCurrenItem;
            // later fills keep the current position and let notifyScreenAdapter clamp it.
            if(mScreensCollection.size()==0) {
                mScreensCollection.addAll(list);
                mScreenIndex.setText("1/" + mScreensCollection.size());
                cardAdapter.setModels(mScreensCollection);
                showRecyclerCurrenItem();
                cardAdapter.notifyDataSetChanged();

            }else {
                mScreensCollection.clear();
                mScreensCollection.addAll(list);
                Log.e(ADT, "=2===position==" + position);
                mScreenIndex.setText((position + 1) + "/" + mScreensCollection.size());
                    notifyScreenAdapter();
            }
        } else {
            mNoScreen.setVisibility(View.VISIBLE);
        }
    }

    public void notifyScreenAdapter() {
        if(cardAdapter!=null && mScreensCollection!=null && mCardScaleHelper!=null) {
            // After a delete the adapter repositions through the scale helper, and the flag is
            // consumed so only one refresh takes this path.
            if (isDel) {  //删除时修改位置
                cardAdapter.resetWithScaleHelper(mCardScaleHelper);
                isDel = false;
            } else {
                // A plain refresh suffices when the old list had one item, the list did not
                // shrink, or the position is still valid. Otherwise the position is clamped to the
                // last card, e.g. old size 5, new size 3, position 4 gives 5-3=2>0 and 4≥3, so the
                // position becomes 2 and the text reads "3/3".
                if (oldScreenListSize == 1 || oldScreenListSize - mScreensCollection.size() <= 0 || position < mScreensCollection.size()) {
                    Log.e(ADT, "==oldlistSize=" + oldScreenListSize);
                    cardAdapter.notifyDataSetChanged();
                } else {
                    int listSize = mScreensCollection.size();
                    position=listSize-1;
                    mCardScaleHelper.setCurrentItemPos(listSize - 1);
                    mCardScaleHelper.setCurrentItemOffset();
                    Log.e(ADT, "=3===position==" + listSize);
                    mScreenIndex.setText((listSize) + "/" + listSize);
                    cardAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void showScreenMastRefresh(String teid,int typeCode){//要从mScreensCollection中查找teid
        int listSize=mScreensCollection.size();
        // Type 3 always triggers a full resync. Types 5 and 6 query the state of the given screen
        // if it is anywhere in the list. Types 1 and 2 act only when the screen is near the
        // current card, and other types are ignored.
        if (typeCode == 3) {
            screenSynchronized();
        } else {
            if (teid == null || listSize==0) {
                return;
            }
            if (typeCode == 5 || typeCode == 6) {
                for (ScreenListModel model : mScreensCollection) {
                    if (model.getTeid().equals(teid)) {
                        List<String> teids = new ArrayList<>();
                        teids.add(teid);
                        mScreenListPresenter.queryScreenStates(teids, userId);
                        break;
                    }
                }
            } else if (typeCode == 1 || typeCode==2) {//播放或者状态
                // The window covers indexes position-3 up to position+1, clamped to the list. E.g.
                // position 4 with 5 items gives start 1 and end 5. The end>=start check skips the
                // loop when the position lies past the list, e.g. position 10 with 5 items gives
                // start 7 and end 5.
                int end = position + 2;
                int start = position - 3;
                end = end > listSize ? listSize : end;
                start = start < 0 ? 0 : start;
                if(end>=start) {
                    for (int i = start; i < end; i++) {
                        if (mScreensCollection.get(i).getTeid().equals(teid)) {
                            Log.e(ADT, "=====typeCode====" + typeCode + "==teid=" + teid);
                            if (typeCode == 1)
                                mScreenListPresenter.loadCurrentProgramByTeid(userId, teid);
                            else if(typeCode == 2) {
                                List<String> teids = new ArrayList<>();
                                teids.add(teid);
                                mScreenListPresenter.queryScreenStates(teids, userId);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    public void reStartFlush(){
        Log.e("ondestroy","======re flush=");
        if(mScreensCollection.size()==0)
            return;
        Log.e(ADT,"====1==re flush="+isScrolling);
        // With no previous size the scrolling flag is reset so a poll is not blocked by a stale
        // value; otherwise the current size becomes the new baseline.
        if(oldScreenListSize==0){
            isScrolling=false;
        }else{
           oldScreenListSize=mScreensCollection.size();
        }
        if (!canLoad ||  isScrolling)
            return;
        int listSize=mScreensCollection.size();

        // Queries states for up to ten cards around the current one in a single call, e.g.
        // position 2 in 20 items sends indexes 0 to 6, seven teids.
        int end = position + 5;
        int start = position - 5;

        end=end>listSize?listSize:end;
        start=start<0?0:start;
        Log.e(ADT,"====2==re flush="+end+"="+start);
        if(end>=start) {
            List<String> teids = new ArrayList<>();
            for(int i=start;i<end;i++){
                teids.add(mScreensCollection.get(i).getTeid());
            }
            Log.e(ADT,"======re flush=");
            mScreenListPresenter.queryScreenStates(teids, userId);
        }
    }

    /**
     * False until renderScreenList first runs, and reset by onViewCreated or
     * screenSynchronized(false); the timer picks a full reload while it is false.
     */
    boolean oldLoadEnd=false;
    @Override
    public void screenData(final String teid,final int typeCode){
        Log.e(ADT,"==recyel==position=="+position+"==size=="+mScreensCollection.size());
        // Steps the position back when it equals the size, so it points at the last card after the
        // list shrank by one.
        if(position==mScreensCollection.size()){
            position--;
        }
        if(mScreensCollection==null)
            return;
        // While paused only types 2, 3, 5 and 6 are handled, so current-program loads (type 1)
        // wait for the foreground. Setting countTime to 1 pushes the next timer poll back by one
        // tick.
        if(canLoad || typeCode == 2 || typeCode == 6 || typeCode == 3 || typeCode == 5){
            countTime=1;
            showScreenMastRefresh(teid,typeCode);
        }
        showToastScreenUp(teid,typeCode);

    }
    private void showToastScreenUp(String teid,int typeCode){
        if(typeCode == 5 && teid!=null ) {
            for(ScreenListModel screenListModel:mScreensCollection){
                // The "screen came up" toast appears only for a screen in the list and only while
                // the fragment is resumed.
                if(screenListModel.getTeid().equals(teid) && canLoad) {
                    Toast.makeText(getActivity(), getString(R.string.screen_name)+"\""+screenListModel.getName()+"\""+getString(R.string.screen_up_line), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }

    @Override
    public void errerScreenData(String msg) {

    }

    @Override
    public void renderScreenListBean(Collection<ScreenListBeanModel> screenListBeanModels) {

    }

    @Override
    public void progreamProgress(String teid,ReFreshStatusModel reFreshStatusModel) {
    }



    @OnClick(R.id.img_right)
    void addScreen(){
        // PermissionGen routes the outcome for request code CAMERA_CODE to the methods annotated
        // with that code below, via onRequestPermissionsResult.
        PermissionGen.needPermission(this, CAMERA_CODE,
                new String[] {
                        Manifest.permission.CAMERA,
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = CAMERA_CODE)
    public void doSomething() {
       // With camera access granted, opens CaptureActivity.
       this.startActivity(CaptureActivity.getCallingIntent(getActivity()));
    }

    @PermissionFail(requestCode = CAMERA_CODE)
    public void doFailSomething() {
        Toast.makeText(this.getActivity(), getString(R.string.permission_canera), Toast.LENGTH_LONG).show();
    }

    public void delScreenList(int position){
        // Set before the null guard, so the flag stays raised even when the guard skips the
        // update.
        isDel=true;
        if(mScreensCollection!=null && mCardScaleHelper!=null && cardAdapter!=null) {
            // Deleting any card but the last keeps the index, so the following card takes its
            // place. Deleting the last card, when it is not index 0, moves to the previous one,
            // e.g. 4 cards with index 3 deleted gives index 2.
            if(position==0 || position!=mScreensCollection.size()-1) { //在进行删除某个位置屏幕
                mCardScaleHelper.setCurrentItemPos(position);
                mCardScaleHelper.setCurrentItemOffset();
            }else{
                Log.e("delScreenList", "====position===" + position);
                mCardScaleHelper.setCurrentItemPos(position - 1);
                mCardScaleHelper.setCurrentItemOffset();
                ScreenFragment.position=position-1;
            }
            cardAdapter.notifyDataSetChanged();
            // A full reload follows; its render reaches notifyScreenAdapter, which consumes isDel.
            screenSynchronized();
        }
    }

    private void noScreenIsShow(Collection<ScreenListModel> collection)
    {
        if(collection.size()==0)
            mNoScreen.setVisibility(View.VISIBLE);
        else
            mNoScreen.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_retry)
    void retry() {
        // Unlike screenSynchronized(), this loads even while the retry view is visible.
        loadScreenList();
        sendPhoneIP();
    }


    @Override
    public void reFreshScreenList() {
       screenSynchronized();
    }


    @Override
    public void loadScreenListEnd(boolean result, int error) {
        if(!result) {
            // A failure shows a message derived from the error code.
            ToastUtils.reusltCode(getActivity(),error);
        }
        // Whenever the list is still empty the loader gives way to the retry view, even after a
        // successful load, unless the error code is 3003.
        if (error!= 3003 && mScreensCollection.size()==0) {
            hideLoading();
            showRetry();
        }
    }

    @Override
    public void loadScreenStateEnd(String teid,int code, ScreenStateModel screenStateModel, CurrentProgramModel currentProgramModel) {
        Log.e(ADT,"===loadScreenStateEnd===code==="+code);
        // Code 0 with a state patches the matching screen and refreshes. Code 3010 reloads the
        // whole list, and any other code is ignored.
        if(code==0) {
            if(screenStateModel!=null) {
                setScreenStateInList(teid,screenStateModel,currentProgramModel);
                notifyScreenAdapter();
            }
        }else if(code==3010){ //更新屏幕列表
            screenSynchronized();
        }
    }

    @Override
    public void loadCurrnetProgramEnd(String teid,int code, CurrentProgramModel currentProgramModel) {
        Log.e(ADT,"===loadCurrnetProgramEnd===code==="+code);
        // Only code 0 is applied; other codes leave the list untouched.
        if(code==0) {
            setScreenCurrentProgramInList(teid,currentProgramModel);
            notifyScreenAdapter();
        }
    }

    private void setScreenCurrentProgramInList(String tEID, CurrentProgramModel currentProgramModel){
        if(mScreensCollection==null || mScreensCollection.size()==0)
            return;
        Log.e(ADT,"===setScreenCurrentProgramInList==c==="+currentProgramModel.toString());
        // Updates the first item with that teid in the shared list; the item object is the same
        // one held in beanScreens, so the change is kept when that list is rebuilt.
        for(ScreenListModel screenListModel:mScreensCollection){
            Log.e(ADT,"===setScreenCurrentProgramInList====="+screenListModel.getTeid().equals(tEID));
            if(screenListModel.getTeid().equals(tEID)){
                screenListModel.setCurrentProgramModel(currentProgramModel);
                break;
            }
        }
    }

    private void setScreenStateInList(String tEID, ScreenStateModel screenStateModel, CurrentProgramModel currentProgramModel){
        if(mScreensCollection==null || mScreensCollection.size()==0)
            return;
        Log.e(ADT,"===setScreenStateInList==s==="+screenStateModel.toString());
        if(currentProgramModel!=null)
            Log.e(ADT,"===setScreenStateInList==s==="+currentProgramModel.toString());
        // The matching item in beanScreens gets the program (null allowed), ret and status. The
        // shared list is then rebuilt from beanScreens even when no teid matched, so it follows
        // the latest loaded order.
        if(beanScreens!=null){
            for(ScreenListModel screenListModel:beanScreens){
                if(screenListModel.getTeid().equals(tEID)){
                    screenListModel.setCurrentProgramModel(currentProgramModel);
                    screenListModel.setRet(screenStateModel.getRet());
                    screenListModel.setStatus(screenStateModel.getState());
                    Log.e(ADT,"===screenListModel==="+screenListModel.toString());
                    break;
                }
            }
        mScreensCollection.clear();
        mScreensCollection.addAll(sortScreenList(beanScreens));
        }
    }

    private void showRecyclerCurrenItem()
    {
        // With more than one card the view starts on the second card (index 1), otherwise on the
        // first.
        if(mScreensCollection.size()>1) {
            mCardScaleHelper.setCurrentItemPos(1);
            speedRecyclerView.smoothScrollToPosition(1);
            position = 1;
        }else {
            mCardScaleHelper.setCurrentItemPos(0);
            speedRecyclerView.smoothScrollToPosition(0);
            position = 0;
        }
    }

    /**
     * Returns the collection as a list; no reordering is applied.
     * @param collection
     */
    private synchronized List<ScreenListModel> sortScreenList(Collection<ScreenListModel> collection)
    {
        // Returns the same object cast to List, so callers must not clear it before copying from
        // it.
        return (List<ScreenListModel>) collection;
    }

    public void screenSynchronized(boolean loadEnd){
        // Setting false makes the timer keep doing full reloads until the next render sets it true
        // again.
        this.oldLoadEnd=loadEnd;
        loadScreenList();
    }
    public void screenSynchronized(){
        // Reloads are skipped while the retry view is showing, leaving reloading to the retry
        // click.
        if(mRetry.getVisibility()!=View.VISIBLE)
            loadScreenList();
    }
    public void sendPhoneIP(){
      reFreshScreenPresenter.reportLocalIp();
    }
}
