/*
 * Robolectric tests of the program tab's template grids against the StandInServer. They cover the
 * store with its filters and paging, the bought and starred lists, and starring. Each test first
 * calls server(), then logs in as demo and opens the store with openStore, which waits for the
 * first page. Grids are read through names and item, which lay the RecyclerView out tall enough to
 * bind every cell. Waits go through waitFor, which idles the main looper 16 ms per poll.
 * starredOnServer returns the starred ids comma-joined in the server's order. The ids used are
 * 1001 Summer Sale, 1002 Opening Hours, 1003 New Menu, 1004 Weekly Offer and 1006 Premium Poster.
 */
package com.talrarex.adver.templates;

import static com.talrarex.adver.AppTestSupport.server;
import static com.talrarex.adver.templates.TemplatesTestSupport.item;
import static com.talrarex.adver.templates.TemplatesTestSupport.names;
import static com.talrarex.adver.templates.TemplatesTestSupport.openMy;
import static com.talrarex.adver.templates.TemplatesTestSupport.openStore;
import static com.talrarex.adver.templates.TemplatesTestSupport.pick;
import static com.talrarex.adver.templates.TemplatesTestSupport.scrollToEnd;
import static com.talrarex.adver.templates.TemplatesTestSupport.shownInStore;
import static com.talrarex.adver.templates.TemplatesTestSupport.star;
import static com.talrarex.adver.templates.TemplatesTestSupport.starShown;
import static com.talrarex.adver.templates.TemplatesTestSupport.starredOnServer;
import static com.talrarex.adver.templates.TemplatesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.talrarex.adver.presentation.view.component.recyclerviewadapter.RecyclerViewStateUtils;
import com.talrarex.showmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/**
 * The program tab's template lists: the store with its filters and paging, the
 * starred and bought lists, and starring a template.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /**
     * The unfiltered store's first six names, in order; the store holds more than these, so tests
     * compare only the head of the list.
     */
    private static final List<String> ALL = Arrays.asList("Summer Sale", "Opening Hours", "New Menu",
            "Weekly Offer", "Premium Banner", "Premium Poster");

    // ---- one test a job ----

    @Test
    public void storeShowsTheTemplatesAndAClickOpensTheEditor() {
        // Called for its effect of giving a running server; the handle is not needed here.
        server();
        MainActivity main = openStore();
        assertEquals(ALL, names(main, R.id.rv_store_template).subList(0, ALL.size()));

        item(main, R.id.rv_store_template, "Weekly Offer").performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), intent.getComponent().getClassName());
        // The extra's key is not fixed here, so every extra is checked by type, and the last
        // StoreTemplateModel found is kept.
        StoreTemplateModel model = null;
        for (String key : intent.getExtras().keySet()) {
            if (intent.getExtras().get(key) instanceof StoreTemplateModel) {
                model = (StoreTemplateModel) intent.getExtras().get(key);
            }
        }
        // 1004 is Weekly Offer's id on the server.
        assertEquals("1004", model.getModelId());
    }

    @Test
    public void starredTabShowsTheStarredTemplates() {
        server();
        MainActivity main = openStore();
        openMy(main, 1);
        waitFor(() -> !names(main, R.id.rv_starred_template).isEmpty());
        // At the start only template 1001 is starred.
        assertEquals(Collections.singletonList("Summer Sale"), names(main, R.id.rv_starred_template));
    }

    @Test
    public void boughtTabShowsTheBoughtTemplatesAndAClickOpensTheEditor() {
        server();
        MainActivity main = openStore();
        openMy(main, 0);
        waitFor(() -> !names(main, R.id.rv_bought_template).isEmpty());
        // The demo user has bought only Premium Poster.
        assertEquals(Collections.singletonList("Premium Poster"), names(main, R.id.rv_bought_template));

        item(main, R.id.rv_bought_template, "Premium Poster").performClick();
        assertEquals(WebActivity2.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStarInTheStoreStarsTheTemplateAndTheListsAgree() {
        server();
        MainActivity main = openStore();
        // The starred list is loaded first, so the test can check that it picks up a star given in
        // the store without being reopened.
        openMy(main, 1);
        waitFor(() -> !names(main, R.id.rv_starred_template).isEmpty());

        star(main, R.id.rv_store_template, "Opening Hours");
        // The server lists starred ids in id order, so the new star shows as 1001,1002.
        waitFor(() -> starredOnServer().equals("1001,1002"));
        waitFor(() -> names(main, R.id.rv_starred_template).contains("Opening Hours"));
        assertEquals("Starred", ShadowToast.getTextOfLatestToast());

        // Unstarred in the starred list, the store's copy is unstarred too: its star now stars again.
        star(main, R.id.rv_starred_template, "Summer Sale");
        // Unstarring Summer Sale from the starred list leaves only 1002.
        waitFor(() -> starredOnServer().equals("1002"));
        // star() first idles one second, so this second click is outside the cells' 300 ms window
        // and is not dropped.
        star(main, R.id.rv_store_template, "Summer Sale");
        waitFor(() -> starredOnServer().equals("1001,1002"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void filtersNarrowTheStoreAndAnEmptyResultShowsTheEmptyView() {
        server();
        MainActivity main = openStore();

        pick(main, R.id.vocation_lv, 1); // Catering
        // Each pick reloads the grid; Catering alone leaves three templates.
        waitFor(() -> names(main, R.id.rv_store_template).equals(
                Arrays.asList("Summer Sale", "Opening Hours", "Premium Banner")));
        // Catering and portrait together leave only Opening Hours.
        pick(main, R.id.ratio_lv, 2); // portrait
        waitFor(() -> names(main, R.id.rv_store_template).equals(Collections.singletonList("Opening Hours")));
        // Picking a holiday drops the vocation, the orientation stays.
        pick(main, R.id.holiday_lv, 1); // New Year
        // New Year with portrait gives Weekly Offer.
        waitFor(() -> names(main, R.id.rv_store_template).equals(Collections.singletonList("Weekly Offer")));

        pick(main, R.id.holiday_lv, 2); // Spring Festival: no portrait template
        // Checked on the store page only, because the other pages use the same ids.
        waitFor(() -> shownInStore(main, R.id.rl_no_template));
        assertTrue(names(main, R.id.rv_store_template).isEmpty());

        // The expected list includes Opening Hours and Weekly Offer, both found earlier under the
        // portrait filter.
        main.findViewById(R.id.all_v).performClick();
        waitFor(() -> names(main, R.id.rv_store_template).equals(
                Arrays.asList("Opening Hours", "Weekly Offer", "Premium Poster")));
    }

    @Test
    public void scrollingToTheEndLoadsEveryPageAlsoAfterAFilterChange() {
        server();
        MainActivity main = openStore();
        // The same RecyclerView instance is kept and used again after the filter change.
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv_store_template);
        scrollToEnd(rv);
        // The first page has 20 templates and one scroll loads a second, giving 40.
        waitFor(() -> names(main, R.id.rv_store_template).size() == 40);

        pick(main, R.id.vocation_lv, 3); // Beauty: 45 templates, three pages
        // The first Beauty page has 20 of the 45 templates.
        waitFor(() -> names(main, R.id.rv_store_template).size() == 20);
        scrollToEnd(rv);
        waitFor(() -> names(main, R.id.rv_store_template).size() == 40);
        scrollToEnd(rv);
        // 45 is 20 + 20 + 5; the short last page sets the footer to TheEnd.
        waitFor(() -> names(main, R.id.rv_store_template).size() == 45);
        assertEquals(LoadingFooter.State.TheEnd, RecyclerViewStateUtils.getFooterViewState(rv));

        // One short page: the "No more" of the list before goes.
        pick(main, R.id.vocation_lv, 1); // Catering
        // Three is fewer than a page; the footer returns to Normal instead of keeping TheEnd from
        // Beauty.
        waitFor(() -> names(main, R.id.rv_store_template).size() == 3);
        assertEquals(LoadingFooter.State.Normal, RecyclerViewStateUtils.getFooterViewState(rv));
    }

    @Test
    public void starringATemplateThatIsGoneSaysSo() {
        // The handle is kept so templates can be removed while their cells are still shown.
        StandInServer server = server();
        MainActivity main = openStore();
        // Removed after the grid is shown, so the New Menu cell is still there to star.
        server.removeTemplate("1003");
        star(main, R.id.rv_store_template, "New Menu");
        waitFor(() -> "The template no longer exists".equals(ShadowToast.getTextOfLatestToast()));
        // The failed star leaves the server's starred set unchanged.
        assertEquals("1001", starredOnServer());
        // The cell's star is reset to unset even though the click set it.
        waitFor(() -> !starShown(item(main, R.id.rv_store_template, "New Menu")));

        openMy(main, 0);
        waitFor(() -> !names(main, R.id.rv_bought_template).isEmpty());
        // Premium Poster (1006) is removed while the bought list shows it; the same rule holds
        // there.
        server.removeTemplate("1006");
        star(main, R.id.rv_bought_template, "Premium Poster");
        waitFor(() -> !starShown(item(main, R.id.rv_bought_template, "Premium Poster")));
        assertEquals("1001", starredOnServer());
    }

    @Test
    public void storeOffersRetryWhenTheServerCannotBeReached() {
        server();
        // The program tab is not opened yet, so the store's first load happens only after the
        // server is stopped.
        MainActivity main = TemplatesTestSupport.loginToMain();
        StandInServer.start().stop();
        try {
            main.findViewById(R.id.tab_program).performClick();
            waitFor(() -> shownInStore(main, R.id.rl_retry));
        } finally {
            server();
        }
        ((View) main.findViewById(R.id.rv_store_template).getParent()).findViewById(R.id.rl_retry).performClick();
        waitFor(() -> names(main, R.id.rv_store_template).containsAll(ALL));
    }
}
