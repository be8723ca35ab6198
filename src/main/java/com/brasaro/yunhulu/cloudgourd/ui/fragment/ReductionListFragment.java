/*
 * Shows a picture above two mutually exclusive choice rows. Selecting a row checks that row's text
 * and item layouts, unchecks the other pair, and loads the matching image from
 * Constant.PICTURE_URL with Glide. onCreateView inflates the layout and binds the views through
 * ButterKnife before initView runs, because initView uses the bound fields to select the first row
 * by default. onClick repeats the same checked-state and image steps for whichever row was tapped.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceItemLayout;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceTextLayout;
import com.brasaro.yunhulu.cloudgourd.R;

public class ReductionListFragment extends GourdBaseFragment {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ctl_invention_patent)
    ChoiceTextLayout ctlInventionPatent;
    @BindView(R.id.cil_invention_patent)
    ChoiceItemLayout cilInventionPatent;
    @BindView(R.id.ctl_appearance)
    ChoiceTextLayout ctlAppearance;
    @BindView(R.id.cil_appearance)
    ChoiceItemLayout cilAppearance;

    /**
     * Factory that returns a new instance with no arguments or state.
     */
    public static ReductionListFragment getInstance() {
        return new ReductionListFragment();
    }

    @Override
    protected int getFragmentLayout() {
        // onCreateView below inflates fragment_reduction_list directly, so this override does not
        // supply the layout.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_reduction_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Only the two item layouts forward clicks to onClick; the text layouts have no listener,
        // so tapping them does not change the selection.
        cilInventionPatent.setOnClickListener(this);
        cilAppearance.setOnClickListener(this);

        // Default state: the first pair is checked and the second pair is unchecked, matching the
        // first branch of onClick.
        ctlInventionPatent.setChecked(true);
        cilInventionPatent.setChecked(true);
        ctlAppearance.setChecked(false);
        cilAppearance.setChecked(false);
        // The URL is the constant base followed by a file name; Glide shows place_holder_image
        // while loading and also when the load fails.
        Glide.with(getContext()).load(Constant.PICTURE_URL + "faming.png").error(R.mipmap
                .place_holder_image).placeholder(R.mipmap.place_holder_image).into(ivPicture);
    }

    @Override
    public void onClick(View view) {
        // Each branch checks its own pair and unchecks the other, so exactly one pair is checked
        // after any click; any other id reaches default and changes nothing.
        switch (view.getId()) {
            case R.id.cil_invention_patent:
                ctlInventionPatent.setChecked(true);
                cilInventionPatent.setChecked(true);
                ctlAppearance.setChecked(false);
                cilAppearance.setChecked(false);
                Glide.with(getContext()).load(Constant.PICTURE_URL + "faming.png").error(R.mipmap
                        .place_holder_image).placeholder(R.mipmap.place_holder_image).into
                        (ivPicture);
                break;
            case R.id.cil_appearance:
                ctlAppearance.setChecked(true);
                cilAppearance.setChecked(true);
                ctlInventionPatent.setChecked(false);
                cilInventionPatent.setChecked(false);
                // Loads a different file into the same ImageView, which replaces the image from
                // the other row.
                Glide.with(getContext()).load(Constant.PICTURE_URL + "shiyong.png").error(R.mipmap
                        .place_holder_image).placeholder(R.mipmap.place_holder_image).into
                        (ivPicture);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
