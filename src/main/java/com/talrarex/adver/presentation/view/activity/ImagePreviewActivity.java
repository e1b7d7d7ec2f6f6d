/*
 * A full-screen pager over image paths lets the user mark images as selected, up to a limit, and
 * hands the selection back to the caller. createIntent starts mode 10, which pages through the
 * current selection. createPreviewIntent starts mode 11, which pages through all images of a
 * folder, beginning at one chosen image. onCreate reads the extras, picks the mode, finds the
 * start index and fills the pager. The page listener keeps currentIndex up to date, and
 * toggleSelect and updateSelectButton use it to find the path on screen. The done button, the back
 * key and home all return RESULT_OK with the selection list, plus PREVIEW_BREAK set to DONE or
 * BREAK.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.adver.presentation.view.adapter.ImagePagAdapter;
import com.talrarex.adver.presentation.view.component.selector.bean.Image;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity{

  @Bind(R.id.toolbar_done)
  TextView toolbarDone;
  @Bind(R.id.toolbar_title)
  TextView toolbarTitle;
  @Bind(R.id.select_btn)
  Button selectButton;
  @Bind(R.id.image_vp)
  ViewPager imageViewPager;

  /**
   * The adapter holds its own copy of the paths. In mode 10, removing an image from selectedImages
   * therefore leaves its page in place, so it can be selected again.
   */
  private ImagePagAdapter pagerAdapter;
  /**
   * This is the list read from the intent. It is changed in place and returned in the result
   * intent.
   */
  private ArrayList<String> selectedImages;
  private ArrayList<String> allImages; //Preview all images in folder.
  private String currentImage; //Current image in preview.

  /**
   * It is 0 when the extra is absent.
   */
  private int maxSelect;
  int totalCount;
  /**
   * Zero-based index of the page on screen. The title shows it plus one.
   */
  int currentIndex;
  private int selectMode; // 11: paging through all images of a folder, 10: paging through the selection

  /**
   * The cast needs the caller's list to actually be an ArrayList, otherwise it throws
   * ClassCastException.
   */
  public static Intent createIntent(Context context, List<String> selectedImages, int maxSelect) {
    Intent intent = new Intent(context, ImagePreviewActivity.class);
    intent.putStringArrayListExtra("SELECT_IMAGE", (ArrayList<String>) selectedImages);
    intent.putExtra("SELECT_MAX", maxSelect);
    return intent;
  }

  /**
   * The pager opens on current only if current.path is one of the entries in allImages. Otherwise
   * it opens on the first page.
   */
  public static Intent createPreviewIntent(Context context, List<String> allImages,
      List<String> selectedImages, int maxSelect, Image current) {
    Intent intent = new Intent(context, ImagePreviewActivity.class);
    intent.putStringArrayListExtra("All_IMAGE", (ArrayList<String>) allImages);
    intent.putStringArrayListExtra("SELECT_IMAGE", (ArrayList<String>) selectedImages);
    intent.putExtra("CURRENT_IMAGE", current.path);
    intent.putExtra("SELECT_MAX", maxSelect);
    return intent;
  }

  private void setTitleText(String message) {
    toolbarTitle.setText(message);
  }

  /**
   * For example, with 2 selected and maxSelect 9, the label is formatted from the done text, 2 and
   * 9, and the button is enabled. A null or empty selection disables it.
   */
  private void updateDoneButton() {
    if (selectedImages != null && selectedImages.size() > 0) {
      int selectedCount = selectedImages.size();
      toolbarDone.setEnabled(true);
      toolbarDone.setText(getString(R.string.mis_action_button_string,
          getString(R.string.mis_action_done), selectedCount, maxSelect));
    } else {
      toolbarDone.setText(R.string.mis_action_done);
      toolbarDone.setEnabled(false);
    }
  }

  @OnClick(R.id.toolbar_done)
  void doneClick() {
    Intent intent = new Intent();
    intent.putStringArrayListExtra("EXTRA_PREVIEW_SELECT_LIST", selectedImages);
    intent.putExtra("PREVIEW_BREAK", "DONE");
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * In both modes, a path already in the selection is removed and a new one is added unless the
   * limit is reached. Either way, the done label is refreshed afterwards.
   */
  @OnClick(R.id.select_btn)
  void toggleSelect(View v) {
    if (selectedImages != null) {
      if (selectMode == 11) {
        String temp;
        if (allImages != null) {
          temp = allImages.get(currentIndex);
          if (selectedImages.contains(temp)) {
            selectedImages.remove(temp);
            selectButton.setSelected(false);
          } else {
            // The limit test is equality. With maxSelect 9 and 9 selected, a toast reports the
            // limit and nothing is added.
            if (maxSelect == selectedImages.size()) {
              ToastUtils.setToastToShow(this,
                  String.format(getString(R.string.mis_msg_amount_limit), maxSelect));
            } else {
              selectedImages.add(temp);
              selectButton.setSelected(true);
            }
          }
        }
      } else if (selectMode == 10) {
        String temp;
        // The path is read from the adapter's fixed copy, not from selectedImages, because that
        // list shrinks as images are deselected and its indexes no longer match the pages.
        temp = (String) pagerAdapter.getImagePaths().get(currentIndex);
        if (selectedImages.contains(temp)) {
          selectedImages.remove(temp);
          selectButton.setSelected(false);
        } else {
          if (maxSelect == selectedImages.size()) {
            ToastUtils.setToastToShow(this,
                String.format(getString(R.string.mis_msg_amount_limit), maxSelect));
          } else {
            selectedImages.add(temp);
            selectButton.setSelected(true);
          }
        }
      }
      updateDoneButton();
    }
  }

  /**
   * Marks the select button as selected exactly when the path on the current page is in the
   * selection.
   */
  final void updateSelectButton() {
    if (selectMode == 11) {
      String temp;
      if (allImages != null) {
        temp = allImages.get(currentIndex);
        if (selectedImages.contains(temp)) {
          selectButton.setSelected(true);
        } else {
          selectButton.setSelected(false);
        }
      }
    } else if (selectMode == 10) {
      String temp;
      if (selectedImages != null) {
        temp = (String) pagerAdapter.getImagePaths().get(currentIndex);
        if (selectedImages.contains(temp)) {
          selectButton.setSelected(true);
        } else {
          selectButton.setSelected(false);
        }
      }
    }
  }


  /**
   * The fade animations are applied to the exit transition that finish starts.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusUtils.setStatusBarColorRes(this,R.color.theme_color_half);
    setContentView(R.layout.activity_preview);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    selectedImages = intent.getStringArrayListExtra("SELECT_IMAGE");
    maxSelect = intent.getIntExtra("SELECT_MAX", 0);
    // Whether All_IMAGE is present alone decides the mode.
    if (intent.hasExtra("All_IMAGE")) {
      selectMode = 11;
      allImages = intent.getStringArrayListExtra("All_IMAGE");
    } else {
      selectMode = 10;
    }
    if (intent.hasExtra("CURRENT_IMAGE")) {
      currentImage = intent.getStringExtra("CURRENT_IMAGE");
    }
    // For example, allImages [a, b, c] with current b gives index 1 and the title 2/3. indexOf
    // returns the first match, so a duplicated path maps to its earliest page.
    if (allImages != null && currentImage != null) {
      for (String path : allImages) {
        if (path.equals(currentImage)) {
          currentIndex = allImages.indexOf(path);
        }
      }
    }

    // In mode 10 the count comes from selectedImages, so this line expects SELECT_IMAGE to have
    // been supplied.
    totalCount = selectMode == 11 ?
        (allImages == null ? 0: allImages.size())
        : selectedImages.size();
    setupAppBar(currentIndex+1+"/"+totalCount);
    ArrayList<String> tempImages = new ArrayList<>();
    if (selectMode == 11) {
      tempImages.addAll(allImages);
    } else if (selectMode == 10) {
      tempImages.addAll(selectedImages);
    }
    pagerAdapter = new ImagePagAdapter(this, tempImages);
    imageViewPager.setAdapter(pagerAdapter);
    imageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The index and title follow the page reported while a drag is in progress. The select
        // button is only resynced once scrolling goes idle.
        currentIndex = position;
        setTitleText((currentIndex + 1) + "/" + totalCount);
      }

      @Override public void onPageSelected(int position) {

      }

      @Override public void onPageScrollStateChanged(int state) {
        switch (state) {
          case ViewPager.SCROLL_STATE_IDLE:
            updateSelectButton();
            break;
        }
      }
    });
    // Jumps to the start page, then brings the select button and the done label in line with it.
    imageViewPager.setCurrentItem(currentIndex);
    updateSelectButton();
    updateDoneButton();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Clears the view fields bound in onCreate.
    ButterKnife.unbind(this);
    ToastUtils.cleanToast();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back keeps the selection but marks the exit as BREAK rather than DONE.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent intent = new Intent();
      intent.putStringArrayListExtra("EXTRA_PREVIEW_SELECT_LIST", selectedImages);
      intent.putExtra("PREVIEW_BREAK", "BREAK");
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    // The toolbar home button ends the screen exactly as the back key does.
    if (item.getItemId() == android.R.id.home) {
      Intent intent = new Intent();
      intent.putStringArrayListExtra("EXTRA_PREVIEW_SELECT_LIST", selectedImages);
      intent.putExtra("PREVIEW_BREAK", "BREAK");
      setResult(Activity.RESULT_OK, intent);
      finish();
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

}
