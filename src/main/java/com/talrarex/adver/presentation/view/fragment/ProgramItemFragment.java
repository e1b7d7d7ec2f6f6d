/*
 * Shows the list of programs for the string argument given to newInstance in a pull-to-refresh
 * list, and offers a select mode for deleting several programs at once. The injected presenter
 * loads data and calls back through ProgramItemView methods such as renderPrograms and
 * onProgramPageResult. When the host implements TestProgramHelp1, it drives and shows the
 * selection through helper calls. The callbacks and the list listeners share inSelectMode,
 * checkedCount, submitting and pendingRefresh. onCreate injects presenter and adapter before
 * onCreateView binds the views, reads the argument and starts the first load.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.annotation.SuppressLint;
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
import com.talrarex.adver.domain.DataCurrentProgram;
import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.presenter.ProgramItemPresenter;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.TextUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.ProgramItemView;
import com.talrarex.adver.presentation.view.TestProgramHelp1;
import com.talrarex.adver.presentation.view.TestProgramHelp2;
import com.talrarex.adver.presentation.view.adapter.ProgramListAdapter;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Program list screen for one argument key. It shares selection and delete state with the host
 * through its helper, which onAttach sets and onDestroy clears.
 */
public class ProgramItemFragment extends Fragment implements ProgramItemView, TestProgramHelp2, ProgramListAdapter.AddProgramListPuTo {

    /**
     * Set in onAttach only when the context implements TestProgramHelp1 and cleared in onDestroy,
     * and every use checks it for null.
     */
    TestProgramHelp1 helper;
    /**
     * Both are set by injection in onCreate, and several methods use them without a null check, so
     * they must exist before onCreateView runs.
     */
    ProgramItemPresenter presenter;
    ProgramListAdapter adapter;

    /**
     * These five views are set by the view binder's bind and nulled by unbind, so they can only be
     * used between onCreateView and onDestroyView.
     */
    @Bind(R.id.rl_progress)
    RelativeLayout progressLayout;
    @Bind(R.id.rl_retry)
    RelativeLayout retryLayout;

    @Bind(R.id.pullToRefresh)
    PullToRefreshListView pullToRefresh;
    @Bind(R.id.program_list_empty)
    RelativeLayout emptyLayout;
    @Bind(R.id.screen_state_layout)
    RelativeLayout screenStateLayout;

    /**
     * Starts as an empty ArrayList in onCreateView and is replaced by renderPrograms and
     * onProgramsLoaded. List positions map to it after subtracting two header rows.
     */
    List<ProgramListBeanModel> programList;
    /**
     * Time of the last pull refresh in epoch milliseconds, or 0 when none was saved; it is loaded
     * and saved per argument.
     */
    long lastRefreshTime;
    String argument;

    /**
     * Both are set in showProgramEmpty. onCountChanged and clearPrograms use them, so
     * showProgramEmpty must run before either.
     */
    private TextView totalCountText;
    private ListView listView;

    /**
     * Null until hideProgramEmpty reads it from preferences; a missing preference gives an empty
     * string.
     */
    String userId;


    /**
     * True from setStepTwo until hideStepTwoHint. While it is set, refreshes, current-program
     * updates and editor opening are skipped, and taps toggle items instead.
     */
    boolean inSelectMode;
    /**
     * Set when a pull or a finished delete asks for a reload, so that the next renderPrograms
     * stops the spinner and can show the empty view for an empty answer; renderPrograms then
     * clears it.
     */
    boolean pendingRefresh;

    /**
     * toggleChecked, setStepTwo and setStepTwoVisible keep this equal to the number of checked
     * programs. onProgramPageResult lowers it by one per success, never below zero.
     */
    private int checkedCount; // how much selected


    /**
     * True while a delete request is out, from showStepTwoHint until finishStepTwo or
     * showProgramError. Item taps in select mode are ignored during that time.
     */
    boolean submitting;

