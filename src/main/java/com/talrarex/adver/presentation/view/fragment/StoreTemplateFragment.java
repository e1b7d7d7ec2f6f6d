/*
 * Shows a paged, two-column grid of store templates beneath a drop-down filter menu with two tabs:
 * one popup combining vocation and holiday filters, and one popup for ratio. Vocation and holiday
 * choices are parsed from cached preference strings into parallel name and value arrays, where
 * index 0 is always a "not limited" entry with value "-1". Picking a new filter updates the
 * selected ids, closes the menu and calls reloadPage. Scrolling to the end asks the presenter for
 * more, using the adapter's item count as the offset. The presenter answers through the
 * StoreTemplateListView callbacks, which fill the adapter, toggle the progress, retry and empty
 * layouts and set the loading footer. Setup order matters: tab titles are made in onAttach,
 * injection runs in onCreate, and the drop-down popups are built before the template content view
 * because the menu needs both titles and popups.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

import com.talrarex.adver.domain.DataHoliday;
import com.talrarex.adver.domain.DataHolidayBean;
import com.talrarex.adver.domain.DataVocation;
import com.talrarex.adver.domain.DataVocationBean;
import com.talrarex.adver.presentation.AndroidApplication;
import com.talrarex.adver.presentation.internal.di.components.DaggerTemplateComponent;
import com.talrarex.adver.presentation.internal.di.modules.ActivityModule;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.presenter.StoreTemplateListPresenter;
import com.talrarex.adver.presentation.util.ListMergeUtils;
import com.talrarex.adver.presentation.util.PreferencesUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.StoreTemplateListView;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.adapter.StoreTemplateListAdapter;
import com.talrarex.adver.presentation.view.adapter.TemplatesLayoutManager;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.EndlessRecyclerOnScrollListener;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.HeaderAndFooterRecyclerViewAdapter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.HeaderSpanSizeLookup;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.RecyclerViewStateUtils;
import com.talrarex.adver.presentation.view.widget.dropdownmenu.DropDownMenu;
import com.talrarex.adver.presentation.view.widget.dropdownmenu.GirdDropDownAdapter;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class StoreTemplateFragment extends BaseFragment implements StoreTemplateListView {

    /**
     * Both lists sit in the first popup; updateTabVisibility shows at most one of them, depending
     * on tabIndex.
     */
    ListView vocationListView;
    ListView holidayListView;

    RecyclerView templateRecyclerView;
    /**
     * Filled by the generated ViewBinder in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Kept only when the attached context is an Activity; addStoreTemplate launches the template
     * page through it.
     */
    private Context hostActivity;

    @Inject StoreTemplateListPresenter presenter;
    GirdDropDownAdapter vocationAdapter;
    GirdDropDownAdapter holidayAdapter;
    GirdDropDownAdapter ratioAdapter;
    /**
     * The three selections are passed to every presenter load; setupDropDownViews starts them at
     * index 0 of their value arrays.
     */
    String selectedVocationId;
    String selectedHolidayId;
    int selectedRatio;

    /**
     * Injected in onCreate and, with a retained instance, reused across view rebuilds;
     * setupRecyclerView wraps it for header and footer support.
     */
    @Inject StoreTemplateListAdapter adapter;

    private View rootView;

    private RelativeLayout progressLayout;
    private RelativeLayout retryLayout;
    private RelativeLayout emptyLayout;

    /**
     * Passed to the footer utility when a refresh finishes.
     */
    private static final int TEMPLATE_COUNT = 20;

    /**
     * Set through setTemplateListener; updateStoreTemplate calls it without a null check, so it
     * must be set before a star toggle is reported.
     */
    private StoreTemplateListener templateListener;

    public interface StoreTemplateListener {
        void onTemplateChecked(StoreTemplateModel model, boolean check);
    }

    private StoreTemplateListAdapter.OnTemplateItemClickListener itemClickListener = new StoreTemplateListAdapter.OnTemplateItemClickListener() {
        // A star tap goes to the presenter with the item's position, and the presenter later
        // reports the new state through updateStoreTemplate.
        @Override
        public void onTemplateStarClicked(int position, StoreTemplateModel storeTemplateModel) {
            if (presenter != null) {
                presenter.toggleStar(position, storeTemplateModel);
                Log.i("web model id", storeTemplateModel.getModelId());
            }
        }

        // The three views are passed on unchanged; a null model is ignored.
        @Override
        public void onTemplateItemClicked(View view, View view2, View view1, StoreTemplateModel storeTemplateModel) {
            if (presenter != null && storeTemplateModel != null) {
                presenter.onItemClick(view, view2, view1, storeTemplateModel);
            }
        }
    };
    /**
     * Defaults to the class name until setPageInfo replaces it; both values go to WebActivity2
     * when a template is opened.
     */
    private String pageTag = "StoreTemplateFragment";
    private String pageSource;

    /**
     * The arrays must be filled before bindPopupViews, because its adapters are built from
     * vocationNames and holidayNames. The popups are added in tab order so that they line up with
     * tabTitles: the vocation/holiday popup is first and the ratio popup is second.
     */
    private void setupDropDownViews(Context context) {

        // Either parse may yield null; the parse methods then fall back to a single "not limited"
        // entry, so index 0 always exists.
        parseVocationData(ListMergeUtils.parseVocation(PreferencesUtils.getString(context(), "vocation_list")));
        parseHolidayData(ListMergeUtils.parseHoliday(PreferencesUtils.getString(context(), "holiday_list")));
        initRatioData();
        // Index 0 of each array is the "not limited" default, which gives ids "-1" and ratio -1.
        selectedHolidayId = holidayValues[0];
        selectedRatio = ratioValues[0];
        selectedVocationId = vocationValues[0];
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.store_popup_layout, null);
        bindPopupViews(view);
        bindTabClickListeners();

        //init ratio menu
        View ratioView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_ratio_layout, null);
        ListView ratioLv = (ListView) ratioView.findViewById(R.id.ratio_lv);
        ratioAdapter = new GirdDropDownAdapter(context, Arrays.asList(ratioNames));
        ratioLv.setAdapter(ratioAdapter);

        // Cleared because this runs on every onCreateView; otherwise a rebuilt view would add a
        // second copy of each popup.
        popupViews.clear();
        popupViews.add(view);
        popupViews.add(ratioView);

        ratioLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the ratio already in force only closes the menu and does not reload.
                // For example, picking position 2 from the default sets selectedRatio to 1, labels
                // the tab with ratioNames[2] and reloads.
                if(selectedRatio != ratioValues[position]) {
                    ratioAdapter.setCheckItem(position);
                    // Position 0 puts the tab's own title back instead of a ratio name.
                    dropDownMenu.setTabText(position == 0 ? tabTitles[TAB_RATIO_ITEM] : ratioNames[position]);
                    dropDownMenu.closeMenu();
                    selectedRatio = ratioValues[position];

                    reloadPage();
                } else {
                    dropDownMenu.closeMenu();
                }
            }
        });
    }

    TextView vocationTab;
    TextView holidayTab;
    TextView allTab;
    TextView allVocationView;

    /**
     * The section of the first popup that is shown; the int default 0 matches the All tab selected
     * in bindPopupViews.
     */
    int tabIndex;
    /**
     * Parallel arrays. Each name index matches the same index in its values array, and the list
     * positions passed to the click listeners index both.
     */
    String[] tabTitles;
    String[] ratioNames;
    String[] vocationNames;
    String[] holidayNames;
    int[] ratioValues;
    String[] vocationValues;
    String[] holidayValues;

    /**
     * The first three constants select a section within the first popup. TAB_RATIO_ITEM is used
     * only to index tabTitles and names the second drop-down tab.
     */
    private static final int TAB_ALL_ITEM = 0;
    private static final int TAB_VOCATION_ITEM = 1;
    private static final int TAB_HOLIDAY_ITEM = 2;
    private static final int TAB_RATIO_ITEM = 1;

    /**
     * Needs vocationNames and holidayNames to be filled already. It starts with the All tab and
     * its "all" entry highlighted.
     */
    private void bindPopupViews(View view) {
        Context context = getContext();
        vocationTab = (TextView) view.findViewById(R.id.vocation_tv);
        holidayTab = (TextView) view.findViewById(R.id.holiday_tv);
        allTab = (TextView) view.findViewById(R.id.all_tv);

        vocationListView = (ListView) view.findViewById(R.id.vocation_lv);
        holidayListView = (ListView) view.findViewById(R.id.holiday_lv);
        allVocationView = (TextView) view.findViewById(R.id.all_v);
        vocationAdapter = new GirdDropDownAdapter(context, Arrays.asList(vocationNames));
        holidayAdapter = new GirdDropDownAdapter(context, Arrays.asList(holidayNames));

        vocationListView.setAdapter(vocationAdapter);
        holidayListView.setAdapter(holidayAdapter);


        allTab.setSelected(true);
        allVocationView.setSelected(true);
    }

    /**
     * Makes arrays of size n+1 and stores holiday i at index i+1, after the "not limited" entry.
     * For example, three holidays give four entries, with values "-1" followed by three holiday
     * ids.
     */
    private void parseHolidayData(DataHoliday holiday) {
        Resources resources = getResources();
        // A null result still gives one-entry arrays, so later reads of index 0 work.
        if(holiday == null) {
            holidayNames = new String[1];
            holidayValues = new String[1];
            holidayNames[0] = resources.getString(R.string.drop_menu_not_limited_h);
            holidayValues[0] = "-1";
        } else {
            List<DataHolidayBean> holidayBeanList = holiday.getHolidayList();
            holidayNames = new String[holidayBeanList.size() + 1];
            holidayValues = new String[holidayBeanList.size() + 1];
            holidayNames[0] = resources.getString(R.string.drop_menu_not_limited_h);
            holidayValues[0] = "-1";
            // Locale.CHINESE.toString() is "zh", so the server-provided name is used only when the
            // default language is Chinese.
            String language = Locale.getDefault().getLanguage();
            Log.e("StoreTemplateFragment", "==language=" + language + "  =" + Locale.CHINESE.toString());
            boolean langFlag = language.equals(Locale.CHINESE.toString());
            for (int i = 0; i < holidayBeanList.size(); i++) {
                if (langFlag) {
                    holidayNames[i + 1] = holidayBeanList.get(i).getName();
                } else {
                    // Otherwise the text after the first dot of the language key is shown. A key
                    // "a.b.c" gives "b", and a key with no dot gives an empty label.
                    String[] slist = holidayBeanList.get(i).getLanguageKey().split("\\.");
                    if (slist.length > 1) {
                        holidayNames[i + 1] = slist[1];
                    } else {
                        holidayNames[i + 1] = "";
                    }
                }
                // The id is stored for every entry whatever the language, so selection values do
                // not depend on the display name.
                holidayValues[i + 1] = holidayBeanList.get(i).getHolidayId();
            }
        }
    }

    /**
     * Same layout and language rule as parseHolidayData, applied to the vocation list: the "not
     * limited" entry sits at index 0 and vocation i sits at i+1.
     */
    private void parseVocationData(DataVocation vocation) {
        Resources resources = getResources();
        if(vocation == null) {
            vocationNames = new String[1];
            vocationValues = new String[1];
            vocationNames[0] = resources.getString(R.string.drop_menu_not_limited_v);
            vocationValues[0] = "-1";
        } else {
            List<DataVocationBean> vocationBeanList = vocation.getVocationList();
            vocationNames = new String[vocationBeanList.size() + 1];
            vocationValues = new String[vocationBeanList.size() + 1];
            vocationNames[0] = resources.getString(R.string.drop_menu_not_limited_v);
            vocationValues[0] = "-1";
            String language = Locale.getDefault().getLanguage();
            Log.e("StoreTemplateFragment", "==language=" + language + "  =" + Locale.CHINESE.toString());
            boolean langFlag = language.equals(Locale.CHINESE.toString());
            for (int i = 0; i < vocationBeanList.size(); i++) {
                if (langFlag) {
                    vocationNames[i + 1] = vocationBeanList.get(i).getName();
                } else {
                    String[] slist = vocationBeanList.get(i).getLanguageKey().split("\\.");
                    if (slist.length > 1) {
                        vocationNames[i + 1] = slist[1];
                    } else {
                        vocationNames[i + 1] = "";
                    }
                }
                vocationValues[i + 1] = vocationBeanList.get(i).getVocationId();
            }
        }

    }

    /**
     * Needs tabTitles from onAttach and popupViews from setupDropDownViews. The inflated child
     * layout becomes the content shown under the menu, and the recycler and status layouts are
     * looked up inside it.
     */
    private void setupTemplateViews(Context context) {
        View templateView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_template_child, null);
        // The titles and popups are paired by index, so the two lists must have the same order and
        // length.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popupViews, templateView);
        templateRecyclerView = (RecyclerView) templateView.findViewById(R.id.rv_store_template);
        progressLayout = (RelativeLayout) templateView.findViewById(R.id.rl_progress);
        retryLayout = (RelativeLayout) templateView.findViewById(R.id.rl_retry);
        emptyLayout = (RelativeLayout) templateView.findViewById(R.id.rl_no_template);
        // Retry requests the first page with the current filters without resetting the presenter.
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirstPage();
            }
        });
    }

    /**
     * Two tabs: index 0 is the combined vocation/holiday tab and index 1 is the ratio tab.
     */
    private void initTabTitles() {
        tabTitles = new String[2];
        Resources resources = getResources();
        tabTitles[TAB_ALL_ITEM] = resources.getString(R.string.all_menu);
        tabTitles[TAB_RATIO_ITEM] = resources.getString(R.string.drop_menu_ratio);
    }

    /**
     * Index 0 reuses the ratio tab's own title and carries -1, like the first entry of the other
     * filters. The other two values, 0 and 1, pair with the _h and _v names.
     */
    private void initRatioData() {
        ratioNames = new String[3];
        ratioValues = new int[3];
        Resources resources = getResources();
        ratioNames[0] = resources.getString(R.string.drop_menu_ratio);
        ratioNames[1] = resources.getString(R.string.drop_menu_ratio_h);
        ratioNames[2] = resources.getString(R.string.drop_menu_ratio_v);

        ratioValues[0] = -1;
        ratioValues[1] = 0;
        ratioValues[2] = 1;
    }

    /**
     * The three section tabs are mutually exclusive: each click selects its own tab, clears the
     * other two and switches the visible section.
     */
    private void bindTabClickListeners() {
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                allTab.setSelected(true);
                vocationTab.setSelected(false);
                holidayTab.setSelected(false);
                tabIndex = TAB_ALL_ITEM;
                updateTabVisibility();
            }
        });

        vocationTab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                vocationTab.setSelected(true);
                allTab.setSelected(false);
                holidayTab.setSelected(false);
                tabIndex = TAB_VOCATION_ITEM;
                updateTabVisibility();
            }
        });

        holidayTab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                holidayTab.setSelected(true);
                vocationTab.setSelected(false);
                allTab.setSelected(false);
                tabIndex = TAB_HOLIDAY_ITEM;
                updateTabVisibility();
            }
        });

        vocationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null current id or a repeat choice only closes the menu.
                if(selectedVocationId == null || selectedVocationId.equals(vocationValues[position])) {
                    dropDownMenu.closeMenu();
                    return;
                }
                // Choosing a vocation resets the holiday filter to "not limited", so at most one
                // of the two filters is active at a time.
                holidayAdapter.setCheckItem(0);
                selectedHolidayId = holidayValues[0];
                vocationAdapter.setCheckItem(position);
                // The "all" entry stays highlighted only when both lists are at index 0.
                int holidayCheckedIndex = holidayAdapter.getCheckItemPosition();
                if(position == 0 && holidayCheckedIndex == 0) {
                    allVocationView.setSelected(true);
                } else {
                    allVocationView.setSelected(false);
                }
                // Position 0 brings back the generic tab title; any other position shows the
                // chosen vocation's name on the tab.
                dropDownMenu.setTabText(position == 0 ? tabTitles[TAB_ALL_ITEM] : vocationNames[position]);
                dropDownMenu.closeMenu();
                selectedVocationId = vocationValues[position];

                reloadPage();
            }
        });

        // The mirror of the vocation handler: a new holiday resets vocation to index 0, updates
        // the highlight and tab text, then reloads.
        holidayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectedHolidayId == null || selectedHolidayId.equals(holidayValues[position])) {
                    dropDownMenu.closeMenu();
                    return;
                }
                vocationAdapter.setCheckItem(0);
                selectedVocationId = vocationValues[0];
                holidayAdapter.setCheckItem(position);
                int vocationCheckedIndex = vocationAdapter.getCheckItemPosition();
                if(position == 0 && vocationCheckedIndex == 0) {
                    allVocationView.setSelected(true);
                } else {
                    allVocationView.setSelected(false);
                }
                dropDownMenu.setTabText(position == 0 ? tabTitles[TAB_ALL_ITEM] : holidayNames[position]);
                dropDownMenu.closeMenu();
                selectedHolidayId = holidayValues[position];

                reloadPage();
            }
        });

        // Resets both filters to "not limited" and always reloads, even when they were already at
        // their defaults.
        allVocationView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                holidayAdapter.setCheckItem(0);
                vocationAdapter.setCheckItem(0);
                selectedVocationId = vocationValues[0];
                selectedHolidayId = holidayValues[0];
                dropDownMenu.setTabText(tabTitles[TAB_ALL_ITEM]);
                allVocationView.setSelected(true);
                dropDownMenu.closeMenu();

                reloadPage();
            }
        });
    }

    /**
     * Hides the other two sections so that only the one matching tabIndex shows; any other
     * tabIndex leaves visibility unchanged.
     */
    final void updateTabVisibility() {
        switch (tabIndex) {
            case TAB_ALL_ITEM:
                vocationListView.setVisibility(View.GONE);
                holidayListView.setVisibility(View.GONE);
                allVocationView.setVisibility(View.VISIBLE);
                break;
            case TAB_VOCATION_ITEM:
                holidayListView.setVisibility(View.GONE);
                allVocationView.setVisibility(View.GONE);
                vocationListView.setVisibility(View.VISIBLE);
                break;
            case TAB_HOLIDAY_ITEM:
                vocationListView.setVisibility(View.GONE);
                allVocationView.setVisibility(View.GONE);
                holidayListView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private EndlessRecyclerOnScrollListener endlessScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A footer already in Loading means a request is in flight, so a second request for
            // the same page is skipped.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(
                    templateRecyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            Log.e("zlf", "onLoadNextPage");
            // The offset is the number of templates held. For example, after one page of 20, the
            // next request starts at 20.
            presenter.loadNextPage(selectedVocationId, selectedHolidayId, selectedRatio, adapter.getItemCount());
        }
    };

    @Override public void showStoreEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideStoreEmpty() {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the template page for the model, with this fragment's page tag and source. If no
     * Activity is attached, nothing is launched.
     */
    @Override public void addStoreTemplate(StoreTemplateModel model) {
        if (hostActivity != null) {
            Intent intent = WebActivity2.getCallingIntent(getActivity(), model, pageTag, pageSource);
            hostActivity.startActivity(intent);
        }
        Log.i("单击item", "viewTemplate1 ");
    }

    @Override public void updateStoreTemplate(StoreTemplateModel model, int position, boolean marked) {
        if (adapter != null) {
            adapter.setTemplateMarked(position, marked);
            // Notifies the listener only after the adapter has updated its mark, so the grid and
            // the listener agree.
            templateListener.onTemplateChecked(model, marked);
        }
    }

    /**
     * Call before templates can be starred, because updateStoreTemplate uses this listener
     * unconditionally.
     */
    public void setTemplateListener(StoreTemplateListener listener) {
        this.templateListener = listener;
    }

    @Override public void showError(String message) {
        this.showToastMessage(message);
    }

    @Override public void showStoreError(String message) {
        ToastUtils.setToastToShow(context(), message);
    }

    /**
     * Overrides the defaults that are passed to WebActivity2 when a template is opened.
     */
    public void setPageInfo(String pageTag2, String pageSource2) {
        pageTag = pageTag2;
        pageSource = pageSource2;
    }

    /**
     * Marks by model id instead of position, for changes made outside this fragment; it does
     * nothing before injection.
     */
    public void setTemplateChecked(String modelID, boolean checked) {
        if (adapter != null) {
            adapter.setTemplateMarkedById(modelID, checked);
        }
    }

    /**
     * Replaces the adapter's contents; a null collection leaves them as they are.
     */
    @Override public void renderStoreTemplates(Collection<StoreTemplateModel> templateModelCollection) {
        if (templateModelCollection != null) {
            this.adapter.setTemplates(templateModelCollection);
        }
    }

    /**
     * Adds to the end for paged loads; a null collection is ignored.
     */
    @Override public void appendStoreTemplates(Collection<StoreTemplateModel> templateModelCollection) {
        if(templateModelCollection != null) {
            this.adapter.appendTemplates(templateModelCollection);
        }
    }

    @Override public void clearStoreTemplates() {
        if (this.adapter != null) {
            this.adapter.clearTemplates();
        }
    }

    /**
     * The application context outlives the activity, but getActivity() must be non-null when this
     * is called.
     */
    @Override public Context context() {
        return getActivity().getApplicationContext();
    }

    /**
     * Puts the footer into Loading with TEMPLATE_COUNT, which also makes the scroll listener skip
     * further page requests.
     */
    @Override public void finishStoreRefresh() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), templateRecyclerView,
                TEMPLATE_COUNT, LoadingFooter.State.Loading, null);
    }

    /**
     * Returns the footer to Normal so that the next scroll to the end can request another page.
     */
    @Override public void loadMoreStore() {
        RecyclerViewStateUtils.setFooterViewState(templateRecyclerView,
                LoadingFooter.State.Normal);
    }

    @Override public void showStoreFilter() {
        // there is no more templates to load
        RecyclerViewStateUtils.setFooterViewState(getActivity(), templateRecyclerView,
                6, LoadingFooter.State.TheEnd, null);
        Log.i("loading", "end");
    }

    @Override public void hideStoreFilter() {
    }

    @Override public void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override public void showRetry() {
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideRetry() {
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * A retained instance keeps the adapter, presenter and selected filters across configuration
     * changes, while the views are rebuilt in onCreateView.
     */
    public StoreTemplateFragment() {
        super();
        setRetainInstance(true);
    }

    /**
     * Runs on every attach, including re-attach of the retained instance, so tabTitles is always
     * ready before onCreateView builds the menu.
     */
    @Override public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof Activity) {
            this.hostActivity = activity;
        }
        initTabTitles();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host application must be an AndroidApplication. Because the instance is retained,
        // this injection happens once rather than on each rebuild.
        DaggerTemplateComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    /**
     * The drop-down popups must come first: setupTemplateViews hands popupViews to the menu.
     */
    private void setupViews() {
        Context context = getContext();
        setupDropDownViews(context);
        setupTemplateViews(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instance is retained, but rootView is cleared in onDestroyView, so each call inflates
        // a fresh view. ButterKnife, the drop-down and the recycler setup run again on each call
        // against that new view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_template, container, false);
        }
        // Must run before setupViews, because both setup steps use dropDownMenu.
        ButterKnife.bind(this, rootView);

        setupViews();
        setupRecyclerView();

        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter.setView(this);
        // The first page is requested on a fresh start, or on a restore whose adapter holds no
        // templates. The presenter is re-pointed at this view on every view creation.
        if (savedInstanceState == null || adapter.getItemCount() == 0) {
            this.loadFirstPage();
        }
    }

    /**
     * Attaches the item click listener, wraps the injected adapter for header and footer rows, and
     * lays the items out in two columns.
     */
    private void setupRecyclerView() {
        this.adapter.setOnTemplateItemClickListener(itemClickListener);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        templateRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);

        TemplatesLayoutManager layoutManager = new TemplatesLayoutManager(this.context(), 2);
        // The lookup lets header and footer rows span both columns, while each template takes one
        // column.
        HeaderSpanSizeLookup headerSpanSizeLookup =
                new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) templateRecyclerView.getAdapter(),
                        layoutManager.getSpanCount());

        layoutManager.setSpanSizeLookup(headerSpanSizeLookup);
        templateRecyclerView.setLayoutManager(layoutManager);

        // Page loading is driven by this listener, so it must be added after the adapter and
        // layout manager are set.
        templateRecyclerView.addOnScrollListener(endlessScrollListener);
    }

    /**
     * The presenter is started and stopped together with the fragment's visible lifetime.
     */
    @Override public void onResume() {
        super.onResume();
        this.presenter.start();
    }

    @Override public void onPause() {
        super.onPause();
        this.presenter.stop();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter stops the dying RecyclerView from holding the retained adapter,
        // which the next view will reuse.
        templateRecyclerView.setAdapter(null);
        ButterKnife.unbind(this); // unbind the views
        // Forces onCreateView to inflate a new view on the next rebuild.
        rootView = null;
    }

    /**
     * The presenter is destroyed only here, when the retained instance itself goes away, not on
     * view rebuilds.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        ToastUtils.cleanToast();
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    /**
     * Used on first display and on retry. Unlike reloadPage, it does not reset the presenter
     * first.
     */
    final void loadFirstPage() {
        presenter.loadTemplates(selectedVocationId, selectedHolidayId, selectedRatio, 0);
    }

    /**
     * Used after a filter change. The presenter is reset before the first page is requested with
     * the new filters.
     */
    final void reloadPage() {
        presenter.reset();
        presenter.loadTemplates(selectedVocationId, selectedHolidayId, selectedRatio, 0);
    }

    /**
     * Initialised at declaration, so it exists before setupDropDownViews fills it. Its order must
     * match tabTitles: index 0 is the vocation/holiday popup and index 1 is the ratio popup.
     */
    private List<View> popupViews = new ArrayList<>();
}
