/*
 * Loads the user's competitor list with the stored token. For the card selected in a horizontally
 * snapping row, it draws a pie chart of that competitor's A1/A2/A3 patent counts, a line chart
 * keyed by year, and three per-card counts. getData fills mTitleList, selects index 0, fetches the
 * pie and line for it, and runs a chained count request (getTitleData1 to 3) that ends by building
 * the adapter in initList. After that, each time scrolling comes to rest, getPatentListData,
 * setPie and setLine run for the snapped index. mTitleList, mSelectedPosition, mType and
 * mPopupWindow are shared by the network callbacks, click handlers and popups, while the VIP
 * banner is refreshed on every resume and an EventBus message reloads the whole list.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.brasaro.yunhulu.cloudgourd.adapter.CompetitorsTitleAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsPatentListBean;
import com.brasaro.yunhulu.cloudgourd.bean.CompetitorsTitleBean;
import com.brasaro.yunhulu.cloudgourd.bean.EventSystemMessageBean;
import com.brasaro.yunhulu.cloudgourd.bean.LineBean;
import com.brasaro.yunhulu.cloudgourd.bean.PieBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.network.VipMonitorNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorApplicationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorsConditionsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.widget.ChartView;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞争对手
 */
public class CompetitorsFragment extends GourdBaseFragment implements OnChartValueSelectedListener {