    /**
     * The argument is stored in the arguments bundle under the key "ProgramItemFragment" and read
     * back in onCreateView, so it is still there when the fragment is recreated from its
     * arguments.
     */
    public static ProgramItemFragment newInstance(String argument, TestProgramHelp1 test) {
        ProgramItemFragment fragment = new ProgramItemFragment();
        Bundle args = new Bundle();
        args.putString("ProgramItemFragment", argument);
        Log.e("ProgramItemFragment", "==========getCallingFragment==" + (test != null));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Flips one program's checked flag and moves checkedCount the same way, so two taps on the
     * same row bring the count back to its old value.
     */
    private void toggleChecked(ProgramListBeanModel program) {
        if (program.isChecked()) {
            program.setChecked(false);
            checkedCount--;
        } else {
            program.setChecked(true);
            checkedCount++;
        }
    }

    /**
     * position is already an index into programList, with the header offset removed. Nothing
     * happens without a host. showHelpEnd sees the old count and the later calls see the new
     * one.
     */
    void toggleItem(int position) {
        final ProgramListBeanModel program = programList.get(position);
        if (helper != null) {
            helper.showHelpEnd();
            toggleChecked(program);
            helper.setHelpPosition(checkedCount, programList.size());
            helper.setHelpColor(checkedCount);
            adapter.notifyDataSetChanged();
            helper.setHelpStep(checkedCount);
        }
    }

    /**
     * Removes only the first program whose name matches. The break right after the removal is
     * needed, because continuing a for-each over a list that was just changed can throw
     * ConcurrentModificationException.
     */
    private void removeProgram(final String name, final int deletedCount) {
        for (ProgramListBeanModel program : programList) {
            if (program.getProgramName().equals(name)) {
                // The toast shows deletedCount between two string resources; it does not show the
                // list size.
                ToastUtils.setToastToShow(getActivity(), getString(R.string.program_del_text) + deletedCount + getString(R.string.programs));
                programList.remove(program);
                break;
            }
        }
    }

    /**
     * Reads the value saved under the argument plus the suffix "ProgramItemFragment", so argument
     * "x" uses key "xProgramItemFragment". It falls back to 0 when nothing was saved.
     */
    private void loadRefreshTime(String argument) {
        lastRefreshTime = PreferenceManager.getDefaultSharedPreferences(getActivity()).getLong(argument + "ProgramItemFragment", 0);
    }

    private void saveRefreshTime(String argument) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(argument + "ProgramItemFragment", lastRefreshTime);
        // commit writes synchronously, so the time is stored before the view teardown goes on.
        editor.commit();
    }

