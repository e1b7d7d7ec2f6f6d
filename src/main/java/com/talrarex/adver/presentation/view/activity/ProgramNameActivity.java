/*
 * Screen where the user names a program before choosing screens. onCreate builds a default name
 * from a string resource plus the current timestamp and shows it as the hint. It also reads from
 * the launching intent the mode, the two ids and, in mode 1 only, the previous names. Tapping done
 * checks the typed text, then starts ScreenSelectedActivity for result, using the default name
 * when the input is empty. When that child returns RESULT_OK, its data intent is passed on to this
 * activity's caller and the screen closes.
 */
package com.talrarex.adver.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.StatusUtils;
import com.talrarex.adver.presentation.view.component.memory.IMMLeaks;
import com.talrarex.adver.presentation.view.widget.ClearEditText;
import com.talrarex.showmaker.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProgramNameActivity extends BaseActivity {
    @Bind(R.id.edit_program_name)
    ClearEditText editProgramName;
    @Bind(R.id.toolbar_done)
    TextView doneButton;

    private String mid;
    private String teid;
    private final String tag = "ProgramNameActivity";
    private String programName;
    private int mode;
    private String defaultProgramName;


    /**
     * type is read back as mode in onCreate. This factory adds no name extras, so in mode 1 both
     * names read as null unless the caller adds them.
     */
    public static Intent createIntent(Context context,int type,String mid,String teid){
        Intent intent=new Intent(context,ProgramNameActivity.class);
        intent.putExtra("INTENT_EXTRA_TYPE",type);
        intent.putExtra("INTENT_EXTRA_MID",mid);
        intent.putExtra("INTENT_EXTRA_TEID",teid);
        return intent;
    }

    /**
     * The keyboard is hidden only when some view has focus and has a window token. Otherwise there
     * is nothing to pass to the input method manager, and the call is skipped.
     */
    private void hideKeyboard(){
        View view=this.getCurrentFocus();
        IBinder binder=null;
        if(view!=null){
           binder=view.getWindowToken();
        }
        if(binder!=null){
            InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder,0);
        }
    }

    /**
     * Pads the content root with the status-bar height on top and the navigation-bar height at the
     * bottom, over black. This keeps the layout clear of the system bars after the window flags
     * below let it draw under them.
     */
    private void setupStatusBar() {
        ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
        int topId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        group.setBackgroundColor(Color.parseColor("#000000"));
        group.setPadding(0, getResources().getDimensionPixelSize(topId), 0, StatusUtils.getNavigationBarHeight(this));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    @OnClick(R.id.toolbar_done)
    void onNextClick(){
        String name=editProgramName.getText().toString();
        // Empty text skips the pattern check and takes the default name. Non-empty text must
        // satisfy matchesRegex with up to 20 ASCII letters, digits, CJK ideographs, underscores or
        // hyphens. For example, "a b" fails on the space and shows the format toast.
        if(name.isEmpty()||InternetUtils.matchesRegex(name,"([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,20}")==true)
        {
            hideKeyboard();
            // Every branch uses request code 1, which is the code onActivityResult relays. Modes 0
            // and 2 differ only in the type passed (11 or 12). Mode 1 passes type 13 plus
            // programName, which in that mode holds the INTENT_EXTRA_PROGRAMNAME value. Any other
            // mode does nothing after the check.
            if(mode==0) {
                if (!name.isEmpty()) {
                    startActivityForResult(ScreenSelectedActivity.createIntent(this, 11, name,teid,mid), 1);
                }
                else {
                    startActivityForResult(ScreenSelectedActivity.createIntent(this, 11, defaultProgramName,teid,mid), 1);
                }
            }else if(mode==1){
                if (!name.isEmpty()) {
                    startActivityForResult(ScreenSelectedActivity.createIntentWithOldName(this, 13, name,programName,teid,mid), 1);
                }
                else {
                    startActivityForResult(ScreenSelectedActivity.createIntentWithOldName(this, 13, defaultProgramName,programName,teid,mid), 1);
                }
            }else if(mode==2){
                if (!name.isEmpty()) {
                    startActivityForResult(ScreenSelectedActivity.createIntent(this, 12, name,teid,mid), 1);
                }
                else {
                    startActivityForResult(ScreenSelectedActivity.createIntent(this, 12, defaultProgramName,teid,mid), 1);
                }
            }
        }
        else{
            Toast.makeText(getApplicationContext(),getString(R.string.program_name_format),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1 is forwarded. The child's data becomes this activity's
        // result. A cancelled child leaves this screen open.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    setResult(RESULT_OK,data);
                    hideKeyboard();
                    ProgramNameActivity.this.finish();
                    break;
                default:break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupStatusBar and ButterKnife.bind, because both look up
        // views in the inflated hierarchy.
        setContentView(R.layout.activity_program_name);
        setupStatusBar();
        ButterKnife.bind(this);
        setupAppBar(getString(R.string.program_name));
        doneButton.setText(getString(R.string.next));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //修改statusbar颜色
            StatusUtils.setStatusBarColor((Context) this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        }


        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
        String date = df.format(new Date());// new Date()为获取当前系统时间
        // The timestamp is 14 digits, from year through second. defaultProgramName keeps this
        // generated value even after mode 1 replaces programName below.
        programName = getString(R.string.hint_text_input_rule_3) + date;
        defaultProgramName=programName;
        editProgramName.setHint(programName);
        Intent intent=getIntent();
        // A missing type extra falls back to mode 0.
        mode=intent.getIntExtra("INTENT_EXTRA_TYPE",0);
        if(mode==1){
            String oldProgramname=intent.getStringExtra("INTENT_EXTRA_OLD_PROGRAMNAME");
            programName=intent.getStringExtra("INTENT_EXTRA_PROGRAMNAME");
            // Fills the input with the old name, while the hint still shows the generated default.
            editProgramName.setText(oldProgramname);
        }
        mid=intent.getStringExtra("INTENT_EXTRA_MID");
        teid=intent.getStringExtra("INTENT_EXTRA_TEID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is checked for null because it is null before bind and after unbind. onDestory
        // is the widget's own cleanup, and it runs before unbind clears the field.
        if(editProgramName!=null){
         editProgramName.onDestory();
        }
        ButterKnife.unbind(this);
        IMMLeaks.fixInputMethodManagerLeak(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Finishes without setting a result, so the caller receives RESULT_CANCELED.
            case android.R.id.home:
                hideKeyboard();
                finish();
                break;
            default:break;
        }
        return super.onOptionsItemSelected(item);
    }
}
