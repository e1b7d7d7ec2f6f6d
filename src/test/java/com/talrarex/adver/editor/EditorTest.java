package com.talrarex.adver.editor;

import static com.talrarex.adver.AppTestSupport.await;
import static com.talrarex.adver.AppTestSupport.server;
import static com.talrarex.adver.editor.EditorTestSupport.called;
import static com.talrarex.adver.editor.EditorTestSupport.jsCalls;
import static com.talrarex.adver.editor.EditorTestSupport.localPicture;
import static com.talrarex.adver.editor.EditorTestSupport.openEditor;
import static com.talrarex.adver.editor.EditorTestSupport.shown;
import static com.talrarex.adver.editor.EditorTestSupport.templateIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrarex.adver.presentation.view.activity.WebActivity2;
import com.talrarex.showmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The web editor (jobs 37–42): opening a template or program, editing its texts and pictures,
 * releasing it to screens, and the pay button of a paid template.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorTestSupport.RecordingWebView.class)
public class EditorTest {

    // ---- one test a job ----

    @Test
    public void aTemplateOpensInPreviewAndItsPicturesAreFetched() {
        server();
        WebActivity2 editor = openEditor(templateIntent("Summer Sale"));
        await(() -> localPicture(editor, "i1", 0).exists() && localPicture(editor, "i1", 1).exists());
        System.out.println(jsCalls(editor));
        assertTrue(called(editor, "EDIT_PROGRAM.preview()"));
        assertTrue(shown(editor.getWindow().getDecorView(), R.id.tv_edit));
        assertTrue(shown(editor.getWindow().getDecorView(), R.id.tv_release));
        assertFalse(shown(editor.getWindow().getDecorView(), R.id.tv_pay));
    }
}
