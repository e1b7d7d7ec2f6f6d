/*
 * Runs a full-screen WebView page for editing a program and connects it to a WebPresenter, which
 * drives it through the WebEditView methods. onCreate inflates and binds the views, configures the
 * WebView, injects and attaches the presenter, then reads the launch intent to load either a
 * template or an existing program. When page progress reaches 100 the presenter is initialized,
 * and a load error switches the screen to retry. Button clicks, the back key, lifecycle events and
 * child-activity results are passed to the presenter, and the presenter calls page functions back
 * through javascript: URLs with escaped arguments.
 */
package com.talrarex.adver.presentation.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.internal.di.components.DaggerProgramComponent;
import com.talrarex.adver.presentation.internal.di.components.ProgramComponent;
import com.talrarex.adver.presentation.model.model.JsTextModel;
import com.talrarex.adver.presentation.model.model.ProgramListBeanModel;
import com.talrarex.adver.presentation.model.model.StoreTemplateModel;
import com.talrarex.adver.presentation.presenter.WebPresenter;
import com.talrarex.adver.presentation.view.WebEditView;
import com.talrarex.adver.presentation.view.component.zxing.CaptureActivity;
import com.talrarex.adver.presentation.view.dialog.SimpleDialog;
import com.talrarex.showmaker.R;

import javax.inject.Inject;

public class WebActivity extends BaseActivity implements WebEditView {
	/**
	 * Built by initializeComponent and used once in onCreate to inject webPresenter.
	 */
	private ProgramComponent programComponent;

	@Bind(R.id.rl_progress)
	RelativeLayout progressLayout;
	@Bind(R.id.rl_retry)
	RelativeLayout retryLayout;
	@Bind(R.id.webView)
	WebView webView;
	@Bind(R.id.web_bar_layout)
	RelativeLayout webBarLayout;
	@Bind(R.id.rl_web_click)
	RelativeLayout webClickLayout;
	@Bind(R.id.tv_edit)
	TextView editText;
	@Bind(R.id.tv_preview)
	TextView previewText;
	@Bind(R.id.tv_release)
	TextView releaseText;
	@Bind(R.id.ib_back)
	ImageButton backButton;

	/**
	 * Filled in by programComponent.inject in onCreate; the WebView callbacks read it, so it must
	 * be set before the first page load starts.
	 */
	@Inject
	WebPresenter webPresenter;

	private void initializeComponent() {
		programComponent = DaggerProgramComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.build();
	}

	@OnClick(R.id.rl_web_click)
	void onWebClick() {
		webPresenter.toggleLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// request codes: 1 text edit, 2 picture, 4 QR scan, 5 screen selection
		//如果resultCode == RESULT_OK
		if (requestCode == 1) {
			// Every branch acts only on RESULT_OK; cancelled results and unlisted request codes do
			// nothing. For example, a scan result with code 4 and RESULT_OK passes its whole
			// Intent to the presenter.
			if (resultCode == RESULT_OK) {
				JsTextModel model = (JsTextModel) data.getSerializableExtra("extra_text_set");
				webPresenter.sendTextToJs(model);
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				Log.i("WebActivity", "PICTURE_REQUEST RESULT_OK");
				// No image data is read from the result Intent here; the presenter gets null.
				webPresenter.sendImagesToJs(null);
			}
		} else if (requestCode == 4) {
			if (resultCode == RESULT_OK) {
				webPresenter.handleIntent(data);
			}
		} else if (requestCode == 5) {
			if (resultCode == RESULT_OK) {
				webPresenter.forceLoadContent();
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window flags are set before setContentView so the layout is laid out full screen
		// from the start.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_web);
		// Binding must come after setContentView so the views exist, and before configureWebView,
		// which reads the webView field.
		ButterKnife.bind(this);

		configureWebView();
		webView.setScrollbarFadingEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// This runs each time reported progress reaches 100, so a reload after retry
				// initializes the presenter again.
				if (newProgress == 100) webPresenter.initialize();
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// This overload reports errors for any resource the page requests, not only the
				// main document, and any of them switches to the retry screen.
				webPresenter.showRetry();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false keeps every navigation inside this WebView instead of passing
				// the URL to another app.
				return false;
			}
		});

