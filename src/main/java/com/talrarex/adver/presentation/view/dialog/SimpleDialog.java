/*
 * Reusable confirmation dialog whose wording and positive-button action are chosen by an integer
 * type code passed at construction. onCreate inflates the layout, binds the views and runs init.
 * init wires the negative button, lets showDialog dispatch on the type to a per-type setup method,
 * and then applies any caller-supplied button labels. Each listed setup hides the title, error and
 * input views, sets the message, and makes the positive button dismiss before calling the shared
 * positiveListener. That field is read at click time, so a setter only has to run before the user
 * taps.
 */
package com.talrarex.adver.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrarex.adver.presentation.view.activity.ScreenSettingActivity;
import com.talrarex.showmaker.R;

/**
 * 公共dialog
 */

public class SimpleDialog extends Dialog {
    /**
     * Null until onCreate binds them, so no setup method may run before onCreate.
     */
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_content)
    TextView content;
    @Bind(R.id.edit_info)
    EditText editInfo;
    @Bind(R.id.tv_error)
    TextView textError;
    @Bind(R.id.tv_negative)
    TextView textNegative;
    @Bind(R.id.tv_positive)
    TextView textPositive;
    @Bind(R.id.rootView)
    View view;

    private Context context;
    /**
     * Selects the per-type setup in showDialog. An unlisted code leaves the layout as inflated and
     * the positive button without a click handler.
     */
    private int mDialogType;
    private String message;
    /**
     * Used as the message for type 3 only; the other types load their text from string resources.
     */
    private String contentString;
    /**
     * Optional button labels. When non-empty they are applied after the type setup, so they
     * replace any label the type set.
     */
    private String textNegativeString;
    private String textPositiveString;
    /**
     * One shared callback for the positive button. Every setter writes this same field, so the
     * last setter called wins, whatever its name.
     */
    View.OnClickListener positiveListener;
    /**
     * Invoked after the negative button dismisses the dialog; null means the button only
     * dismisses.
     */
    View.OnClickListener negativeListener;


    /**
     * The back key can cancel the dialog but touching outside cannot, and a back-key cancel closes
     * it without calling either listener. Without the text arguments, button labels come from the
     * layout or the type setup.
     */
    public SimpleDialog(Context context, int type) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mDialogType = type;
    }

    /**
     * Passing null or an empty string for negative or positive keeps the default label for that
     * button.
     */
    public SimpleDialog(Context context, int type, String content, String negative, String positive) {
        this(context, type);
        this.contentString = content;
        this.textNegativeString = negative;
        this.textPositiveString = positive;
    }

    private void init() {
        // The negative button is wired the same way for every type: hide the keyboard, dismiss,
        // then notify.
        textNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod();
                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(view);
                }
            }
        });

        // Must run before the label overrides below. Example: type 3 sets the positive label to
        // the now_updata_app string, but if the constructor received positive "OK", the button
        // ends up showing OK.
        showDialog();
        if (!isEmptyString(textNegativeString)) {
            textNegative.setText(textNegativeString);
        }
        if (!isEmptyString(textPositiveString)) {
            textPositive.setText(textPositiveString);
        }
    }

    /**
     * Each case configures the text and the positive handler for one type. The codes are not
     * contiguous, so callers must pass one of the exact values below.
     */
    private void showDialog() {
        switch (mDialogType) {
            case 1:
                clearCacheDialog();
                break;
            case 2:
                logOutDialog();
                break;
            case 3:
                updateRelease();
                break;
            case 111111:
                quitModifyDialog();
                break;
            case 12345:
                giveUpModify();
                break;
            case 12346:
                addScreen();
                break;
            case 1001:
                modifyScreenPercentageDialog();
                break;
            case 1002:
                updateScreenDialog();
                break;
            case 1003:
                formatScreenDialog();
                break;
            case 1004:
                shutdownScreenDialog();
                break;
            case 1005:
                restartScreenDialog();
                break;
            case 1006:
                deleteScreenDialog();
                break;
            // Unknown types get no setup, so tapping the positive button neither dismisses the
            // dialog nor calls positiveListener.
            default:
                break;
        }
    }

    /**
     * Uses editInfo's window token, so it works even while the input field is hidden; 0 passes no
     * extra hide flags.
     */
    final void hideInputMethod() {
        InputMethodManager methodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(editInfo.getWindowToken(), 0);
    }

    /**
     * Setup for type 2. Like the other type setups, it keeps the layout's button labels unless
     * init overrides them.
     */
    private void logOutDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.will_log_out);
        // Dismiss first, then notify, so the callback runs with the dialog already closing.
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void clearCacheDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.will_clear_cache);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void giveUpModify() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.give_up_edit_program);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }


    private void unSend() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.cancel_release_program);
        textNegative.setText(R.string.let_me_think);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void quitModifyDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_quit_modify_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Setup for type 3. The message is the caller's contentString rather than a resource, so this
     * type needs the five-argument constructor.
     */
    private void updateRelease() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(contentString);
        textNegative.setText(R.string.after_say);
        textPositive.setText(R.string.now_updata_app);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Setup for type 12346. Unlike the others, it does not force the content view visible, so the
     * message shows only if the layout leaves that view visible.
     */
    private void addScreen() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setText(R.string.add_screen_now);
        textNegative.setText(R.string.later_say);
        textPositive.setText(R.string.add_now);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void modifyScreenPercentageDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_percentage_modify_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Setup for type 1002. It requires the context to be a ScreenSettingActivity; otherwise the
     * cast throws ClassCastException while the dialog is being created.
     */
    private void updateScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        String topVersion = ((ScreenSettingActivity)context).topVersion;
        // The resource string is used as a format pattern, with topVersion as its only argument.
        content.setText(String.format(context.getString(R.string.screen_update_dialog),topVersion));
        textPositive.setText(R.string.screen_will_update);
        textNegative.setText(R.string.screen_update_after);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void formatScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_format_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void shutdownScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_shutdown_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void restartScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_restart_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void deleteScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_delete_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * These setters differ only in name. Each stores the positive callback and returns this for
     * chaining, e.g. new SimpleDialog(ctx, 1).setClearCacheListener(l) before show().
     */
    public SimpleDialog setQuitModifyListener(View.OnClickListener positiveListener){
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setGiveUpModifyListener(View.OnClickListener positiveListener){
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setClearCacheListener(View.OnClickListener positiveListener){
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setUpdateReleaseListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setModifyScreenPercentageListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setScreenUpdateListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setScreenFormatListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setScreenShutdownListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setScreenRestartListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setScreenDeleteListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    /**
     * Only null and the empty string count as empty; a label made of spaces is still applied.
     */
    private boolean isEmptyString(String str) {
        return str == null || str.equals("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before binding, and init reads the bound views.
        setContentView(R.layout.simple_dialog_layout);
        ButterKnife.bind(this);
        init();
    }
}