    /**
     * Result 3003 hides the list and the empty layout, shows the screen state layout and turns
     * pulling off. Any other result shows the list with pull-from-start, hides the state layout
     * and leaves the empty layout as it is.
     */
    private void applyResultState(int result) {
        if (result == 3003) {
            emptyLayout.setVisibility(View.INVISIBLE);
            pullToRefresh.setVisibility(View.INVISIBLE);
            pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
            screenStateLayout.setVisibility(View.VISIBLE);
        } else {
            pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToRefresh.setVisibility(View.VISIBLE);
            screenStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * finishProgramRefresh sets this when the list is empty in select mode, and nextStepTwo clears
     * it; exitSelectMode reads it to keep pulling disabled over an empty list.
     */
    private boolean showingEmpty = false;

    private void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        pullToRefresh.setVisibility(View.INVISIBLE);
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * onRefreshComplete is only called while a refresh is running, so every result path may call
     * this.
     */
    private void stopRefreshing() {
        if (pullToRefresh.isRefreshing())
            pullToRefresh.onRefreshComplete();
    }

    /**
     * Runs after inSelectMode is cleared. When programs are shown, it turns pull-from-start back
     * on, unchecks every program and passes false to setHelpCancelable. Over an empty list it only
     * keeps pulling disabled.
     */
    private void exitSelectMode() {
        if (!showingEmpty) {
            // list is not empty
            pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            for (ProgramListBeanModel program : programList) {
                program.setChecked(false);
            }
            if (helper != null) helper.setHelpCancelable(false);
        } else {
            pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * Sets up the list rather than an empty state: it inflates the count header, sets the pull
     * header's labels, adds the header as a non-selectable row and attaches the injected adapter.
     * The header is added before setAdapter, which older Android versions require.
     */
    @Override
    public void showProgramEmpty() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_count_program,null);
        totalCountText = (TextView) headView.findViewById(R.id.program_list_total);

        listView = pullToRefresh.getRefreshableView();

        ILoadingLayout proxy = pullToRefresh.getLoadingLayoutProxy(true, false);

        proxy.setPullLabel(getString(R.string.down_pull_refresh_text));
        proxy.setRefreshingLabel(getString(R.string.refresh_loading_text));
        proxy.setReleaseLabel(getString(R.string.letgo_refresh_text));
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        listView.addHeaderView(headView, null, false);
        listView.setDivider(getResources().getDrawable(R.drawable.list_divider));
        // The divider height is in pixels.
        listView.setDividerHeight(10);
        listView.setAdapter(adapter);
    }

    /**
     * Enters select mode with the program at position already checked; position is an index into
     * programList. checkedCount is reset to 0 and ends at 1.
     */
    @Override
    public void setStepTwo(int position) {
        checkedCount = 0;
        inSelectMode = true;
        programList.get(position).setChecked(true);
        adapter.enterEditMode();
        checkedCount++;
        if (helper != null) {
            helper.setHelpOffset(checkedCount, programList.size());
            helper.setHelpStep(checkedCount);
        }
    }

    /**
     * Handles a list result. The emptiness check reads the current list first and the incoming one
     * second, so the empty view appears only when both are empty; for example, 3 shown programs
     * and an empty result keep it hidden. When the result answers a refresh with code 0 and no
     * programs, the empty view is shown anyway. In select mode, without a helper or while help is
     * showing, the result is dropped and pulling is disabled.
     */
    @Override
    public void renderPrograms(int result, Collection<ProgramListBeanModel> programList) {

        stopRefreshing();

        applyResultState(result);

        if (!inSelectMode && helper != null && !helper.isHelpShowing()) {

            Log.e("ondestroyp", "===2===size=" + programList.size());
            if (this.programList != null) {
                if (this.programList.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else if (programList.size() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    showEmptyView();
                }

                if (pendingRefresh) {
                    stopRefreshing();
                    pendingRefresh = false;
                    if (result == 0 && programList.size() == 0) {
                        showEmptyView();
                    }
                }
                // The incoming collection must be an ArrayList, or this cast throws
                // ClassCastException.
                this.programList = (ArrayList<ProgramListBeanModel>) programList;
                adapter.setPrograms(this.programList, this);
            }
        } else {
            pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        }


    }

    /**
     * dataCurrentProgram must not be null, because the log line calls toString on it. It reaches
     * the adapter only outside select mode and while no help is showing.
     */
    @Override
    public void showCurrentProgram(final DataCurrentProgram dataCurrentProgram) {
        Log.e("ProgramItemFragment","====current=program=="+dataCurrentProgram.toString());
        if (helper != null && !inSelectMode && !helper.isHelpShowing()) {
            adapter.updateCurrentProgram(dataCurrentProgram);
        }
    }

    /**
     * In select mode a failure ends the pending submit so that taps can toggle items again, and
     * the helper gets the current count through setHelpPadding.
     */
    @Override
    public void showProgramError(String message) {
        if (inSelectMode && helper != null) {
            submitting = false;
            helper.setHelpPadding(checkedCount);
        }

        ToastUtils.setToastToShow(getActivity(),R.string.get_data_error);
    }

    /**
     * mId is passed first and mPartId second, the reverse of the parameter order; nothing loads
     * while selecting.
     */
    @Override
    public void showStepTwoText(String mPartId, String mId) {
        if (presenter != null && !inSelectMode)
            presenter.loadCurrentProgram(mId, mPartId);
    }

    /**
     * Only the field changes; the adapter is not told about the new list.
     */
    @Override
    public void onProgramsLoaded(List<ProgramListBeanModel> programList) {
        this.programList = programList;
    }

    /**
     * b false checks every program and sets checkedCount to the list size; b true unchecks all and
     * sets it to 0. For example, 5 programs with b false leave 5 checked, and the helper becomes
     * cancelable with the program_unselected_all text. The helper step and color then follow the
     * new count.
     */
    @Override
    public void setStepTwoVisible(boolean b) {
        Iterator<ProgramListBeanModel> iterator = programList.iterator();
        if (!b) {
            while (iterator.hasNext()) {
                iterator.next().setChecked(true);
            }
            checkedCount = programList.size();

            if (helper != null) {
                helper.setHelpCancelable(true);
                final String unselectedAll = getString(R.string.program_unselected_all);
                helper.setHelpText(unselectedAll);
            }
        } else {
            while (iterator.hasNext()) {
                iterator.next().setChecked(false);
            }
            checkedCount = 0;

            if (helper != null) {
                helper.setHelpCancelable(false);
                helper.setHelpText(getString(R.string.program_selected_all));
            }
        }

        adapter.notifyDataSetChanged();

        if (helper != null) {
            helper.setHelpStep(checkedCount);
            helper.setHelpColor(checkedCount);
        }
    }

    /**
     * Outside select mode, codes 3003, 3005, 3006, 3007 and 3008 all switch to the screen state
     * layout through applyResultState(3003), and any other code becomes a toast; success is not
     * read.
     */
    @Override
    public void onProgramResult(boolean success, int message) {
        stopRefreshing();
        if (!inSelectMode) {
            if (message == 3003 || message == 3005 || message == 3006 || message == 3007 || message == 3008) {
                applyResultState(3003);
            } else {
                ToastUtils.reusltCode(getActivity(), message);
            }
        }
    }

    /**
     * Handles one delete answer in select mode. On success it removes the named program, lowers
     * checkedCount by one (never below zero) and passes the new count to setHelpIndex. On failure
     * it re-enables the helper, shows a toast (a fixed text for 3003), ends the submit with
     * finishStepTwo and calls showHelpStart.
     */
    @Override
    public void onProgramPageResult(boolean success, String name, int message, int deletedCount) {
        if (inSelectMode && helper != null) {
            if (success) {
                removeProgram(name,deletedCount);
                if (checkedCount > 0) checkedCount--;
                adapter.notifyDataSetChanged();
                helper.setHelpIndex(checkedCount);
            } else {
                helper.setHelpEnabled(true);
                if (message == 3003) {
                    ToastUtils.setToastToShow(getActivity(), getString(R.string.program_del_unsucceed));
                } else {
                    ToastUtils.reusltCode(getActivity(), message);
                }
                finishStepTwo();
                helper.showHelpStart();
            }
        }
    }

    /**
     * Also refreshes userId from preferences, so loads issued after this use the stored id.
     */
    @Override
    public void hideProgramEmpty() {
        userId = PreferencesUtils.getString(getActivity(), "userId", "");
        screenStateLayout.setVisibility(View.GONE);
    }

    /**
     * The total is shown with count between two string resources; totalCountText must already
     * exist from showProgramEmpty.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCountChanged(int count) {
        totalCountText.setText(getString(R.string.screen_hava_program_text) + count + getString(R.string.program_choose_text_numb));
    }

    /**
     * Uses the same argument swap as showStepTwoText, so a call with (argument, userId) becomes
     * loadProgramList(userId, argument), the order the other load calls use; nothing loads while
     * selecting.
     */
    @Override
    public void updateStepTwoText(String mPartId, String mId) {
        if (presenter != null && !inSelectMode)
            presenter.loadProgramList(mId, mPartId);
    }

    /**
     * Installs the pull, refresh, click and long-click listeners. listView must already be set by
     * showProgramEmpty.
     */
    @Override
    public void clearPrograms() {
        pullToRefresh.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
                // PULL_TO_REFRESH and RESET label the previous refresh time, and REFRESHING then
                // records the current time, so the label shows the refresh before the one in
                // progress.
                if (state == PullToRefreshBase.State.PULL_TO_REFRESH || state == PullToRefreshBase.State.RESET) {
                    final String label = TextUtils.getTimeAgo(getContext(), lastRefreshTime);
                    pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(getString(R.string.last_refresh_time_text) + label);
                } else if (state == PullToRefreshBase.State.REFRESHING) {
                    lastRefreshTime = System.currentTimeMillis();
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // A pull reloads only outside select mode, with a helper and no help showing.
                // pendingRefresh tells renderPrograms that the answer belongs to a pull.
                if (helper != null && !inSelectMode && !helper.isHelpShowing()) {
                    if (presenter != null) {
                        pendingRefresh = true;
                        presenter.loadProgramList(userId, argument);
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count two header rows before the first program, so position 2 is
                // programList index 0. In select mode a tap during a submit is ignored; otherwise
                // only program rows open the editor.
                if (inSelectMode) {
                    if (!submitting) toggleItem(position - 2);
                } else {
                    if (position >= 2) {

                        final ProgramListBeanModel program = programList.get(position - 2);

                        presenter.openEditor(getContext(), "ProgramItemFragment", argument, program);
                    }
                }
            }
        });

        // Returning true consumes the press, so no click follows it. The helper gets the row's
        // programList index through setHelpSize, and pulling is turned off.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (helper != null && !inSelectMode && !pullToRefresh.isRefreshing()) {
                    helper.setHelpVisible(true);
                    pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                    helper.setHelpSize(arg2 - 2);
                    helper.hideHelp();
                }
                return true;
            }
        });
    }


    @Override
    public Context context() {
        return getContext();
    }

    /**
     * Runs after a delete batch in select mode. It resets the count, shows the empty layout when
     * no programs are left, ends the submit and calls showHelpStart. showingEmpty records the
     * empty case for exitSelectMode.
     */
    @Override
    public void finishProgramRefresh() {
        if (inSelectMode && helper != null) {
            checkedCount = 0;

            if (programList.size() == 0) {
                pullToRefresh.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                showingEmpty = true;
            }

            helper.setHelpEnabled(true);

            finishStepTwo();

            helper.showHelpStart();

            pendingRefresh = true;

            updateStepTwoText(argument, userId);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMorePrograms() {
        emptyLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns pulling off and resets showingEmpty, so a later exitSelectMode turns pull-from-start
     * back on.
     */
    @Override
    public void nextStepTwo() {
        if (helper != null) {
            helper.setHelpColor(checkedCount);
        }

        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        showingEmpty = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * With nothing checked it shows a toast instead of passing the count to setHelpAlpha.
     */
    @Override
    public void prevStepTwo() {
        if (checkedCount == 0) {
            ToastUtils.setToastToShow(getActivity(), R.string.program_no_choose_item);
        } else {
            if (helper != null) helper.setHelpAlpha(checkedCount);
        }
    }

    /**
     * Collects the checked programs in list order and starts deleting them. submitting stays true
     * until finishStepTwo or showProgramError, so taps cannot change the selection during the
     * request.
     */
    @Override
    public void showStepTwoHint() {

        submitting = true;

        Iterator<ProgramListBeanModel> iterator = programList.iterator();
        List<ProgramListBeanModel> datas = new ArrayList<>();
        while (iterator.hasNext()) {
            ProgramListBeanModel program = iterator.next();
            if (program.isChecked()) {
                datas.add(program);
            }
        }
        presenter.startDeleting(argument, datas, userId);
    }

    @Override
    public void hideLoading() {
        // hide loading
        Log.e("loadItemProgram","==========hideLoading===");
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideRetry() {
        // hide retry control
        Log.e("loadItemProgram","==========hideRetry===");
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing outside select mode. Otherwise the flag is cleared, the programs are unchecked
     * and the adapter leaves edit mode last.
     */
    @Override
    public void hideStepTwoHint() {
        if (inSelectMode) {
            inSelectMode = false;
            exitSelectMode();
            adapter.exitEditMode();
        }
    }

    @Override
    public boolean isStepTwoDone() {
        return inSelectMode;
    }

    /**
     * Ends a submit and lets the presenter release its delete use case, after which item taps
     * toggle again.
     */
    @Override
    public void finishStepTwo() {
        submitting = false;

        if (presenter != null) presenter
                .releaseDeleteUseCase();
    }

    /**
     * The view binder ties this to the retry layout; it reloads the same list with the current
     * userId.
     */
    @OnClick(R.id.rl_retry)
    void onRetryClick() {
        presenter.loadProgramList(userId, argument);
    }

    /**
     * A host that does not implement TestProgramHelp1 leaves helper null, and then refreshes,
     * selection and current-program updates are skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof TestProgramHelp1){
            Log.e("ProgramItemFragment","====onAttach==");
            helper = (TestProgramHelp1) context;
        }

    }

    /**
     * Builds the Dagger component from the application's component and an activity module, then
     * injects presenter and adapter. The activity's application must be an AndroidApplication, or
     * the cast throws.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerProgramCommitComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);



        Log.e("ProgramItemFragment","==========onCreate=="+(programList!=null));
    }

    /**
     * Views are bound first, and the argument and an empty list exist before the presenter gets
     * the view. The first load runs last.
     */
    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.test_layout_program_list, container, false);
        ButterKnife.bind(this, fragmentView);

        argument = getArguments().getString("ProgramItemFragment");
        if (helper != null) helper.attachHelpView2(this);

        // A new empty list, so showLoading and showRetry, which test isEmpty, work before any
        // result arrives.
        programList = new ArrayList<>();

        loadRefreshTime(argument);
        presenter.setView(this);

        presenter.onPause();
        presenter.onResume();

        // userId is still null here unless hideProgramEmpty has already run.
        presenter.loadProgramList(userId, argument);

        Log.e("ProgramItemFragment","==========onCreateView==");

        return fragmentView;
    }

    /**
     * Clears the helper once the host is finishing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() == null || getActivity().isFinishing()) helper = null;

        Log.e("ProgramItemFragment","==========onDestroy==");
        ToastUtils.cleanToast();


    }

    /**
     * Saves the refresh time for this argument, stops the presenter and clears the bound views, so
     * no view field may be used after this.
     */
    @Override
    public void onDestroyView() {
        Log.e("ProgramItemFragment","==========onDestroyView==");
        super.onDestroyView();
        saveRefreshTime(argument);

        presenter.onDestroy();

        ButterKnife.unbind(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The fragment's pause and resume map to the presenter's stop and start.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("ProgramItemFragment","==========onPause==");
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ProgramItemFragment","==========onResume==");
        presenter.onStart();
    }

    @Override
    public void showError(String message) {
        stopRefreshing();
        ToastUtils.setToastToShow(getContext(),message);
    }

    /**
     * The progress layout is shown only over an empty list, so reloading a filled list keeps its
     * rows visible.
     */
    @Override
    public void showLoading() {
        if (programList.isEmpty()) {
            Log.e("loadItemProgram","==========showLoading===");
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRetry() {
        if (programList.isEmpty()) {
            // show retry button only while the program list is still empty
            Log.e("loadItemProgram","==========showRetry===");
            retryLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Same pull-event behaviour as the listener installed in clearPrograms, written as a static
     * class that holds the fragment.
     */
    static class PullEventListener implements PullToRefreshBase.OnPullEventListener<ListView> {
        final ProgramItemFragment fragment;

        PullEventListener(ProgramItemFragment programItemFragment) {
            this.fragment = programItemFragment;
        }

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {
            if (state == PullToRefreshBase.State.PULL_TO_REFRESH || state == PullToRefreshBase.State.RESET) {
                this.fragment.pullToRefresh.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(this.fragment.getString(R.string.last_refresh_time_text) + TextUtils.getTimeAgo(this.fragment.getContext(), this.fragment.lastRefreshTime));
            } else if (state == PullToRefreshBase.State.REFRESHING) {
                this.fragment.lastRefreshTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Same refresh rule as the listener in clearPrograms, with the presenter check folded into one
     * condition.
     */
    static class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        final ProgramItemFragment fragment;

        RefreshListener(ProgramItemFragment programItemFragment) {
            this.fragment = programItemFragment;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            if (this.fragment.helper != null && !this.fragment.inSelectMode && !this.fragment.helper.isHelpShowing() && this.fragment.presenter != null) {
                this.fragment.pendingRefresh = true;
                this.fragment.presenter.loadProgramList(this.fragment.userId, this.fragment.argument);
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        }
    }

    /**
     * Uses the same two-row header offset as the click listener in clearPrograms.
     */
    static class ItemClickListener implements AdapterView.OnItemClickListener {
        final ProgramItemFragment fragment;

        ItemClickListener(ProgramItemFragment programItemFragment) {
            this.fragment = programItemFragment;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (this.fragment.inSelectMode) {
                if (!this.fragment.submitting) {
                    this.fragment.toggleItem(i - 2);
                }
            } else if (i >= 2) {
                this.fragment.presenter.openEditor(this.fragment.getContext(), "ProgramItemFragment", this.fragment.argument, (ProgramListBeanModel) this.fragment.programList.get(i - 2));
            }
        }
    }

    /**
     * Matches the long-click listener in clearPrograms and also consumes every press.
     */
    static class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
        final ProgramItemFragment fragment;

        ItemLongClickListener(ProgramItemFragment programItemFragment) {
            this.fragment = programItemFragment;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (this.fragment.helper != null && !this.fragment.inSelectMode && !this.fragment.pullToRefresh.isRefreshing()) {
                this.fragment.helper.setHelpVisible(true);
                this.fragment.pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                this.fragment.helper.setHelpSize(i - 2);
                this.fragment.helper.hideHelp();
            }
            return true;
        }
    }
}
