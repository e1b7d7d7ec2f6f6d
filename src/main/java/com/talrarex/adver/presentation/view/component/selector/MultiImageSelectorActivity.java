/*
 * Builds the picker from its Intent extras, fills a three-column grid from MediaStore on a worker
 * thread, and keeps the checked paths in selected. That list is changed by toggle and replaced by
 * the preview's result. A tap on the camera cell starts takePhoto; a tap on an image returns it at
 * once in single mode or opens the preview in multi mode. The camera writes into a MediaStore row
 * made before the shot, and onActivityResult reads that row's file path back or deletes the row.
 * Every exit that returns paths goes through finishWith, which turns an empty list into a cancel.
 */
package com.talrarex.adver.presentation.view.component.selector;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrarex.showmaker.R;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.activity.ImagePreviewActivity;
import com.talrarex.adver.presentation.view.component.selector.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images (MediaStore, newest first) in a grid and returns the picked paths
 * under EXTRA_RESULT. Extras: EXTRA_SHOW_CAMERA puts a take-photo cell first; EXTRA_SELECT_MODE
 * is MODE_SINGLE (a tap returns that image) or MODE_MULTI (check up to EXTRA_SELECT_COUNT images,
 * then Done; a tap on an image opens ImagePreviewActivity).
 */
public class MultiImageSelectorActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PREVIEW = 101;

    private final List<Image> images = new ArrayList<>();
    /**
     * Paths in the order they were checked. It is not final, because a preview result replaces the
     * whole list rather than editing it.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private boolean multi;
    /**
     * The selection limit, 9 unless the caller passes EXTRA_SELECT_COUNT. In single mode it only
     * feeds the preview and the button label.
     */
    private int maxCount;
    private Button submitButton;
    private ImageAdapter adapter;
    /** The MediaStore row the camera writes to; removed again when no photo comes back. */
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.MIS_NO_ACTIONBAR);
        setContentView(R.layout.mis_activity_default);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        // Any mode value other than MODE_MULTI, such as 5, counts as single mode.
        multi = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        if (savedInstanceState != null) {
            // Restored so that a camera result arriving after the activity was recreated can still
            // be matched to the row made for it.
            photoUri = savedInstanceState.getParcelable("photoUri");
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.ui_select_image);
        submitButton = (Button) findViewById(R.id.commit);
        submitButton.setVisibility(multi ? View.VISIBLE : View.GONE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        // Must run after submitButton is assigned, because it writes the button's text and enabled
        // state.
        updateDoneText();

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Image image = adapter.getItem(position);
                // A null item is the camera cell, as ImageAdapter.getItem maps position 0 when
                // showCamera is set.
                if (image == null) {
                    takePhoto();
                } else if (!multi) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(image.path);
                    finishWith(one);
                } else {
                    // The preview gets every path in grid order (newest first), the current
                    // selection, the limit and the tapped image. Its answer comes back under
                    // REQUEST_PREVIEW.
                    ArrayList<String> all = new ArrayList<>();
                    for (Image i : images) {
                        all.add(i.path);
                    }
                    startActivityForResult(ImagePreviewActivity.createPreviewIntent(
                            MultiImageSelectorActivity.this, all, selected, maxCount, image), REQUEST_PREVIEW);
                }
            }
        });
        ((ViewGroup) findViewById(R.id.image_grid)).addView(grid);
        // Called after the adapter is set, because the UI-thread half of the load calls
        // adapter.notifyDataSetChanged.
        loadImages();
    }

    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Image> found = new ArrayList<>();
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.DATE_ADDED},
                        MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // Rows whose path is null or whose file is gone are dropped, so every
                        // listed image has a file for Glide to load.
                        if (path != null && new File(path).exists()) {
                            found.add(new Image(path, cursor.getString(1), cursor.getLong(2)));
                        }
                    }
                    cursor.close();
                }
                // images is only touched on the UI thread, so the adapter never sees the list
                // change between its getCount and getView calls.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void takePhoto() {
        // In multi mode a full selection blocks the camera, because the new photo is added on top
        // of it. For example, with 9 of 9 checked, a toast shows and nothing starts. Single mode
        // has no such check.
        if (multi && selected.size() >= maxCount) {
            ToastUtils.setToastToShow(this, String.format(getString(R.string.mis_msg_amount_limit), maxCount));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the capture Intent, the method returns here, before any MediaStore
        // row is created.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.setToastToShow(this, getString(R.string.ui_no_camera_app));
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Creates an empty image row for the camera app to write into. Its URI is kept until
        // onActivityResult reads or deletes the row.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation because the activity may be destroyed while the camera app is in
        // front.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no pending row, a camera result is ignored, so it cannot be handled twice.
        if (requestCode == REQUEST_CAMERA && photoUri != null) {
            String path = null;
            if (resultCode == RESULT_OK) {
                Cursor cursor = getContentResolver().query(photoUri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                    cursor.close();
                }
            }
            if (path == null || !new File(path).exists()) {
                // On cancel, or when the row yields no existing file, the placeholder row is
                // deleted so no empty entry is left in MediaStore.
                getContentResolver().delete(photoUri, null, null);
            } else {
                // The new photo joins what was checked before, as the grid's newest image.
                ArrayList<String> result = new ArrayList<>(multi ? selected : new ArrayList<String>());
                // takePhoto blocks a full selection, so the result stays within the limit. For
                // example, with maxCount 9 and 8 checked, 9 paths come back.
                result.add(path);
                finishWith(result);
            }
            // Cleared so a later camera result cannot reuse or delete this row.
            photoUri = null;
        } else if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("EXTRA_PREVIEW_SELECT_LIST");
            if (list != null) {
                // The preview's list replaces the selection, and both the label and the check
                // marks are redrawn from it.
                selected = list;
                updateDoneText();
                adapter.notifyDataSetChanged();
            }
            // The preview can ask to finish. The current selection is then returned, which is the
            // old one when the preview sent no list.
            if ("DONE".equals(data.getStringExtra("PREVIEW_BREAK"))) {
                finishWith(selected);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up cancels without returning any paths, even when some are checked.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggle(Image image) {
        // Tapping a checked image unchecks it. An unchecked image is added only below the limit.
        // For example, at 9 of 9, a toast shows and nothing changes.
        if (selected.contains(image.path)) {
            selected.remove(image.path);
        } else if (selected.size() >= maxCount) {
            ToastUtils.setToastToShow(this, String.format(getString(R.string.mis_msg_amount_limit), maxCount));
            return;
        } else {
            selected.add(image.path);
        }
        updateDoneText();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneText() {
        // With nothing checked, the button shows the plain label and is disabled. Otherwise the
        // label is formatted from the plain label, the count and the limit.
        if (selected.isEmpty()) {
            submitButton.setText(R.string.mis_action_done);
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
            submitButton.setText(getString(R.string.mis_action_button_string,
                    getString(R.string.mis_action_done), selected.size(), maxCount));
        }
    }

    private void finishWith(ArrayList<String> paths) {
        // An empty list ends as RESULT_CANCELED, so callers never get an empty EXTRA_RESULT. This
        // can happen through the preview's DONE even though the button is disabled.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    /** The grid: the camera cell (when shown) and then one cell per image. */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera. For example, 5 images with the camera shown give 6
            // cells.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Image getItem(int position) {
            // With the camera shown, positions shift by one. Position 0 is null and position 1 is
            // images[0].
            return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep a recycled camera cell from being handed to an image position,
            // or the reverse.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position) == null ? 0 : 1;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final Image image = getItem(position);
            // Inflation happens only for a fresh view. A recycled view already has the layout of
            // its type.
            if (view == null) {
                view = LayoutInflater.from(MultiImageSelectorActivity.this).inflate(
                        image == null ? R.layout.ui_item_image_camera : R.layout.mis_list_item_image, parent, false);
            }
            // Square cells, three to a row.
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int size = width / 3;
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            if (image == null) {
                return view;
            }
            ImageView indicator = (ImageView) view.findViewById(R.id.checkmark);
            boolean checked = selected.contains(image.path);
            // The check mark is hidden in single mode, where a tap returns the image instead.
            indicator.setVisibility(multi ? View.VISIBLE : View.GONE);
            indicator.setImageResource(checked ? R.drawable.mis_img_btn_selected : R.drawable.mis_img_btn_unselected);
            // The listener is set on every bind, so a recycled cell toggles the image it shows
            // now.
            indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(image);
                }
            });
            view.findViewById(R.id.mask).setVisibility(checked ? View.VISIBLE : View.GONE);
            // The time label in the item layout is always hidden here.
            view.findViewById(R.id.time_tv).setVisibility(View.GONE);
            Glide.with(MultiImageSelectorActivity.this).load(new File(image.path))
                    .placeholder(R.drawable.mis_default_error).centerCrop()
                    .into((ImageView) view.findViewById(R.id.image));
            return view;
        }
    }
}
