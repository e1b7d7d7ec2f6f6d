/*
 * Robolectric tests drive WebActivity2, the template editor, with WebView shadowed by
 * EditorTestSupport.RecordingWebView so the JavaScript the app sends can be read back through
 * jsCalls, called and count. The page's side is played by calling editText and editImg directly
 * with JSON. Child screens are built from the intents the editor starts, and their results come
 * back through receiveResult. Each test calls server() first and checks programs, processes and
 * screens against it. The private helpers open the picture list, write distinct gallery files and
 * read files for byte comparison.
 */
package com.talrarex.adver.editor;

import static com.talrarex.adver.AppTestSupport.await;
import static com.talrarex.adver.AppTestSupport.server;
import static com.talrarex.adver.editor.EditorTestSupport.called;
import static com.talrarex.adver.editor.EditorTestSupport.cells;
import static com.talrarex.adver.editor.EditorTestSupport.click;
import static com.talrarex.adver.editor.EditorTestSupport.count;
import static com.talrarex.adver.editor.EditorTestSupport.editImgJson;
import static com.talrarex.adver.editor.EditorTestSupport.fetchPictures;
import static com.talrarex.adver.editor.EditorTestSupport.jsCalls;
import static com.talrarex.adver.editor.EditorTestSupport.json;
import static com.talrarex.adver.editor.EditorTestSupport.loadEditor;
import static com.talrarex.adver.editor.EditorTestSupport.localPicture;
import static com.talrarex.adver.editor.EditorTestSupport.next;
import static com.talrarex.adver.editor.EditorTestSupport.openEditor;
import static com.talrarex.adver.editor.EditorTestSupport.release;
import static com.talrarex.adver.editor.EditorTestSupport.screenRows;
import static com.talrarex.adver.editor.EditorTestSupport.serverCall;
import static com.talrarex.adver.editor.EditorTestSupport.shown;
import static com.talrarex.adver.editor.EditorTestSupport.starts;
import static com.talrarex.adver.editor.EditorTestSupport.templateIntent;
import static com.talrarex.adver.editor.EditorTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talrarex.adver.presentation.view.activity.EditPicActivity;
import com.talrarex.adver.presentation.view.activity.EditTextActivityH;
import com.talrarex.adver.presentation.view.activity.ProgramNameActivity;
import com.talrarex.adver.presentation.view.activity.ScreenSelectedActivity;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.component.picturesview.BaseAdapter;
import com.talrarex.adver.presentation.view.component.picturesview.ItemTouchHelperAdapter;
import com.talrarex.adver.presentation.view.component.selector.MultiImageSelectorActivity;
import com.talrarex.adver.presentation.view.dialog.ReleaseResultDialog;
import com.talrarex.adver.presentation.view.dialog.ReleaseResultDialog2;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog;
import com.talrarex.adver.presentation.view.fragment.PayDialogFragment;
import com.talrarex.showmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/**
 * The web editor: opening a template, editing its texts and pictures, releasing it
 * to screens, and the pay button of a paid template.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorTestSupport.RecordingWebView.class)
public class EditorTest {

    // ---- one test a job ----

    @Test
    public void aTemplateOpensInPreviewAndItsPicturesAreFetched() {
        // Called first, its value unused, so the server is ready before the editor opens.
        server();
        WebActivity2 editor = openEditor(templateIntent("Summer Sale"));
        View root = editor.getWindow().getDecorView();
        assertTrue(called(editor, "EDIT_PROGRAM.preview()"));
        // A free template opens with edit and release shown and pay hidden.
        assertTrue(shown(root, R.id.tv_edit) && shown(root, R.id.tv_release) && !shown(root, R.id.tv_pay));
        // Both web pictures are now local files, and the page is told so.
        assertTrue(localPicture(editor, "i1", 0).exists() && localPicture(editor, "i1", 1).exists());
        assertTrue(called(editor, "toLocalImg('{\"id\":\"i1\",\"index\":\"1\",\"url\":\"file://"));

        click(root.findViewById(R.id.tv_edit));
        // Switching to edit stops the preview and shows the preview button.
        assertTrue(called(editor, "EDIT_PROGRAM.stopPreview()"));
        assertTrue(shown(root, R.id.tv_preview));
    }

    @Test
    public void editingATextSendsItBackToThePageAndLeavingAsksFirst() throws Exception {
        server();
        WebActivity2 editor = openEditor(templateIntent("Summer Sale"));
        click(editor.findViewById(R.id.tv_edit));
        // Plays the page asking to edit text area t1, passing its current JSON.
        editor.editText(json(text(editor, "t1")));
        // The intent is kept both to build EditTextActivityH and to deliver its result.
        Intent textIntent = next(EditTextActivityH.class);

        EditTextActivityH texts = Robolectric.buildActivity(EditTextActivityH.class, textIntent).setup().get();
        assertEquals("Summer Sale", ((EditText) texts.findViewById(R.id.editv)).getText().toString());
        ((EditText) texts.findViewById(R.id.editv)).setText("Winter Sale");
        click(texts.findViewById(R.id.done_tv));
        // Robolectric does not route one activity's result to another, so it is delivered by hand.
        Shadows.shadowOf(editor).receiveResult(textIntent, Shadows.shadowOf(texts).getResultCode(),
                Shadows.shadowOf(texts).getResultIntent());

        String call = jsCalls(editor).get(jsCalls(editor).size() - 1);
        assertTrue(call, call.startsWith("EDIT_PROGRAM.ed_callbackfun('{"));
        // The last call hands the edited text back; it is compared after URL-decoding.
        assertTrue(call, URLDecoder.decode(call, "UTF-8").contains("\"ed_text\":\"Winter Sale\""));

        click(editor.findViewById(R.id.ib_back));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Back while editing opens a SimpleDialog instead of finishing.
        assertTrue(ask instanceof SimpleDialog && ask.isShowing());
        assertFalse(editor.isFinishing());
        click(ask.findViewById(R.id.tv_positive));
        // Only the positive button finishes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void picturesAreAddedReorderedAndEditedAndGoBackToThePage() throws Exception {
        server();
        WebActivity2 editor = openEditor(templateIntent("Summer Sale"));
        // The two fetched pictures; the first one's bytes are kept to find it again after the
        // reorder.
        String first = localPicture(editor, "i1", 0).getPath();
        String second = localPicture(editor, "i1", 1).getPath();
        byte[] firstBytes = readAll(new File(first));
        click(editor.findViewById(R.id.tv_edit));
        DialogFragment list = openPictureList(editor, Arrays.asList(first, second));
        assertEquals(3, cells(list).size()); // two pictures and the add cell

        // Add one from the gallery: the first tap asks for storage, and Allow opens the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Index 2 is the add cell, after the two pictures; with storage denied, the tap requests
        // the permission.
        click(cells(list).get(2));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(editor).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zeroed int array means PERMISSION_GRANTED for every permission, as if the user tapped
        // Allow.
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent picker = next(MultiImageSelectorActivity.class);
        // Two pictures already present leave room for two more, out of four in all.
        assertEquals(2, picker.getIntExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));
        String added = galleryPicture("added.png");
        Shadows.shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(added))));
        // Three pictures plus the add cell.
        assertEquals(4, cells(list).size());

        // Drag the second picture to the front, then rotate it in the picture editor.
        ((ItemTouchHelperAdapter) ((RecyclerView) list.getDialog().findViewById(R.id.rv_pic_list)).getAdapter()).onItemMove(1, 0);
        click(cells(list).get(0));
        Intent editIntent = next(EditPicActivity.class);
        EditPicActivity pictureEditor = Robolectric.buildActivity(EditPicActivity.class, editIntent).setup().get();
        click(pictureEditor.findViewById(R.id.ll_type_original));
        click(pictureEditor.findViewById(R.id.rotation_iv));
        // Original layout, one rotation, then OK; the edited file's path comes back in
        // EXTRA_RESULT.
        click(pictureEditor.findViewById(R.id.tv_ok));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(pictureEditor).getResultCode());
        String edited = Shadows.shadowOf(pictureEditor).getResultIntent().getStringExtra(EditPicActivity.EXTRA_RESULT);
        assertTrue(new File(edited).exists());
        // The edited file takes the place of the picture at index 0.
        Shadows.shadowOf(editor).receiveResult(editIntent, Activity.RESULT_OK, Shadows.shadowOf(pictureEditor).getResultIntent());

        click(list.getDialog().findViewById(R.id.tv_collapse));
        // Collapsing sends one img_callbackfun per picture; the test waits for the third.
        await(() -> count(editor, "EDIT_PROGRAM.img_callbackfun(") == 3);
        // The page gets the three pictures in their new order, renamed to their places.
        List<String> calls = jsCalls(editor);
        String last = calls.get(calls.size() - 1);
        assertTrue(last, last.contains("\"img_index\":2") && last.contains("img_i1_2.png"));
        // The byte comparisons prove the order: added picture at 2, edited at 0, the original
        // first picture at 1.
        assertTrue(Arrays.equals(readAll(new File(added)), readAll(localPicture(editor, "i1", 2))));
        assertTrue(Arrays.equals(readAll(new File(edited)), readAll(localPicture(editor, "i1", 0))));
        assertTrue(Arrays.equals(firstBytes, readAll(localPicture(editor, "i1", 1))));
        // Collapsing also removes the dialog fragment.
        assertFalse(list.isAdded());
    }

    @Test
    public void releaseSendsTheProgramToTheChosenScreen() {
        StandInServer server = server();
        // Count before releasing, so the check below proves exactly one program is added.
        int programs = server.programCount();
        WebActivity2 editor = openEditor(templateIntent("Summer Sale"));
        click(editor.findViewById(R.id.tv_release));
        // Names the program SaleWeek, runs the given action while screens are being picked (none
        // here), then picks Front Window.
        Dialog result = release(editor, "SaleWeek", () -> { }, "Front Window");

        assertTrue(result instanceof ReleaseResultDialog2 && result.isShowing());
        // Each screen name in the result is followed by a period.
        assertEquals("Front Window.", ((TextView) result.findViewById(R.id.tv_success_screen_list)).getText().toString());
        assertEquals(programs + 1, server.programCount());
        // One more than the 1 that the paid-template test sees when nothing is released.
        assertEquals(2, server.processCount());
    }

    @Test
    public void aPaidTemplateShowsPayAndItsDialog() {
        StandInServer server = server();
        WebActivity2 editor = openEditor(templateIntent("Premium Banner"));
        View root = editor.getWindow().getDecorView();
        assertTrue(shown(root, R.id.tv_pay));
        // A paid template shows pay in place of release.
        assertFalse(shown(root, R.id.tv_release));

        click(root.findViewById(R.id.tv_pay));
        // The pay dialog is added through the fragment manager asynchronously, so the test waits
        // for its tag.
        await(() -> editor.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null);
        PayDialogFragment pay = (PayDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog");
        Dialog dialog = pay.getDialog();
        assertEquals("Premium Banner", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        // The price shows two decimal places.
        assertEquals("9.90", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(editor.getString(R.string.screen_direction_h), ((TextView) dialog.findViewById(R.id.tv_mob)).getText().toString());
        // Payment is not part of the app: confirming starts nothing and changes nothing.
        starts();
        click(dialog.findViewById(R.id.relative_weixi));
        click(dialog.findViewById(R.id.confimation));
        assertTrue(starts().isEmpty());
        // The count stays at 1, so confirming changed nothing on the server.
        assertEquals(1, server.processCount());
    }

    // ---- rules ----

    @Test
    public void aFifthPictureIsRefused() {
        server();
        WebActivity2 editor = openEditor(templateIntent("Summer Sale"));
        click(editor.findViewById(R.id.tv_edit));
        DialogFragment list = openPictureList(editor, Arrays.asList(localPicture(editor, "i1", 0).getPath(),
                localPicture(editor, "i1", 1).getPath()));
        // Storage was already granted by openPictureList, so the tap opens the picker directly.
        click(cells(list).get(2));
        Intent picker = next(MultiImageSelectorActivity.class);
        Shadows.shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(galleryPicture("a.png"),
                        galleryPicture("b.png"), galleryPicture("c.png")))));
        // Only two of the three fit: four pictures and no add cell, and the page gets four.
        assertEquals(4, cells(list).size());
        RecyclerView rv = (RecyclerView) list.getDialog().findViewById(R.id.rv_pic_list);
        for (int i = 0; i < 4; i++) {
            // With four pictures no add cell remains at any position.
            assertFalse(((BaseAdapter) rv.getAdapter()).isItemTypeAdd(i));
        }
        click(list.getDialog().findViewById(R.id.tv_collapse));
        await(() -> count(editor, "EDIT_PROGRAM.img_callbackfun(") == 4);
        // No file exists for slot 4: the third chosen picture was dropped.
        assertFalse(localPicture(editor, "i1", 4).exists());
    }

    @Test
    public void releaseWaitsUntilEveryPictureIsFetched() {
        server();
        WebActivity2 editor = loadEditor(templateIntent("Summer Sale"));
        // The picture fetch is started but not completed before release is pressed.
        fetchPictures(editor, false);
        editor.findViewById(R.id.tv_release).performClick(); // without running the looper: nothing has arrived yet
        // The pictures are still on their way: the app shows it is waiting and opens nothing yet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(starts().contains(ProgramNameActivity.class.getName()));
        // The program-name screen is expected once the fetch completes, and both pictures are then
        // on disk.
        next(ProgramNameActivity.class);
        assertTrue(localPicture(editor, "i1", 0).exists() && localPicture(editor, "i1", 1).exists());
    }

    @Test
    public void aSendThatFailsOnOneScreenIsListedAsFailed() {
        StandInServer server = server();
        WebActivity2 editor = openEditor(templateIntent("Summer Sale"));
        click(editor.findViewById(R.id.tv_release));
        // The counter screen is unbound (from another device) while the user is picking.
        Dialog result = release(editor, "SaleWeek", () -> serverCall("deleteScreen?teid="
                + StandInServer.OFFLINE_TEID + "&userId=" + StandInServer.DEMO_USER_ID), "Front Window", "Counter");

        assertTrue(result instanceof ReleaseResultDialog2);
        assertEquals("Front Window.", ((TextView) result.findViewById(R.id.tv_success_screen_list)).getText().toString());
        assertEquals("Counter.", ((TextView) result.findViewById(R.id.tv_fail_screen_list)).getText().toString());
    }

    @Test
    public void theFirstResultDialogListsItsScreensToo() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null fail list leaves the fail section hidden.
        ReleaseResultDialog result = new ReleaseResultDialog(host, "Front Window.", null);
        result.show();
        assertEquals("Front Window.", ((TextView) result.findViewById(R.id.tv_success_screen_list)).getText().toString());
        assertEquals(View.GONE, result.findViewById(R.id.ll_fail_screen).getVisibility());
    }

    @Test
    public void aProgramsScreensStartCheckedWhenItIsReleasedAgain() {
        StandInServer server = server();
        templateIntent("Summer Sale"); // logs in
        // The first program already on the online screen is opened to be released again.
        String welcome = server.programsOn(StandInServer.ONLINE_TEID).get(0);
        ScreenSelectedActivity picker = Robolectric.buildActivity(ScreenSelectedActivity.class,
                ScreenSelectedActivity.createIntentWithOldName(RuntimeEnvironment.getApplication(), 13, "Welcome",
                        welcome, StandInServer.ONLINE_TEID, "")).setup().get();
        // Screen rows arrive after an asynchronous load, two in all.
        await(() -> screenRows(picker).size() == 2);
        // Front Window, which already holds the program, starts checked; Counter does not.
        assertTrue(((CheckBox) screenRows(picker).get("Front Window").findViewById(R.id.activity_screen_screen_check)).isChecked());
        assertFalse(((CheckBox) screenRows(picker).get("Counter").findViewById(R.id.activity_screen_screen_check)).isChecked());
    }

    // ---- helpers ----

    /** The page's editImg for picture area i1, answered by the picture list dialog. */
    private static DialogFragment openPictureList(WebActivity2 editor, List<String> pictures) {
        // Granted here so editImg opens the list at once; the reorder test denies it afterwards to
        // exercise the prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.editImg(editImgJson("i1", pictures));
        // The list is a DialogFragment under the tag fragment_bottom_dialog, the same tag the pay
        // dialog uses.
        await(() -> editor.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog") != null);
        return (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog");
    }

    /** A picture in the gallery (outside the app's program folder). */
    private static String galleryPicture(String name) {
        // Written to the external cache dir, outside the program folder that localPicture points
        // into.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A valid 64×48 PNG followed by the name's bytes, so each file decodes yet has
            // distinct content for the byte comparisons.
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.write(name.getBytes("UTF-8"));
        } catch (IOException e) {
            // An IO failure becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    private static byte[] readAll(File file) throws IOException {
        // Reads the whole file for byte-for-byte comparison.
        return java.nio.file.Files.readAllBytes(file.toPath());
    }
}
