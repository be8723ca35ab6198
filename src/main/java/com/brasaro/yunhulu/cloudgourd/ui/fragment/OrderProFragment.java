/*
 * Shows one stage of an order: a type label and a list of process steps, both read from the
 * fragment arguments under "type" and "order_process". Image URLs of the steps are gathered, with
 * Constant.IMAGE_URL prefixed, into one list. Tapping a child view of a step that has an image
 * opens OrderFlowPictureActivity at that image's index in the list. Without arguments nothing is
 * filled in; with no steps the divider is hidden and no adapter is set.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.OrderInfoPcsAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChild;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OrderFlowPictureActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderProFragment extends GourdBaseFragment {


    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.v_divider)
    View vDivider;

    @Override
    protected int getFragmentLayout() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_pro, container, false);
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {

        Bundle bundle = getArguments();
        // Arguments are optional; without them the views keep their layout defaults.
        if (bundle == null) return;

        String type = bundle.getString("type");

        // Unchecked cast: a value that is not a List throws ClassCastException here, while a
        // missing key yields null, which showProcessList handles.
        List<OrderProChild> list = (List<OrderProChild>) bundle.getSerializable("order_process");

        // A null or empty type shows "-".
        tvType.setText(TextUtils.isEmpty(type) ? "-" : type);

        showProcessList(list);
    }

    private void showProcessList(final List<OrderProChild> list) {

        if (list == null || list.isEmpty()) {
            vDivider.setVisibility(View.GONE);
            return;
        }

        // Built once per list so every click uses the same image order. Steps without a URL are
        // left out, so an image index can differ from the step position.
        final ArrayList<String> imgs = new ArrayList<>();

        for (OrderProChild child : list) {
            if (!TextUtils.isEmpty(child.getImg_url())) {
                imgs.add(Constant.IMAGE_URL + child.getImg_url());
            }
        }

        rvProcess.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderInfoPcsAdapter adapter = new OrderInfoPcsAdapter();
        adapter.setNewData(list);
        rvProcess.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the same list that was handed to the adapter.
                OrderProChild child = list.get(position);

                if (child == null) return;

                if (!TextUtils.isEmpty(child.getImg_url())) {

                    // Example: steps [a, no image, b] give imgs [prefix+a, prefix+b]; tapping step
                    // 2 finds index 1, so the viewer opens on b.
                    int currentPosition = getCurrentPosition(imgs, Constant.IMAGE_URL + child.getImg_url());
                    launchOrderFlowActivity(currentPosition, imgs);
                }
            }
        });
    }

    /**
     * Passes the start index under "Position" and all image URLs under "Image"; the viewer has to
     * read these same keys.
     */
    private void launchOrderFlowActivity(int currentPosition, ArrayList<String> imgs) {

        Bundle bundle = new Bundle();
        bundle.putInt("Position", currentPosition);
        bundle.putStringArrayList("Image", imgs);
        ActivityUtils.launchActivity(getActivity(), OrderFlowPictureActivity.class, true,
                bundle);

    }

    /**
     * Linear search by string equality. It returns the first match, so duplicate URLs open at the
     * earliest copy, and it returns 0 when nothing matches.
     */
    private int getCurrentPosition(List<String> imgs, String img) {

        for (int i = 0; i < imgs.size(); i++) {

            if (img.equals(imgs.get(i))) {

                return i;
            }
        }

        return 0;
    }
}
