/*
 * Shows patent statistics for a horizontally snapping list of cards, with one card selected at a
 * time, and lets the user add a member group. onCreateView starts a chain: enterprise list, then
 * group list, then getFilterList builds mFilterBean, with a fixed "我的专利" entry first, then
 * enterprises, then groups. After that the pie and line charts load for position 0. Each request
 * moves to the next step on failure too, so the list is built from whatever arrived. The selected
 * index, the per-entry selected flags and mType are shared between the scroll listener, the period
 * buttons and the chart loaders. A tap past the last card runs the membership check, and adding a
 * group reruns the whole chain.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorBigUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.CardScaleHelper1;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceBackgroundSquareText;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.PatentManageTitleAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseFilterBean;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ClaimedBean;
import com.brasaro.yunhulu.cloudgourd.bean.LineBean;
import com.brasaro.yunhulu.cloudgourd.bean.PieBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipGroupListBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.network.PatentManageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipMonitorNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ManageReleaseSuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentManageApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.widget.ChartView;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 专利管理
 */
public class PatentManageFragment extends GourdBaseFragment implements OnChartValueSelectedListener {

    private static volatile PatentManageFragment fragment;//用volatile声明，使线程能够正确的处理fragment变量
    @BindView(R.id.chart)
    PieChart chart;
    @BindView(R.id.lineChat)
    LineChart lineChat;
    @BindView(R.id.cbt_ten)
    ChoiceBackgroundSquareText cbtTen;
    @BindView(R.id.cbt_five)
    ChoiceBackgroundSquareText cbtFive;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.view_placeholder)
    View viewPlaceholder;
    private String mType = "1";
    private PopupWindow mVipPopupWindow;
    private PatentManageTitleAdapter mTitleAdapter;
    private List<String> mYearList = new ArrayList<>();
    private List<BaseFilterBean> mFilterBean = new ArrayList<>();
    private List<BaseFilterBean> mAllListBean = new ArrayList<>();
    private List<ClaimedBean.DataBean> mClaimList = new ArrayList<>();
    private List<VipGroupListBean.DataBean> mVipGroupList = new ArrayList<>();
    private LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private View snap;
    private int mSelectedPosition = 0;
    private CardScaleHelper1 mCardScaleHelper = null;

    /**
     * Double-checked locking: the first call creates the instance and every later call returns
     * that same object. Its fields and lists therefore carry over between uses.
     */
    public static PatentManageFragment getInstance() {
        if (fragment == null) {
            synchronized (PatentManageFragment.class) {
                if (fragment == null) {
                    fragment = new PatentManageFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competitors, container, false);
        // Binding must come before initView, because initView and the later callbacks use the
        // bound views.
        ButterKnife.bind(this, view);
        initView();
        // Attached after initView, so the horizontal layout manager is already set when snapping
        // is enabled.
        mSnapHelper.attachToRecyclerView(rvTitle);
        // Starts the loading chain; the charts stay empty until it reaches getPatentListData.
        getClaimedList();
        return view;
    }

    private void initView() {
        // The five button starts checked, matching the default mType "1".
        cbtFive.setChecked(true);
        cbtTen.setChecked(false);
        // Both buttons report to this fragment's onClick, which switches mType and reloads the
        // line chart.
        cbtFive.setOnClickListener(this);
        cbtTen.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(manager);
        rvTitle.addItemDecoration(new DividerItemDecoration(getActivity(),
                1, 20, getResources().getColor(R.color.white)));
        rvTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                snap = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                // Selection follows the snapped card on every state change, except for the slot
                // past the last entry, which keeps the earlier selection for the period buttons.
                // Entries are only re-marked once scrolling is idle.
                int position = recyclerView.getLayoutManager().getPosition(snap);
                if (position != mFilterBean.size()) {
                    mSelectedPosition = position;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getPatentListData(mSelectedPosition);
                    }
                }
            }
        });
    }

    private void getClaimedList() {
        PatentManageNetWork.EnterpriseList(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<ClaimedBean>() {
            @Override
            public void onSuccess(ClaimedBean result) {
                // mAllListBean is cleared only here, on success; on failure getGroupList appends
                // to what is already there.
                mAllListBean.clear();
                mClaimList.clear();
                // mClaimList is replaced by the response list; the clear above empties the
                // previous list object, not this one.
                mClaimList = result.getData();
                for (int i = 0; i < mClaimList.size(); i++) {
                    // Enterprises are added with isVip false, so their charts go to the non-member
                    // endpoints. The id becomes a string by concatenating it with "".
                    mAllListBean.add(new BaseFilterBean(mClaimList.get(i).getEnterpriseName(),
                            mClaimList.get(i).getEnterpriseId() + "", mClaimList.get(i).getStatus(), "", false));
                }
                getGroupList(mAllListBean);
            }

            @Override
            public void onFailure(RespondBean error) {
                // Failure still continues the chain, so groups and the fixed first entry still
                // appear.
                getGroupList(mAllListBean);
            }
        });
    }

    private void getGroupList(List<BaseFilterBean> bean) {
        VipNetWork.VipGroupList(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<VipGroupListBean>() {
            @Override
            public void onSuccess(VipGroupListBean result) {
                mVipGroupList.clear();
                mVipGroupList = result.getData();
                for (int i = 0; i < mVipGroupList.size(); i++) {
                    // Groups are appended after the enterprises with isVip true; in mFilterBean,
                    // enterprises therefore come before groups.
                    bean.add(new BaseFilterBean(mVipGroupList.get(i).getGroupName(),
                            mVipGroupList.get(i).getId() + "", mVipGroupList.get(i).getStatus(), "", true));
                }
                getFilterList(bean);
            }

            @Override
            public void onFailure(RespondBean error) {
                // Continues with the enterprises alone when the group request fails.
                getFilterList(bean);
            }
        });
    }

    /**
     * Rebuilds mFilterBean so that adapter positions index straight into it. For example, 2
     * enterprises and 1 group give 4 entries: index 0 is "我的专利", 1–2 are the enterprises and 3 is
     * the group. The slot after them is index 4, which equals mFilterBean.size().
     */
    private void getFilterList(List<BaseFilterBean> bean) {
        mFilterBean.clear();
        // The fixed first entry has value "0", starts selected and uses the non-member endpoints.
        mFilterBean.add(new BaseFilterBean("我的专利", "0", 1, true, false));
        for (int i = 0; i < bean.size(); i++) {
            mFilterBean.add(new BaseFilterBean(bean.get(i).getKey(), bean.get(i).getValue() + "",
                    bean.get(i).getStatus(), false, bean.get(i).isVip()));
        }
        // Always selects the first entry after a rebuild.
        getFirstPosition(0);
    }

    private void getFirstPosition(int position) {
        // Reset first, so the period buttons reload the first entry and not an index from the old
        // list.
        mSelectedPosition = 0;
        initList();
        getPatentListData(position);
    }

    private void initList() {
        // A new adapter is made on every rebuild, so the click listeners are reattached below.
        mTitleAdapter = new PatentManageTitleAdapter(getActivity(), mFilterBean);
        rvTitle.setAdapter(mTitleAdapter);
        // Scrolls back to the start so that the visible card matches selection 0.
        rvTitle.scrollToPosition(0);
        initListClick();
    }

    private void initListClick() {
        mTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap scrolls the card into the snapped position; the scroll listener then
                // selects it and loads its charts.
                rvTitle.smoothScrollToPosition(position);
                // Tapping the slot at index mFilterBean.size(), past the last entry, leads to the
                // member check instead of selecting an entry.
                if (mFilterBean==null&&mFilterBean.size()==0||position == mFilterBean.size()) {
                    getVipInfo();
                }
            }
        });
        mTitleAdapter.setOnItemClickListener1(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("Title", "最新申请");
                bundle.putString("YearType", "1");
                bundle.putString("Status", "4");
                bundle.putString("IsNew", "1");
                bundle.putInt("Position", position);
                bundle.putString("Id", StringUtils.toString(mFilterBean.get(position).
                        getValue()));
                bundle.putBoolean("IsVip", mFilterBean.get(position).isVip());
                intent.putExtras(bundle);
                intent.setClass(getActivity(), PatentManageApplicationActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right,
                        R.anim.out_to_left);
            }
        });
        mTitleAdapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("Title", "最新授权");
                bundle.putString("YearType", "1");
                bundle.putString("Status", "1");
                bundle.putString("IsNew", "1");
                bundle.putInt("Position", position);
                bundle.putString("Id", StringUtils.toString(
                        mFilterBean.get(position).getValue()));
                bundle.putBoolean("IsVip", mFilterBean.get(position).isVip());
                intent.putExtras(bundle);
                intent.setClass(getActivity(), PatentManageApplicationActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right,
                        R.anim.out_to_left);
            }
        });
        mTitleAdapter.setOnItemClickListener3(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("Title", mFilterBean.get(position).getKey());
                bundle.putString("Id", StringUtils.toString(mFilterBean.get(position).
                        getValue()));
                bundle.putInt("Position", position);
                bundle.putBoolean("IsVip", mFilterBean.get(position).isVip());
                intent.putExtras(bundle);
                intent.setClass(getActivity(), PatentManageApplicationActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right,
                        R.anim.out_to_left);
            }
        });
    }

    /**
     * Marks only the entry at position as selected. A position outside the list marks none and
     * then fails in setPie when it indexes mFilterBean.
     */
    private void getPatentListData(int position) {
        for (int i = 0; i < mFilterBean.size(); i++) {
            if (position == i) {
                mFilterBean.get(i).setSelected(true);
            } else {
                mFilterBean.get(i).setSelected(false);
            }
        }
        // The pie and line requests run independently, so either chart can update first.
        setPie(position);
        setLine(position);
    }

    /**
     * The pie of the selected entry's patents by type: a member group's (isVip) by group id, the
     * user's own or an enterprise's by enterprise id.
     */
    private void setPie(int position) {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        String id = StringUtils.toString(mFilterBean.get(position).getValue());
        SuccessCallBack<PieBean> callBack = new SuccessCallBack<PieBean>() {
            @Override
            public void onSuccess(PieBean pieBean) {
                // With no data, the pie is reset to zeros with empty labels, so the previous
                // entry's values don't stay on screen.
                if (pieBean.getData() == null) {
                    ChartView.setPieData(chart, 0, 0, 0, "", "", "");
                } else {
                    // A1, A2 and A3 are drawn in that order with the labels "外观专利", "实用新型" and
                    // "发明专利".
                    ChartView.setPieData(chart, pieBean.getData().getA1(), pieBean.getData().getA2(),
                            pieBean.getData().getA3(), "外观专利", "实用新型", "发明专利");
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                ChartView.setPieData(chart, 0, 0, 0, "", "", "");
            }
        };
        if (mFilterBean.get(position).isVip()) {
            VipMonitorNetWork.GetVipPatentPie(token, id, callBack);
        } else {
            VipMonitorNetWork.GetPatentPie(token, id, callBack);
        }
    }

    /**
     * The yearly trend of the selected entry's patents by type over the period of mType.
     */
    private void setLine(int position) {
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        String id = StringUtils.toString(mFilterBean.get(position).getValue());
        SuccessCallBack<LineBean> callBack = new SuccessCallBack<LineBean>() {
            @Override
            public void onSuccess(LineBean response) {
                // With no data, the chart is swapped for the placeholder, and the return skips
                // parsing.
                if (response.getData() == null) {
                    lineChat.setVisibility(View.GONE);
                    viewPlaceholder.setVisibility(View.VISIBLE);
                    return;
                }
                // Kept in a field because the year list labels the chart and is passed again to
                // getLine.
                mYearList = response.getData().getYearList();
                lineChat.setVisibility(View.VISIBLE);
                viewPlaceholder.setVisibility(View.GONE);
                // Each series is serialized and parsed back as a generic Map<String, Object>, the
                // form ChartView.setLineData takes. Gson parses numbers in such a map as Double.
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> a1 = gson.fromJson(gson.toJson(response.getData().getA1()), type);
                Map<String, Object> a2 = gson.fromJson(gson.toJson(response.getData().getA2()), type);
                Map<String, Object> a3 = gson.fromJson(gson.toJson(response.getData().getA3()), type);
                ChartView.setLineData(lineChat, a1, a2, a3, mYearList);
                // Runs after setLineData, so it works with the chart that already holds the new
                // data.
                ChartView.getLine(getActivity(), lineChat, mYearList);
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                // On failure the chart is hidden as well, so an old trend is never left showing.
                lineChat.setVisibility(View.GONE);
                viewPlaceholder.setVisibility(View.VISIBLE);
            }
        };
        if (mFilterBean.get(position).isVip()) {
            // Group entries use the member endpoint; the user's own and enterprise entries use the
            // plain one.
            VipMonitorNetWork.GetVipPatentLine(token, id, mType, callBack);
        } else {
            VipMonitorNetWork.GetPatentLine(token, id, mType, callBack);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before or after the loading chain has filled the pie.
        ChartView.getPie(chart);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbt_five:
                cbtFive.setChecked(true);
                cbtTen.setChecked(false);
                mType = "1";
                // Only the line chart depends on mType, so the pie is not reloaded. The request
                // goes to the current selection, mSelectedPosition.
                setLine(mSelectedPosition);
                break;
            case R.id.cbt_ten:
                cbtTen.setChecked(true);
                cbtFive.setChecked(false);
                mType = "2";
                setLine(mSelectedPosition);
                break;
            default:
                break;
        }
    }

    /**
     * 获取vip详情
     */
    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean response) {
                // No member data: opens the page for opening a membership.
                if (response.getData() == null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), OpenMemberActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in_from_right,
                            R.anim.out_to_left);
                } else {
                    // Any non-zero remaining days shows the group form; zero opens the member
                    // center instead.
                    if (response.getData().getRemainingDays() != 0) {
                        showBottomPopupWindow();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MemberCenterActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.in_from_right,
                                R.anim.out_to_left);
                    }

                }
            }

            // On failure nothing is shown, and the tap has no visible effect.
            @Override
            public void onFailure(RespondBean error) {

            }
        });
    }

    public void showBottomPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_vip_group, null);
        // Stored in a field so that addVipGroup can dismiss it after a successful save; each call
        // replaces the previous window.
        mVipPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowBottom(view, mVipPopupWindow, getActivity());
        EditText etGroupName = view.findViewById(R.id.et_group_name);//分组名称
        EditText etApplicant = view.findViewById(R.id.et_applicant);//申请人
        EditText etInventor = view.findViewById(R.id.et_inventor);//发明人
        EditText etAgency = view.findViewById(R.id.et_agency);//代理机构
        EditText etAddress = view.findViewById(R.id.et_address);//地址
        EditText etOther = view.findViewById(R.id.et_other);//其他
        TextView tvGroupName = view.findViewById(R.id.tv_group_name);//分组名称
        TextView tvApplicant = view.findViewById(R.id.tv_applicant);//申请人
        // The red "*" marks the only two fields the confirm button checks; the other four may be
        // left empty.
        tvGroupName.setText(StringChangeColorBigUtils.ChangeColorStart(getActivity(), "*", "分组名称：", R.color.red_text));
        tvApplicant.setText(StringChangeColorBigUtils.ChangeColorStart(getActivity(), "*", "申请人：", R.color.red_text));
        view.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVipPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group name and applicant must be non-empty; otherwise a toast asks for them and
                // the form stays open.
                if (TextUtils.isEmpty(etGroupName.getText().toString()) ||
                        TextUtils.isEmpty(etApplicant.getText().toString())) {
                    Toast.makeText(getActivity(), "请完善信息", Toast.LENGTH_LONG).show();
                } else {
                    addVipGroup(etGroupName.getText().toString(), etApplicant.getText().toString(),
                            etInventor.getText().toString(), etAgency.getText().toString(),
                            etAddress.getText().toString(), etOther.getText().toString());
                }
            }
        });
    }

    private void addVipGroup(String groupName, String applicant, String inventor,
                             String agency, String address, String other) {
        VipNetWork.AddVipGroup(getActivity(), StringUtils.toString(PreferencesUtils.get("token", "")),
                groupName, applicant, inventor, agency, address, other,
                new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean response) {
                // After a successful save the form closes and the chain reloads, so the new group
                // appears as a card. The server message is shown and the success screen opens.
                mVipPopupWindow.dismiss();
                getClaimedList();
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setClass(getActivity(), ManageReleaseSuccessActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(RespondBean error) {
                // On failure the form stays open with its input, and only the server message is
                // shown.
                Toast.makeText(getActivity(), error.getMsg(), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getFragmentLayout() {
        return 0;
    }
    
}
