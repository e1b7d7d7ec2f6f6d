/*
 * Shows a titled single-choice list of strings in a dialog and marks the currently checked entry.
 * newInstance stores the items, the checked index and the title in the arguments, onCreate reads
 * them back, and onCreateView picks one of two layouts by comparing the title with one string
 * resource before wiring the list. A tap moves the check mark and reports the choice to the
 * listener, but only while the network is available; otherwise a toast is shown. The listener is a
 * field set through setItemClickListener, not part of the arguments.
 */
package com.talrarex.adver.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrarex.adver.presentation.util.InternetUtils;
import com.talrarex.adver.presentation.util.ToastUtils;
import com.talrarex.showmaker.R;

import java.util.ArrayList;
import java.util.List;

public class IndustryCategoryDialogFragment extends DialogFragment {
    int checkedIndex;
    public List<String> industries = new ArrayList<>();
    IndustryCategoryAdapter adapter;
    OnItemClickListener itemClickListener;

    @Bind(R.id.list_view)
    ListView listView;
    TextView titleView;
    private String title;

    public IndustryCategoryDialogFragment() {
    }

    /**
     * The argument keys here must match, spelling included, the ones read back in onCreate.
     */
    public static IndustryCategoryDialogFragment newInstance(ArrayList<String> lists, int checkedId, String titale) {
        IndustryCategoryDialogFragment frag = new IndustryCategoryDialogFragment();
        Bundle args = new Bundle();
        args.putInt("checkedId", checkedId);
        args.putStringArrayList("industries", lists);
        args.putString("tital", titale);
        frag.setArguments(args);
        return frag;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without a stored index the default is 0, so the first item shows as checked.
        checkedIndex = args.getInt("checkedId", 0);
        industries = args.getStringArrayList("industries");
        // The title defaults to empty, which keeps the equals call in onCreateView from running on
        // null.
        title = args.getString("tital", "");
        adapter = new IndustryCategoryAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("AccountSettingActivity", "=========onCreateView====");
        // The dialog's own title bar is removed; the title is shown in the layout's title view
        // instead.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view;
        // Only this exact title selects the second layout; any other title, empty included, uses
        // the default one.
        if (title.equals(getString(R.string.choose_screen_percentage))) {
            view = inflater.inflate(R.layout.layout_industry_category_dialog2, container, false);
        } else {
            view = inflater.inflate(R.layout.layout_industry_category_dialog, container, false);
        }
        titleView = (TextView) view.findViewById(R.id.title_name);
        titleView.setText(title);
        ButterKnife.bind(this, view);
        listView.setAdapter(adapter);

        // The ImageView only loads the divider drawable, which then becomes the list divider at a
        // height of 1 pixel.
        ImageView imageview = new ImageView(getContext());
        imageview.setImageDrawable(getResources().getDrawable(R.drawable.listview_divider));
        imageview.setPadding(17, 0, 17, 0);
        listView.setDivider(imageview.getDrawable());
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("AccountSettingActivity", "===mlis====" + (itemClickListener == null));
                // Without network nothing is selected and only the error toast appears.
                if (InternetUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
                    if (itemClickListener != null) {
                        // Either way checkedIndex ends up equal to position: tapping row 2 while
                        // row 0 is checked makes it 2, and the redraw moves the icon before the
                        // listener gets the text and index.
                        checkedIndex = position != checkedIndex ? position : checkedIndex;
                        adapter.notifyDataSetChanged();
                        itemClickListener.onItemSelected(industries.get(position), position);
                    } else {
                        // With no listener a tap just closes the dialog; with a listener the
                        // dialog stays open and closing it is left to the listener.
                        dismiss();
                    }
                } else {
                    ToastUtils.setToastToShow(IndustryCategoryDialogFragment.this.getContext(), R.string.get_data_error);
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        Log.e("AccountSettingActivity", "=========onDestroyView====");
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unbinding and clearing a pending toast happen together when the view goes away.
        ToastUtils.cleanToast();
    }

    /**
     * Reads the outer industries list and checkedIndex directly, so each redraw reflects their
     * current values; an item's id is its position.
     */
    class IndustryCategoryAdapter extends BaseAdapter {
        private Context context;

        public IndustryCategoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return industries.size();
        }

        @Override
        public Object getItem(int position) {
            return industries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = convertView;
            // Rows are recycled: a row and its holder are created only when no convertView is
            // given, and a reused row takes its holder from the tag.
            if (view == null) {
                //绑定布局
                view = View.inflate(context, R.layout.layout_industry_category_dialog_item, null);
                //初始化holder
                holder = new ViewHolder();
                holder.text = (TextView) view.findViewById(R.id.item_text);
                holder.checkedIcon = (ImageView) view.findViewById(R.id.is_checked);
                //优化
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.text.setText(industries.get(position));
            // Only the row at checkedIndex shows the icon; the others hide it, which also clears a
            // leftover icon on a recycled row.
            if (position == checkedIndex) {
                holder.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkedIcon.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * item视图
         */
        class ViewHolder {
            TextView text;
            ImageView checkedIcon;
        }
    }

    /**
     * Receives the chosen string together with its index in the list.
     */
    public interface OnItemClickListener {
        void onItemSelected(String industry, int positon);
    }
}
