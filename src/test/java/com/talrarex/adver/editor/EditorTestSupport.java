package com.talrarex.adver.editor;

import static com.talrarex.adver.AppTestSupport.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Picture;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrarex.adver.presentation.model.model.ProgramDirDataModel;
import com.talrarex.adver.presentation.view.activity.LoginActivity;
import com.talrarex.adver.presentation.view.activity.MainActivity;
import com.talrarex.adver.presentation.view.activity.ProgramNameActivity;
import com.talrarex.adver.presentation.view.activity.ScreenSelectedActivity;
import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.adver.presentation.view.dialog.ReleaseFaildDialog;
import com.talrarex.adver.presentation.view.dialog.ReleaseResultDialog2;
import com.talrarex.showmaker.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * Shared steps of the web editor tests: log in, open a template from the store in the editor, and
 * play the part of the editor page, whose script Robolectric's WebView does not run. The page's
 * data is read from the html file the app downloaded; its bridge calls are made with the JSON its
 * script would send, and the app's calls into the page are read from the recording WebView.
 */
final class EditorTestSupport {

    private EditorTestSupport() {
    }

    /** Records every url the app loads (its calls into the page) and gives the page a size for screenshots. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        final List<String> loaded = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            loaded.add(url);
            super.loadUrl(url);
        }

        @Implementation
        protected Picture capturePicture() {
            Picture picture = new Picture();
            picture.beginRecording(320, 180);
            picture.endRecording();
            return picture;
        }
    }

    /** Logs in as demo, opens the store and clicks the template called name; returns the editor intent. */
    static Intent templateIntent(String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_user)).setText(StandInServer.DEMO_USER);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(StandInServer.DEMO_PASSWORD);
        click(login.findViewById(R.id.tv_login));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
        click(main.findViewById(R.id.tab_program));
        await(() -> storeItem(main, name) != null);
        click(storeItem(main, name));
        return next(WebActivity2.class);
    }

    /**
     * Waits until the app starts an activity of the given class and returns its intent. Robolectric
     * records the starts app-wide; starts of other classes before it are passed over.
     */
    static Intent next(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            while (found[0] == null && (intent = application().getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The classes of the activities started since the last look. */
    static List<String> starts() {
        List<String> started = new ArrayList<>();
        Intent intent;
        while ((intent = application().getNextStartedActivity()) != null) {
            started.add(intent.getComponent() == null ? "" : intent.getComponent().getClassName());
        }
        return started;
    }

    private static ShadowApplication application() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Starts the editor and waits for its page, which then finishes loading. */
    static WebActivity2 loadEditor(Intent intent) {
        WebActivity2 editor = Robolectric.buildActivity(WebActivity2.class, intent).setup().get();
        WebView web = (WebView) editor.findViewById(R.id.webView);
        await(() -> String.valueOf(Shadows.shadowOf(web).getLastLoadedUrl()).startsWith("file://"));
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, Shadows.shadowOf(web).getLastLoadedUrl());
        return editor;
    }

    /** The page's start-up call asking the app to fetch its web pictures; optionally waits for them. */
    static void fetchPictures(WebActivity2 editor, boolean wait) {
        List<Map<String, String>> local = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> area : areas(editor)) {
            List<String> urls = urls(area);
            for (int i = 0; i < urls.size(); i++) {
                local.add(map("id", area.get("ed_id"), "index", String.valueOf(i), "url", urls.get(i), "coverUrl", ""));
            }
            n += urls.size();
        }
        editor.toLocalImg(json(map("data", local)));
        final int pictures = n;
        if (wait) {
            await(() -> count(editor, "toLocalImg(") == pictures);
        }
    }

    static WebActivity2 openEditor(Intent intent) {
        WebActivity2 editor = loadEditor(intent);
        fetchPictures(editor, true);
        return editor;
    }

    /**
     * Releases the open page: names the program, picks the screens, lets the page answer
     * androidSend() and stopBeforeSend(), and returns the dialog that ends the release. beforeSend
     * runs just before the screen choice is confirmed.
     */
    static Dialog release(WebActivity2 editor, String name, Runnable beforeSend, String... screens) {
        Intent nameIntent = next(ProgramNameActivity.class);
        ProgramNameActivity naming = Robolectric.buildActivity(ProgramNameActivity.class, nameIntent).setup().get();
        ((EditText) naming.findViewById(R.id.edit_program_name)).setText(name);
        click(naming.findViewById(R.id.toolbar_done));
        Intent pickIntent = next(ScreenSelectedActivity.class);
        ScreenSelectedActivity picking = Robolectric.buildActivity(ScreenSelectedActivity.class, pickIntent).setup().get();
        await(() -> !screenRows(picking).isEmpty());
        for (String screen : screens) {
            click(screenRows(picking).get(screen).findViewById(R.id.root_layout));
        }
        beforeSend.run();
        click(picking.findViewById(R.id.toolbar_done));
        Shadows.shadowOf(naming).receiveResult(pickIntent, Shadows.shadowOf(picking).getResultCode(),
                Shadows.shadowOf(picking).getResultIntent());
        int hides = count(editor, "EDIT_PROGRAM.stopBeforeSend()");
        Shadows.shadowOf(editor).receiveResult(nameIntent, Shadows.shadowOf(naming).getResultCode(),
                Shadows.shadowOf(naming).getResultIntent());
        // The page's answers: its ad area and pictures, then (once the app hides the edit marks) its screenshot.
        await(() -> called(editor, "EDIT_PROGRAM.androidSend()"));
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < urls(areas(editor).get(0)).size(); i++) {
            pictures.add(localPicture(editor, "i1", i).getPath());
        }
        pageSends(editor, pictures, "i1");
        await(() -> count(editor, "EDIT_PROGRAM.stopBeforeSend()") > hides);
        editor.shotEnd(json(map("groupId", "")));
        await(() -> ShadowDialog.getLatestDialog() instanceof ReleaseResultDialog2
                || ShadowDialog.getLatestDialog() instanceof ReleaseFaildDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** The rows of a screen picker by screen name. */
    static Map<String, View> screenRows(Activity picker) {
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.activity_screen_selected_recycler_view);
        Map<String, View> rows = new LinkedHashMap<>();
        for (View row : children(rv)) {
            rows.put(((TextView) row.findViewById(R.id.activity_screen_selected_title)).getText().toString(), row);
        }
        return rows;
    }

    /** The cells of the picture list dialog: pictures, then the add cell while there is room. */
    static List<View> cells(DialogFragment list) {
        List<View> cells = new ArrayList<>();
        for (View cell : children((RecyclerView) list.getDialog().findViewById(R.id.rv_pic_list))) {
            cells.add(cell.findViewById(R.id.c_view));
        }
        return cells;
    }

    /** Asks the stand-in directly, as another device of the user would. */
    static String serverCall(String pathAndQuery) {
        try (InputStream in = new URL(StandInServer.start().baseUrl() + "m/mobile/" + pathAndQuery).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The page's data ("var PAGE = {...};") in the html file the app saved and loaded. */
    static Map<String, Object> page(WebActivity2 editor) {
        try {
            String html = new String(Files.readAllBytes(ProgramDirDataModel.getHtmlFile(editor).toPath()),
                    StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("var PAGE = (.*);\\n").matcher(html);
            if (!m.find()) {
                throw new AssertionError("no page data");
            }
            return new Gson().fromJson(m.group(1), new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> areas(WebActivity2 editor) {
        return (List<Map<String, Object>>) page(editor).get("imgs");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> text(WebActivity2 editor, String edId) {
        for (Map<String, Object> t : (List<Map<String, Object>>) page(editor).get("texts")) {
            if (edId.equals(t.get("ed_id"))) {
                return t;
            }
        }
        throw new AssertionError("no text " + edId);
    }

    @SuppressWarnings("unchecked")
    static List<String> urls(Map<String, Object> area) {
        return (List<String>) area.get("urls");
    }

    /** The pictures the app keeps for a picture area, by index (the names the page is told about). */
    static File localPicture(WebActivity2 editor, String edId, int index) {
        return ProgramDirDataModel.getImageFile(editor, edId, String.valueOf(index));
    }

    /** What the page's editImg call carries for an area whose pictures are the given local files. */
    static String editImgJson(String edId, List<String> localPaths) {
        List<Map<String, String>> urls = new ArrayList<>();
        for (int i = 0; i < localPaths.size(); i++) {
            urls.add(map("url", "file://" + localPaths.get(i), "index", String.valueOf(i)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ed_id", edId);
        m.put("urls", urls);
        m.put("img_cover", "");
        m.put("width", "320");
        m.put("height", "180");
        m.put("clickCount", "0");
        return json(m);
    }

    /** The app's calls into the page so far (javascript: urls). */
    static List<String> jsCalls(WebActivity2 editor) {
        RecordingWebView shadow = Shadow.extract(editor.findViewById(R.id.webView));
        List<String> calls = new ArrayList<>();
        for (String url : shadow.loaded) {
            if (url.startsWith("javascript:")) {
                calls.add(unescape(url.substring("javascript:".length())));
            }
        }
        return calls;
    }

    static boolean called(WebActivity2 editor, String prefix) {
        return count(editor, prefix) > 0;
    }

    static int count(WebActivity2 editor, String prefix) {
        int n = 0;
        for (String call : jsCalls(editor)) {
            if (call.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /** The page's answer to androidSend(): getHTML with its ad area, then uploadImg with its pictures. */
    static void pageSends(WebActivity2 editor, List<String> localPaths, String edId) {
        Map<String, Object> page = page(editor);
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("texts", page.get("texts"));
        ad.put("imgs", page.get("imgs"));
        editor.getHTML(json(map("adArea", json(ad), "groupId", "g" + System.nanoTime())));
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < localPaths.size(); i++) {
            data.add(map("ed_id", edId, "index", String.valueOf(i), "url", "file://" + localPaths.get(i),
                    "clickCount", "0"));
        }
        editor.uploadImg(json(map("data", data)));
    }

    /**
     * Clicks a view and runs the main looper: ButterKnife's click listeners ignore every click
     * until the looper has run once since the last one.
     */
    static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    static String json(Object o) {
        return new Gson().toJson(o);
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... keyValues) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], (V) keyValues[i + 1]);
        }
        return m;
    }

    private static String unescape(String s) {
        Matcher m = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static View storeItem(MainActivity main, String name) {
        for (View item : children((RecyclerView) main.findViewById(R.id.rv_store_template))) {
            TextView label = (TextView) item.findViewById(R.id.tv_template_name);
            if (label != null && label.getText().toString().equals(name)) {
                return item;
            }
        }
        return null;
    }

    /** The rows of a list in adapter order, laid out tall enough for all of them. */
    private static List<View> children(RecyclerView rv) {
        List<View> children = new ArrayList<>();
        if (rv == null || rv.getAdapter() == null) {
            return children;
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                children.add(holder.itemView);
            }
        }
        return children;
    }
}