		initializeComponent();
		programComponent.inject(this);
		// The presenter is attached before the intent branches below call it, so any view call it
		// makes there finds this activity.
		webPresenter.attachView(this);

		Intent intent = getIntent();
		Bundle bundle;

		// The extra named "WebActivity" names the launching screen and picks the load path; any
		// value other than the two cases goes through the template path, the same as
		// "AddProgramActivity".
		String fromWhere = intent.getStringExtra("WebActivity");
		String teId = intent.getStringExtra("teid");

		switch (fromWhere) {
			case "AddProgramActivity":
				StoreTemplateModel storeTemplateModel = (StoreTemplateModel) intent.getSerializableExtra(
						"extra_url");
				webPresenter.onTemplateLoaded(storeTemplateModel, fromWhere, teId);
				break;
			case "ProgramItemFragment":
				String programName = intent.getStringExtra("programName");
				ProgramListBeanModel program = null;
				bundle = intent.getExtras();
				// If the intent carries no extras bundle, program stays null and is passed on as
				// null.
				if (bundle != null) program = (ProgramListBeanModel) bundle.getSerializable("program");
				webPresenter.onProgramLoaded(programName, teId, program);
				break;
			default:
				StoreTemplateModel model = (StoreTemplateModel) intent.getSerializableExtra("extra_url");
				webPresenter.onTemplateLoaded(model, fromWhere, teId);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is removed from its parent before destroy, and the field is set to null so
		// the null checks in onPause and onResume skip it.
		webPresenter.detach();
		if (webView != null) {
			webView.clearHistory();
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.removeView(webView);
			webView.destroy();
			webView = null;
		}
		ButterKnife.unbind(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key on ACTION_DOWN is consumed; it goes to the presenter, as the back
		// button does, and returning true stops the default back handling that would finish the
		// activity.
		switch (event.getAction()) {
			case KeyEvent.ACTION_DOWN:
				switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:
						webPresenter.onPageLoaded();
						return true;

				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Pause runs presenter first, then WebView, then super, which is the reverse of the order
		// in onResume.
		webPresenter.onPause();
		if (webView != null) {
			webView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webPresenter.onResume();
		if (webView != null) {
			webView.onResume();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Exposes this activity object to page scripts under the global name JsToAndroid.
		webView.addJavascriptInterface(this, "JsToAndroid");
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		settings.supportMultipleWindows();
		settings.setSupportMultipleWindows(true);

		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setAppCacheEnabled(true);
		// The page cache is stored under the app's own cache directory.
		settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Called on every focus change, both when the window gains focus and when it loses it.
		webPresenter.dismissFirstLaunchHint();
	}

	@Override
	public void showLoading() {
		progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		progressLayout.setVisibility(View.GONE);
		// The WebView is made visible here as well, since showRetry may have hidden it.
		webView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showRetry() {
		// Retry hides both the progress overlay and the page, so only the retry layout shows.
		progressLayout.setVisibility(View.GONE);
		webView.setVisibility(View.GONE);
		retryLayout.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.rl_retry)
	void onRetryClick() {
		// The reload triggers the progress callback again, so reaching 100 runs
		// presenter.initialize once more.
		reloadWebView();
		hideRetry();
	}

	@Override
	public void hideRetry() {
		webView.setVisibility(View.VISIBLE);
		retryLayout.setVisibility(View.GONE);
	}

	@Override
	public void showError(String message) {

	}

	@Override
	public Context context() {
		// Returns the application context, not this activity, so callers can keep it without
		// holding on to the activity.
		return getApplicationContext();
	}

	@Override
	public void loadUrl(String url) {
		Log.i("WebActivity", url);
		webView.loadUrl(url);
	}

	@Override
	public void closeScreen() {
		finish();
	}

	@Override
	public void showEditButton() {
		editText.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideEditButton() {
		editText.setVisibility(View.GONE);
	}

	@Override
	public void showPreviewButton() {
		previewText.setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePreviewButton() {
		previewText.setVisibility(View.GONE);
	}

	@Override
	public void enableButtons() {
		releaseText.setEnabled(true);
		previewText.setEnabled(true);
		editText.setEnabled(true);
	}

	@Override
	public void hideWebClickLayout() {
		webClickLayout.setVisibility(View.GONE);
	}

	@Override
	public void showWebClickLayout() {
		webClickLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showModifyDialog() {
		new SimpleDialog(this, 12346)
				.setGiveUpModifyListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The presenter is called only when the listener gets a non-null view.
						if (v != null) webPresenter.showNetworkError();
					}
				})
				.show();
	}

	@Override
	public void setTitleText(String title) {
		releaseText.setText(title);
	}

	@Override
	public void animateWebBar(boolean isShow, long delay) {
		// A negative delay skips the animation. Otherwise a shown bar moves to 0 and a hidden bar
		// moves up by its own height; for example, with height 120 px and isShow false the bar
		// goes to -120 and sits fully above its place. Before layout the height is 0, so the bar
		// does not move.
		if (delay >= 0) {
			Log.i("WebActivity", webBarLayout.getHeight() + ": delay");
			webBarLayout.animate()
					.translationY(isShow ? 0 : -webBarLayout.getHeight())
					.setInterpolator(new DecelerateInterpolator(2))
					.setStartDelay(delay);
		}
	}

	@Override
	public void startQrCapture() {
		Intent intent = CaptureActivity.getCallingIntent(this, CaptureActivity.TAG);
		// Request code 4 is matched in onActivityResult, which passes the scan result to the
		// presenter.
		startActivityForResult(intent, 4);
	}

	@Override
	public void showExitDialog() {
		new SimpleDialog(this, 12345)
				.setGiveUpModifyListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (v != null) {
							Log.i("WebActivity", "finish");
							webPresenter.onPageStarted();
						}
					}
				})
				.show();
	}

	@Override
	public void invokeEditCallback(String program) {
		// The argument sits inside single quotes in the script, so it is escaped first; a null
		// program passes through escapeJsString as null and the string concatenation turns it into
		// the text null.
		webView.loadUrl("javascript:EDIT_PROGRAM.ed_callbackfun('" + escapeJsString(program) + "')");
	}

	@Override
	public void invokePictureCallback(String jsonArray) {
		Log.i("WebActivity", "setEditPicture");
		webView.loadUrl("javascript:EDIT_PROGRAM.img_callbackfun('" + escapeJsString(jsonArray) + "')");
	}

	private static String escapeJsString(String value) {
		if (value == null) return null;
		// The extra 16 chars leave room for a few escapes before the builder has to grow.
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\') {
				sb.append("\\\\");
			} else if (c == '\'') {
				sb.append("\\'");
			} else if (c == '"') {
				sb.append("\\\"");
			} else if (c == '\n') {
				sb.append("\\n");
			} else if (c == '\r') {
				sb.append("\\r");
			} else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>' || c == '%') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public void startScreenForResult(Intent intent) {
		// Request code 5 is matched in onActivityResult, where RESULT_OK makes the presenter force
		// a content load.
		startActivityForResult(ActivityScreenName.attachIntent(this, "ActivityScreenName", intent),
				5);
	}

	@OnClick(R.id.tv_edit)
	void onEditClick() {
		webPresenter.refreshModelTab();
	}

	@OnClick(R.id.tv_preview)
	void onPreviewClick() {
		webPresenter.refreshProgramTab();
	}

	@OnClick(R.id.tv_release)
	void onReleaseClick() {
		webPresenter.tryLoadContent();
	}

	@OnClick(R.id.ib_back)
	void onBackClick() {
		webPresenter.onPageLoaded();
	}

	@Override
	public void startPreview() {
		webView.loadUrl("javascript:EDIT_PROGRAM.preview()");
	}

	@Override
	public void stopPreview() {
		webView.loadUrl("javascript:EDIT_PROGRAM.stopPreview()");
	}

	@Override
	public void setOrientation(int orientation) {
		WebActivity.this.setRequestedOrientation(orientation);
	}

	public void reloadWebView() {
		webView.reload();
	}

	private void sendSaveRequest() {
		// Both save entry points below end in this one script call on the page.
		webView.loadUrl("javascript:EDIT_PROGRAM.androidSend()");
	}

	@Override
	public void saveProgram() {
		sendSaveRequest();
	}

	@Override
	public void saveProgramWithArgs(String operationType, String requestCode) {
		sendSaveRequest();
	}
}