    /**
     * The views below are bound by ButterKnife.bind in onCreateView, so they are null until that
     * call and must not be touched before it.
     */
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.rl_not_vip)
    RelativeLayout rlNotVip;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.view_placeholder)
    View viewPlaceholder;
    @BindView(R.id.cbt_five)
    ChoiceBackgroundSquareText cbtFive;
    @BindView(R.id.cbt_ten)
    ChoiceBackgroundSquareText cbtTen;
    @BindView(R.id.lineChat)
    LineChart lineChat;
    @BindView(R.id.chart)
    PieChart chart;

    /**
     * Shared by the detail popup and the VIP popup. Each show replaces it, and the dismiss
     * handlers read it at click time, so they close the most recently created window.
     */
    private PopupWindow mPopupWindow;
    /**
     * Competitors in display order. Card indexes, mSelectedPosition and every request's position
     * argument index into it, and index size() is treated as the add card by the click and scroll
     * handlers.
     */
    private List<CompetitorsTitleBean.DataBean.PageBean> mTitleList = new ArrayList<>();
    private List<Entry> entries1 = new ArrayList<>();
    /**
     * Year labels for the line chart, replaced by each successful line response.
     */
    private List<String> mYearList = new ArrayList<>();
    private CompetitorsTitleAdapter mAdapter;
    /**
     * Backs getInstant only; getInstance never touches it.
     */
    private static volatile CompetitorsFragment fragment;
    /**
     * Period sent with the line request: "1" while cbtFive is checked and "2" while cbtTen is
     * checked. It is set in onClick and onResume.
     */
    private String mType = "1";
    private View snap; //当前被定格的Item
    /**
     * Index in mTitleList of the card whose data is on screen. The scroll listener updates it,
     * getFirstPosition resets it to 0, and onClick and showBottomPop read it.
     */
    private int mSelectedPosition = 0; //当前选中的位置
    /**
     * Attached to rvTitle in onCreateView; in the scroll listener its findSnapView returns the
     * card nearest the row's center.
     */
    private LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private CardScaleHelper1 mCardScaleHelper = null;

    public CompetitorsFragment() {

    }

    //每次返回新实例
    public static CompetitorsFragment getInstance() {
        // Unlike getInstant, each call creates a separate fragment with its own list, selection
        // and period state.
        return new CompetitorsFragment();
    }

    //单例模式
    public static CompetitorsFragment getInstant() {
        // Double-checked locking. The volatile field lets the unsynchronized first check see a
        // fully constructed instance, and the second check inside the lock stops two threads from
        // each creating one.
        if (fragment == null) {
            synchronized (CompetitorsFragment.class) {
                if (fragment == null)
                    fragment = new CompetitorsFragment();
            }
        }
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        // The layout is inflated directly in onCreateView instead of through this value.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competitors, container, false);
        // Binding must come before initView, which configures the bound views.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView. Without it, registering again when the view
        // is recreated would make EventBus throw for an already registered subscriber.
        EventBus.getDefault().register(this);
        initView();
        // Attached after initView has given rvTitle its layout manager and scroll listener.
        mSnapHelper.attachToRecyclerView(rvTitle);//动态化移动Item
        getData();
        return view;
    }

    //获取饼状图数据
    private void setPie(final int position) {
        // position must be a valid index into mTitleList. The pie takes the three counts in A1,
        // A2, A3 order, the same codes that showBottomPop maps to these three labels.
        VipMonitorNetWork.GetCompetitorsPie(StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mTitleList.get(position).getId()), new SuccessCallBack<PieBean>() {
                    @Override
                    public void onSuccess(PieBean pieBean) {
                        ChartView.setPieData(chart, pieBean.getData().getA1(), pieBean.getData().getA2(),
                                pieBean.getData().getA3(), "外观专利", "实用新型", "发明专利");
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // On failure the pie is reset to zero slices with blank labels, so a
                        // previous competitor's figures do not stay on screen.
                        ChartView.setPieData(chart, 0, 0, 0, "", "", "");
                    }
                });
    }

    //获取底部竞争对手数据
    private void getData() {
        // Reloads from scratch: each success path resets the selection, the charts and the
        // adapter, so the method can be called again at any time after the view exists.
        VipMonitorNetWork.CompetitorsAdd(StringUtils.toString(PreferencesUtils.get("token", "")),
                "1", "20", new SuccessCallBack<CompetitorsTitleBean>() {
                    @Override
                    public void onSuccess(CompetitorsTitleBean response) {
                        // Clearing and notifying first empties any adapter still bound to the old
                        // list before the reference changes.
                        mTitleList.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // The reference is replaced, not refilled, so an adapter built earlier
                        // still holds the old, now cleared list until initList creates a new
                        // adapter. The response page may be null; an empty list then stands in.
                        mTitleList = response.getData().getPage();
                        if (mTitleList == null) {
                            mTitleList = new ArrayList<>();
                        }
                        //初始化底部列表数据
                        if (mTitleList != null && mTitleList.size() != 0) {
                            // Selection, counts and adapter for card 0 come from the chained
                            // requests started here, while the pie and line for the same card load
                            // in parallel.
                            getFirstPosition(0);
                            setPie(0);
                            setLine(0);
                        } else {
                            // With no competitors an adapter is still built over the empty list,
                            // so a tap on any card it shows is handled as adding a competitor. The
                            // charts are blanked and the period buttons stay disabled.
                            initList();
                            ChartView.setPieData(chart, 0, 0, 0, "", "", "");
                            cbtFive.setEnabled(false);
                            cbtTen.setEnabled(false);
                            lineChat.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // On failure the list and adapter are left as they were; only the charts
                        // and period buttons are reset.
                        ChartView.setPieData(chart, 0, 0, 0, "", "", "");
                        cbtFive.setEnabled(false);
                        cbtTen.setEnabled(false);
                        lineChat.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void setLine(final int position) {
        // Does nothing for an empty list, so the period buttons cannot start a request before
        // competitors exist.
        if (mTitleList != null && mTitleList.size() != 0) {
            VipMonitorNetWork.GetCompetitorsLine(StringUtils.toString(PreferencesUtils.get("token", "")),
                    StringUtils.toString(mTitleList.get(position).getId()), mType,
                    new SuccessCallBack<LineBean>() {

                        @Override
                        public void onSuccess(LineBean response) {

                            mYearList.clear();
                            // The old list is cleared and then replaced by the response's list,
                            // which supplies the year labels for both chart calls below.
                            mYearList = response.getData().getYearList();
                            lineChat.setVisibility(View.VISIBLE);
                            viewPlaceholder.setVisibility(View.GONE);

                            // The period buttons are first enabled here, once a line has loaded;
                            // initView and the failure paths of getData keep them disabled.
                            cbtFive.setEnabled(true);
                            cbtTen.setEnabled(true);

                            Gson gson = new Gson();
                            Log.e("Gson", gson.toJson(response.getData()));
                            // Each series is serialized and parsed back as Map<String, Object>, so
                            // ChartView receives plain maps whatever bean type the response uses.
                            // Gson turns JSON numbers in such maps into Double.
                            String strA1 = gson.toJson(response.getData().getA1());
                            String strA2 = gson.toJson(response.getData().getA2());
                            String strA3 = gson.toJson(response.getData().getA3());
                            Type type = new TypeToken<Map<String, Object>>() {
                            }.getType();
                            Map<String, Object> a1 = gson.fromJson(strA1, type);
                            Map<String, Object> a2 = gson.fromJson(strA2, type);
                            Map<String, Object> a3 = gson.fromJson(strA3, type);

                            ChartView.setLineData(lineChat, a1, a2, a3, mYearList);
                            ChartView.getLine(getActivity(), lineChat, mYearList);

                            // The maps are cleared only after both chart calls have used them.
                            a1.clear();
                            a2.clear();
                            a3.clear();
                        }

                        @Override
                        public void onFailure(RespondBean respondBean) {
                            // A failed load hides the chart and shows the placeholder; the period
                            // buttons keep their current enabled state.
                            lineChat.setVisibility(View.GONE);
                            viewPlaceholder.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    private void initView() {
        // The default check on cbtFive matches the initial mType of "1".
        cbtFive.setChecked(true);
        cbtTen.setChecked(false);
        // Clicks on these three views go to onClick below.
        tvVip.setOnClickListener(this);
        cbtFive.setOnClickListener(this);
        cbtTen.setOnClickListener(this);
        // Disabled until setLine succeeds, since switching the period only has an effect once a
        // line can load.
        cbtFive.setEnabled(false);
        cbtTen.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(linearLayoutManager);
        rvTitle.addItemDecoration(new DividerItemDecoration(getActivity(),
                1, 20, getResources().getColor(R.color.white)));

        rvTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every state change; snap is whichever card the helper would center at
                // that moment.
                snap = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                int position = recyclerView.getLayoutManager().getPosition(snap);
                // Index mTitleList.size() is the extra trailing "add" card, one past the last
                // competitor (see the click handler), so snapping onto it loads nothing and keeps
                // the earlier selection, which the period buttons and the details read. Data is
                // reloaded only when the state is 0 (SCROLL_STATE_IDLE), not on every intermediate
                // state change.
                if (position != mTitleList.size()) {
                    mSelectedPosition = position;
                    if (newState == 0) { //这里使用的是RecyclerView的状态监听 = 0是静止状态
                        getPatentListData(mSelectedPosition); //定义获取当前被滑动到的位置然后用此位置去获取当前位置的数据用来显示
                        setPie(mSelectedPosition);
                        setLine(mSelectedPosition);
                    }
                }
            }
        });
    }

    private void initListClick() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Scrolling to the tapped card lets the scroll listener load its data once the row
                // comes to rest.
                rvTitle.smoothScrollToPosition(position);
                // With an empty list any tapped card counts as the add card. Otherwise only index
                // mTitleList.size() does, and taps on competitor cards just scroll.
                if (mTitleList == null || mTitleList.size() == 0) { //点击添加项
                    checkPatentMonitoring();
                } else {
                    if (position == mTitleList.size()) {
                        checkPatentMonitoring();
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener1(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Status "4" matches the first count query in getPatentListData and getTitleData1,
                // whose result is stored through setTotalRecord1.
                bundle.putString("Title", "最新申请");
                bundle.putString("YearType", "1");
                bundle.putString("Status", "4");
                bundle.putString("IsNew", "1");
                bundle.putString("Id", StringUtils.toString(mTitleList.get(position).getId()));
                intent.putExtras(bundle);
                intent.setClass(getActivity(), CompetitorApplicationActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mAdapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Status "1" matches the second count query, whose result is stored through
                // setTotalRecord2.
                bundle.putString("Title", "最新授权");
                bundle.putString("YearType", "1");
                bundle.putString("Status", "1");
                bundle.putString("IsNew", "1");
                bundle.putString("Id", StringUtils.toString(mTitleList.get(position).getId()));
                intent.putExtras(bundle);
                intent.setClass(getActivity(), CompetitorApplicationActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mAdapter.setOnItemClickListener3(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // No YearType or Status is passed, matching the third count query, which also
                // omits those values. The competitor's name becomes the title.
                bundle.putString("Title", mTitleList.get(position).getName());
                bundle.putString("Id", StringUtils.toString(mTitleList.get(position).getId()));
                intent.putExtras(bundle);
                intent.setClass(getActivity(), CompetitorApplicationActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mAdapter.setOnPopClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is ignored: the popup shows the competitor at mSelectedPosition,
                // which need not be the card that was tapped.
                showBottomPop();
            }
        });
    }

    //判断是否能添加我的监控列表
    private void checkPatentMonitoring() {
        VipMonitorNetWork.CheckPatentMonitoring(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean response) {
                        // Only a data value whose string form is exactly "true" opens the
                        // conditions screen; any other value opens the quota popup.
                        if (StringUtils.toString(response.getData()).equals("true")) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), CompetitorsConditionsActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        } else {
                            //VIP额度不足
                            openVip();
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        // On failure the server's message is shown and no screen opens.
                        Toast.makeText(getActivity(), respondBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //获取Title几个值并修改页面
    private void getPatentListData(final int position) {
        // Marks only the requested card as selected and clears the flag on all others.
        for (int i = 0; i < mTitleList.size(); i++) {
            if (position == i) {
                mTitleList.get(i).setSelected(true);
            } else {
                mTitleList.get(i).setSelected(false);
            }
        }
        // The three counts load in parallel. Each success writes one field on the card and
        // refreshes the whole adapter, and a failure leaves that field as it was. This runs only
        // from the scroll listener and uses mAdapter without a null check, so the adapter must
        // already be set.
        VipMonitorNetWork.CompetitorsPatent(getActivity(),
                StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mTitleList.get(position).getId()),
                "1", "10", "1", "4", new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean response) {
                        mTitleList.get(position).setTotalRecord1(response.getData().getTotalRecord() + "");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
        VipMonitorNetWork.CompetitorsPatent(StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mTitleList.get(position).getId()),
                "1", "10", "1", "1", new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean response) {
                        mTitleList.get(position).setTotalRecord2(response.getData().getTotalRecord() + "");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
        VipMonitorNetWork.CompetitorsPatent(StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mTitleList.get(position).getId()), "1", "10",
                new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean response) {
                        mTitleList.get(position).setTotalRecord3(response.getData().getTotalRecord() + "");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    //首次获取Title几个值
    private void getFirstPosition(int position) {
        // Always selects index 0 whatever the argument; getData calls it only with 0, after
        // checking that the list is not empty.
        mSelectedPosition = 0;
        mTitleList.get(0).setSelected(true);
        getTitleData1(position);
    }

    /**
     * Unlike getPatentListData, these three counts load one after another. Each step continues on
     * success or failure, so initList runs once at the end and builds the new adapter with
     * whatever counts arrived, with no notify needed.
     */
    private void getTitleData1(final int position) {
        VipMonitorNetWork.CompetitorsPatent(StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mTitleList.get(position).getId()), "1", "0", "1", "4",
                new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean response) {
                        mTitleList.get(position).setTotalRecord1(response.getData().getTotalRecord() + "");
                        getTitleData2(position);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        getTitleData2(position);
                    }
                });
    }

    private void getTitleData2(final int position) {
        VipMonitorNetWork.CompetitorsPatent(StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mTitleList.get(position).getId()), "1", "0", "1", "1",
                new SuccessCallBack<CompetitorsPatentListBean>() {
                    @Override
                    public void onSuccess(CompetitorsPatentListBean response) {
                        mTitleList.get(position).setTotalRecord2(response.getData().getTotalRecord() + "");
                        getTitleData3(position);
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {
                        getTitleData3(position);
                    }
                });
    }

    private void getTitleData3(final int position) {
        VipMonitorNetWork.CompetitorsPatent(StringUtils.toString(PreferencesUtils.get("token", "")),
                StringUtils.toString(mTitleList.get(position).getId()), "1", "0", new
                        SuccessCallBack<CompetitorsPatentListBean>() {
                            @Override
                            public void onSuccess(CompetitorsPatentListBean response) {
                                mTitleList.get(position).setTotalRecord3(response.getData().getTotalRecord() + "");
                                // Ending the chain here means the row appears only after all three
                                // count requests have finished.
                                initList();
                            }

                            @Override
                            public void onFailure(RespondBean respondBean) {
                                initList();
                            }
                        });
    }

    //填充底部列表数据
    private void initList() {
        // Callbacks can arrive after the fragment has left its activity, so the adapter is built
        // only while getActivity() is non-null.
        if (getActivity() != null) {
            // A new adapter over the current mTitleList replaces any earlier one, which is why the
            // click listeners are set again below.
            mAdapter = new CompetitorsTitleAdapter(getActivity(), mTitleList);
            rvTitle.setAdapter(mAdapter);
            // Returning to the first card keeps the row in step with index 0, which
            // getFirstPosition selects.
            rvTitle.scrollToPosition(0);
            initListClick();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both period buttons set their checked states as a pair and reload the line for the
            // current card; setLine does nothing while the list is empty.
            case R.id.cbt_five:
                cbtFive.setChecked(true);
                cbtTen.setChecked(false);
                mType = "1";
                setLine(mSelectedPosition);
                break;
            case R.id.cbt_ten:
                cbtTen.setChecked(true);
                cbtFive.setChecked(false);
                mType = "2";
                setLine(mSelectedPosition);
                break;
            case R.id.tv_vip:
                //跳转到开通VIP页
                Intent intent = new Intent();
                intent.setClass(getActivity(), OpenMemberActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
        }
    }

    //底部弹出框
    private void showBottomPop() {
        // All fields come from the competitor at mSelectedPosition, so that index must lie within
        // mTitleList.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_competitors_info, null);
        // Each call creates a new window and stores it in the shared field, which the close button
        // reads when it is clicked.
        mPopupWindow = new PopupWindow(popupView);
        PopupWindowUtils.showPopupWindowBottom(popupView, mPopupWindow, getActivity());
        popupView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        TextView tvMonitorValue = popupView.findViewById(R.id.tv_monitor_value);
        TextView tvApplicantValue = popupView.findViewById(R.id.tv_applicant_value);
        TextView tvAgentCompanyValue = popupView.findViewById(R.id.tv_agent_company_value);
        TextView tvPatentTypeValue = popupView.findViewById(R.id.tv_patent_type_value);
        TextView tvPatentFieldValue = popupView.findViewById(R.id.tv_patent_field_value);
        TextView tvInventorValue = popupView.findViewById(R.id.tv_inventor_value);
        TextView tvAddressValue = popupView.findViewById(R.id.tv_address_value);

        tvMonitorValue.setText(mTitleList.get(mSelectedPosition).getName());
        tvApplicantValue.setText(mTitleList.get(mSelectedPosition).getApplicantName());
        tvAgentCompanyValue.setText(mTitleList.get(mSelectedPosition).getAgent());
        // Codes A1, A2 and A3 map to the same labels as the pie slices; any other value, for
        // example "B", is shown as it is.
        if (mTitleList.get(mSelectedPosition).getTypeName().equals("A1")) {
            tvPatentTypeValue.setText("外观专利");
        } else if (mTitleList.get(mSelectedPosition).getTypeName().equals("A2")) {
            tvPatentTypeValue.setText("实用新型");
        } else if (mTitleList.get(mSelectedPosition).getTypeName().equals("A3")) {
            tvPatentTypeValue.setText("发明专利");
        } else {
            tvPatentTypeValue.setText(mTitleList.get(mSelectedPosition).getTypeName());
        }
        tvPatentFieldValue.setText(mTitleList.get(mSelectedPosition).getClassificationIpcr());
        tvInventorValue.setText(mTitleList.get(mSelectedPosition).getInventor());
        tvAddressValue.setText(mTitleList.get(mSelectedPosition).getAddress());
    }

    //VIP额度不足弹出框
    private void openVip() {
        View popupView = getVipContentView();
        // The view is built before the window exists. Its buttons read mPopupWindow only when
        // clicked, by which time this assignment has run.
        mPopupWindow = new PopupWindow(popupView);
        PopupWindowUtils.showPopupWindowCenter(popupView, mPopupWindow, getActivity());
    }

    //VIP额度不足弹出框内容
    private View getVipContentView() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_vip_monitor, null);
        TextView tv1 = popupView.findViewById(R.id.tv_1);
        TextView tv2 = popupView.findViewById(R.id.tv_2);
        tv1.setText("您的监控领域已达上限");
        tv2.setText("VIP再升级可享更多权限");
        popupView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转购买页面
                Intent intent = new Intent();
                intent.setClass(getActivity(), MemberCenterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                // Dismisses whichever popup is stored in the shared field when the button is
                // tapped.
                mPopupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        return popupView;
    }

    //获取VIP信息
    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<VipInfoBean>() {
                    @Override
                    public void onSuccess(VipInfoBean response) {
                        // Null data means no membership and zero remaining days means an expired
                        // one. Any other value, such as 5 or a negative number, hides the banner.
                        if (response.getData() == null) {
                            rlNotVip.setVisibility(View.VISIBLE);
                            //设置提示语句
                            tvRemind.setText(StringChangeColorBigUtils.ChangeColorMiddle(getActivity()
                                    , "该功能属于VIP专属权益，", "开通VIP", "立享，"
                                    , R.color.blue_bg));
                            tvVip.setText("升级VIP会员");
                        } else if (response.getData().getRemainingDays() == 0) {
                            rlNotVip.setVisibility(View.VISIBLE);
                            //设置提示语句
                            tvRemind.setText(StringChangeColorBigUtils.ChangeColorMiddle(getActivity()
                                    , "您的VIP已过期，", "续费/升级", "可继享优质服务，"
                                    , R.color.blue_bg));
                            tvVip.setText("续费升级VIP");
                        } else {
                            rlNotVip.setVisibility(View.GONE);
                        }
                    }

                    // A failed check leaves the banner as it was.
                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the period value to match the checked period button, and reloads
        // VIP status.
        mType = cbtTen.isChecked() ? "2" : "1";
        ChartView.getPie(chart);
        getVipInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than when the fragment is destroyed balances the register made
        // by each onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so getData and its view updates run
     * there. Any such message reloads the list and resets the selection to the first card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSystemMessageBean event) {
        //刷新竞争对手数据
        getData();
    }

    /**
     * Selecting a chart value has no effect in this fragment.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
