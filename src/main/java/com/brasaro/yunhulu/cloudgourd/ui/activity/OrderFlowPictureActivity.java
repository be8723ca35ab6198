/*
 * Shows the picture URLs from the "Image" extra as a horizontal list that snaps one card at a
 * time, starting at the "Position" extra once it is clamped. An index label such as "2/5" is set
 * once at start and again each time scrolling stops.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.FlowAdapter;

import java.util.ArrayList;

/**
 * The pictures of an order's process (receipts, certificates), one card each in a row that snaps
 * card by card, opened at the picture the caller chose: "Image" holds the picture URLs and
 * "Position" the one to show first. Each card can be saved or opened full size (FlowAdapter).
 */
public class OrderFlowPictureActivity extends GourdBaseActivity {

    private RecyclerView rvPicture;
    private TextView tvIndex;
    private ArrayList<String> mImages = new ArrayList<>();
    private int mPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_flow_picture);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Without the extra the list stays empty, and the label then shows the no-pictures text.
        if (getIntent().getStringArrayListExtra("Image") != null) {
            mImages = getIntent().getStringArrayListExtra("Image");
        }
        mPosition = getIntent().getIntExtra("Position", 0);
        // An out-of-range start falls back to the first picture: Position 5 with 3 pictures, or
        // Position -1, gives 0.
        if (mPosition < 0 || mPosition >= mImages.size()) {
            mPosition = 0;
        }
        initView();
    }

    private void initView() {
        setTitle("流程图片");
        showBackBtn();
        rvPicture = findViewById(R.id.rv_picture);
        tvIndex = findViewById(R.id.tv_index);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPicture.setLayoutManager(manager);
        // PagerSnapHelper makes each fling settle on a single card.
        new PagerSnapHelper().attachToRecyclerView(rvPicture);
        rvPicture.setAdapter(new FlowAdapter(this, mImages));
        rvPicture.scrollToPosition(mPosition);
        showIndex(mPosition);
        rvPicture.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a fully visible card counts; if none is fully visible (NO_POSITION),
                    // the label keeps its previous value.
                    int position = manager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        showIndex(position);
                    }
                }
            }
        });
    }

    private void showIndex(int position) {
        // Shows a 1-based index: position 1 of 5 pictures reads "2/5".
        tvIndex.setText(mImages.isEmpty() ? "暂无图片" : (position + 1) + "/" + mImages.size());
    }
}
