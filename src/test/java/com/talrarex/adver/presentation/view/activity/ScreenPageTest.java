package com.talrarex.adver.presentation.view.activity;

import static com.talrarex.adver.AppTestSupport.await;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.click;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.deleteSelected;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.list;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.longPress;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.openScreen;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.row;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.rows;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.selectTab;
import static com.talrarex.adver.presentation.view.activity.ScreenPageTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talrarex.adver.AppTestSupport;
import com.talrarex.adver.DemoLogin;
import com.talrarex.showmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.StandInServer;

/** One screen's page with its Programs and News tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPageTest {

    private static final String TEID = StandInServer.ONLINE_TEID;
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * Robolectric records started activities instead of running them. This takes the next one off
     * that record, so each intent is returned once and a second call gives the one after it.
     */
    private static Intent next(android.app.Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** A card opens the screen's page; a behind player shows the dot; the icon opens the settings. */
    @Test
    public void cardOpensScreenPage() {
        Intent start = DemoLogin.logIn();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // The card only exists once the main page has loaded the demo user's screens.
        await(() -> main.findViewById(R.id.screen_item_layout_root) != null);
        click(main.findViewById(R.id.screen_item_layout_root));
        Intent opened = next(main);
        assertEquals(TestProgramListActivity.class.getName(), opened.getComponent().getClassName());
        // The card passes the screen's teid, which the page then passes on to the settings page.
        assertEquals(TEID, opened.getStringExtra("teid"));

        final TestProgramListActivity page = Robolectric.buildActivity(TestProgramListActivity.class, opened).setup().get();
        // The lists are waited for too, so that no answer reaches the next test.
        await(() -> page.redDot.getVisibility() == View.VISIBLE && rows(list(page, 0)) == 2 && rows(list(page, 1)) == 1);
        click(page.settingImage);
        Intent settings = next(page);
        assertEquals(ScreenSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(TEID, settings.getStringExtra("teid"));
    }

    /** The screen's programs are listed and the current one is marked as playing. */
    @Test
    public void listsProgramsWithCurrentMarked() {
        TestProgramListActivity page = openScreen(TEID, "Front Window");
        final ListView programs = list(page, 0);
        assertEquals(2, rows(programs));
        // The playing mark is waited for, since it can come after the rows; Menu's mark must be
        // INVISIBLE, not GONE.
        await(() -> row(programs, "Welcome").findViewById(R.id.activity_screen_list_item_img_playing).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, row(programs, "Menu").findViewById(R.id.activity_screen_list_item_img_playing).getVisibility());
    }

    /** Two selected programs are deleted one after the other, the count shown in the title. */
    @Test
    public void deletesSelectedPrograms() {
        final TestProgramListActivity page = openScreen(TEID, "Front Window");
        final ListView programs = list(page, 0);
        // The long press starts selection with Menu and the tap then adds Welcome, giving two.
        longPress(programs, "Menu");
        tap(programs, "Welcome");
        assertEquals("Selected 2 programs", page.titleText.getText().toString());
        deleteSelected(page);
        // The title switches to a deleting count as soon as the popup is confirmed, before the
        // server has answered.
        assertEquals("Deleting 2 programs", page.titleText.getText().toString());
        await(() -> server.programsOn(TEID).isEmpty() && rows(programs) == 0);
        // Once both programs are gone and the page has settled, the title goes back to the
        // screen's name.
        ScreenPageTestSupport.settle(programs);
        assertEquals("Front Window", page.titleText.getText().toString());
    }

    /** Tapping an editable program opens it in the web editor. */
    @Test
    public void opensEditableProgramInEditor() {
        TestProgramListActivity page = openScreen(TEID, "Front Window");
        tap(list(page, 0), "Welcome");
        Intent editor = next(page);
        assertEquals(WebActivity2.class.getName(), editor.getComponent().getClassName());
        // The tapped Welcome row must match the first entry of the screen's program list on the
        // server, which the editor receives as its programName.
        assertEquals(server.programsOn(TEID).get(0), editor.getStringExtra("programName"));
        assertEquals(TEID, editor.getStringExtra("teid"));
    }

    /** The screen's news messages are listed with their text decoded. */
    @Test
    public void listsNewsDecoded() {
        TestProgramListActivity page = openScreen(TEID, "Front Window");
        // row only looks at laid-out children, so this finds the message on the News list without
        // selecting its tab.
        assertNotNull(row(list(page, 1), "Welcome to our shop"));
    }

    /** Tapping a message shows its text. */
    @Test
    public void readsNewsMessage() {
        TestProgramListActivity page = openScreen(TEID, "Front Window");
        // The tab is selected first, so that the tap reaches the News list while it is shown.
        selectTab(page, 1);
        tap(list(page, 1), "Welcome to our shop");
        Intent read = next(page);
        assertEquals(NewsTextActivity.class.getName(), read.getComponent().getClassName());
        // The message page is built from the intent the tap started, and it must show the
        // message's text.
        NewsTextActivity text = Robolectric.buildActivity(NewsTextActivity.class, read).setup().get();
        assertEquals("Welcome to our shop", ((TextView) text.findViewById(R.id.news_text_content)).getText().toString());
    }

    /** A selected message is deleted from the screen. */
    @Test
    public void deletesSelectedNews() {
        final TestProgramListActivity page = openScreen(TEID, "Front Window");
        selectTab(page, 1);
        final ListView news = list(page, 1);
        longPress(news, "Welcome to our shop");
        assertEquals("Selected 1 news items", page.titleText.getText().toString());
        deleteSelected(page);
        // Both the server's message count and the list must reach zero.
        await(() -> server.messageCount(TEID) == 0 && rows(news) == 0);
    }

    /** "Add" on the Programs tab opens the templates, and a template opens in the editor for this screen. */
    @Test
    public void addOnProgramsTabOpensTemplatesForScreen() {
        TestProgramListActivity page = openScreen(TEID, "Front Window");
        click(page.addLayout);
        Intent add = next(page);
        assertEquals(AddProgramActivity.class.getName(), add.getComponent().getClassName());
        final AddProgramActivity templates = Robolectric.buildActivity(AddProgramActivity.class, add).setup().get();
        // The template list fills after a load, so its preview button is waited for.
        await(() -> templates.findViewById(R.id.tv_template_preview_btn) != null);
        click(templates.findViewById(R.id.tv_template_preview_btn));
        Intent editor = next(templates);
        assertEquals(WebActivity2.class.getName(), editor.getComponent().getClassName());
        // The editor is told that it came from the template list and which screen to add the
        // program to; the teid passes through both activities.
        assertEquals("AddProgramActivity", editor.getStringExtra("WebActivity"));
        assertEquals(TEID, editor.getStringExtra("teid"));
    }

    /** "Add" on the News tab opens the news editor for this screen. */
    @Test
    public void addOnNewsTabOpensNewsForScreen() {
        TestProgramListActivity page = openScreen(TEID, "Front Window");
        selectTab(page, 1);
        // On the News tab the add label reads Add news, and the same add layout then opens the
        // news editor.
        assertEquals("Add news", page.addText.getText().toString());
        click(page.addLayout);
        Intent add = next(page);
        assertEquals(AddNewsActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(TEID, add.getStringExtra("teid"));
    }
}
