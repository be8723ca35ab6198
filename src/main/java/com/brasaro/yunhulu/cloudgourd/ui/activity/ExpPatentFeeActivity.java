/*
 * Shows a group's annual-fee records in a paged list and lets the user pick rows to export, delete
 * or pay. The list comes from VipPatentAnnualFeeGroupList: getVipData fetches page 1 and replaces
 * everything, while loadMore appends later pages, and both rebuild the adapter through
 * initPatentList. Row taps and select-all keep several fields in step (mStringList, mAddList, mId,
 * mIndex, mTotalPrice, isSelectAll), and every first-page fetch resets them. The bottom button's
 * action depends on the mode in type. EXP posts the selected patent numbers and opens the returned
 * file in a browser, DEL deletes them and refreshes, and DEF hands the selection to
 * AnnualFeeVipPayActivity. The screen starts in EXP; the manager button returns EXP or DEL to DEF,
 * and in DEF it opens a popup that picks EXP or DEL.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.DensityUtils;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.view.viewHolder.OnLayoutClickListener;
import com.brasaro.yunhulu.business.widget.refreshView.ClassicRefreshHeaderView;
import com.brasaro.yunhulu.business.widget.refreshView.LoadMoreFooterView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.AnnualFeePayAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.AnnualFeeListBean;
import com.brasaro.yunhulu.cloudgourd.entity.TabEntity;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on the back, manager, pay, select-all bar and checkbox all go through onClick, because
 * each of those views gets this activity as its listener; the list calls onRefresh and onLoadMore.
 */
public class ExpPatentFeeActivity extends GourdBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ctl_tab_layout)
    CommonTabLayout ctlTabLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_annual_fee_remind)
    RelativeLayout rlAnnualFeeRemind;
    @BindView(R.id.irv_ready_pay)
    IRecyclerView irvReadyPay;
    @BindView(R.id.rl_null_layout)
    RelativeLayout rlNullLayout;
    @BindView(R.id.rl_selected_all)
    RelativeLayout rlSelectedAll;
    @BindView(R.id.cb_choice)
    CheckBox cbChoice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Replaced by a new adapter on every initPatentList call and null until the first page
     * arrives, which is why selectAllMain returns early while it is null.
     */
    private AnnualFeePayAdapter mAdapter;
    private String mTitle = "";
    /**
     * Read from the "type_patent" extra and sent with the list and export requests.
     */
    private String type_patent = "";
    private String mStatus = "";
    private String mIsNew = "";
    /**
     * The selected record ids joined by commas without spaces, such as "12,15". An empty value
     * makes the pay button show a toast instead of acting, in every mode.
     */
    private String mId = "";
    private boolean mIsVip = false;
    /**
     * Read from the "Position" extra and passed unchanged to each new adapter.
     */
    private int mPosition = 0;
    /**
     * The last page requested. getVipData sets it back to 1, onLoadMore raises it before sending,
     * and the loadMore failure paths lower it again.
     */
    private int mPageNo = 1;
    private LoadMoreFooterView loadMoreFooterView;
    private boolean isSelectAll = false;
    /**
     * Read from the "Id" extra and sent as "id" for list and export requests, and as
     * "vip_patent_group_id" for delete.
     */
    private String groupID = "";
    /**
     * The rows on screen. A first-page fetch replaces the whole reference; loadMore appends to it.
     */
    private List<AnnualFeeListBean.DataBean.PageBean> mPatentList = new ArrayList<>();
    private List<AnnualFeeListBean.DataBean.PageBean> mLoadMore = new ArrayList<>();
    /**
     * The selected beans in the order they were picked. Export and delete take their patent
     * numbers from it, and pay passes it on as "List". It is never reassigned, so it stays the
     * ArrayList created here.
     */
    private List<AnnualFeeListBean.DataBean.PageBean> mAddList = new ArrayList<>();
    /**
     * Never changed in this class. Each adapter gets it, and while it is true a non-empty first
     * tab shows the select-all bar and the remind bar.
     */
    private boolean cbVisibility = true;
    private List<String> tabLists = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Sent as "status" with list requests: 1 for the first tab and 2 for the second.
     */
    private int status = 1;
    /**
     * Ids of selected rows as strings, kept in selection order; mId is built from its toString.
     */
    private List<String> mStringList = new ArrayList<>();
    /**
     * Number of rows marked selected. A row tap compares it with the list size to decide whether
     * the select-all checkbox becomes checked.
     */
    private int mIndex = 0;
    /**
     * Sum of annualFee plus lateFee over the selection, each cast to int before adding. For
     * example, fees of 900.5 and 45.9 add 900 + 45 = 945.
     */
    private int mTotalPrice = 0;
    /**
     * Forwarded to the pay and detail screens.
     */
    private String mEnterpriseId = "";
    private PopupWindow mPopupWindow;
    /**
     * Read from the "updateStatus" extra with a default of -1. A value of 1 hides the popup option
     * that switches to DEL mode.
     */
    private int updateStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exp_patent_fee);
        // Binding must happen before any listener is set, since the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ivBack.setOnClickListener(this);
        tvManager.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        // Runs before the first onRefresh so that groupID and type_patent are already in place for
        // the request.
        getBundle();
        // These labels and hidden totals match the starting mode EXP held in type.
        tvManager.setText("退出导出");
        tvPay.setText("确认导出");
        tvTotal.setVisibility(View.GONE);
        tvTotalPrice.setVisibility(View.GONE);
        tabLists.clear();
        tabLists.add("未支付");
        tabLists.add("已支付");
        mTabEntities.clear();
        for (int i = 0; i < tabLists.size(); i++) {
            mTabEntities.add(new TabEntity(tabLists.get(i)));
        }
        ctlTabLayout.setTabData(mTabEntities);
        // Switching tabs changes status and refetches page 1, which also clears the selection. The
        // bars set here may be changed again by the fetch callback once the data arrives.
        ctlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    status = 1;
                    getVipData();
                    rlSelectedAll.setVisibility(View.VISIBLE);
                    rlAnnualFeeRemind.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    status = 2;
                    getVipData();
                    rlSelectedAll.setVisibility(View.INVISIBLE);
                    rlAnnualFeeRemind.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The pull-to-refresh header is 80dp tall, converted to pixels for this device.
        ClassicRefreshHeaderView classicRefreshHeaderView = new ClassicRefreshHeaderView(this);
        classicRefreshHeaderView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(this, 80)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        irvReadyPay.setOnRefreshListener(this);
        irvReadyPay.setOnLoadMoreListener(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irvReadyPay.setLayoutManager(layoutManager);
        irvReadyPay.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.bg_color)));
        irvReadyPay.setRefreshHeaderView(classicRefreshHeaderView);
        // Kept so onLoadMore can ask whether loading is allowed and show the loading state.
        loadMoreFooterView = (LoadMoreFooterView) irvReadyPay.getLoadMoreFooterView();
        rlSelectedAll.setOnClickListener(this);
        cbChoice.setOnClickListener(this);
        // The first fetch, run through the same path as pull-to-refresh.
        onRefresh();
    }

    private void getBundle() {
        // String extras are copied only when present, so missing ones leave the fields at "".
        if (getIntent().getStringExtra("Title") != null) {
            mTitle = getIntent().getStringExtra("Title");
        }
        if (getIntent().getStringExtra("type_patent") != null) {
            type_patent = getIntent().getStringExtra("type_patent");
        }
        if (getIntent().getStringExtra("Status") != null) {
            mStatus = getIntent().getStringExtra("Status");
        }
        if (getIntent().getStringExtra("IsNew") != null) {
            mIsNew = getIntent().getStringExtra("IsNew");
        }
        if (getIntent().getStringExtra("Id") != null) {
            groupID = getIntent().getStringExtra("Id");
        }
        updateStatus = getIntent().getIntExtra("updateStatus", -1);
        mPosition = getIntent().getIntExtra("Position", 0);
        mIsVip = getIntent().getBooleanExtra("IsVip", false);
    }

    @Override
    public void onLoadMore() {
        // The page number only moves forward, and the request is only sent, when the footer
        // allows loading and at least one row is shown.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            // Moved before the request; both loadMore failure paths subtract one, so the next
            // scroll asks for the same page again.
            mPageNo += 1;
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadMore(StringUtils.toString(mPageNo));
        }
    }

    /**
     * Builds the same request as getVipData except for the page argument. It asks for 10 rows, and
     * the status and type_patent in effect at call time decide which records come back.
     */
    private void loadMore(final String page) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<AnnualFeeListBean.DataBean>>post(Constant.VipPatentAnnualFeeGroupList)
                .tag(this)
                .params("token", token)
                .params("id", groupID)
                .params("page", page)
                .params("rows", 10)
                .params("status", status)
                .params("type_patent", type_patent)
                .execute(new JsonCallback<DataResult<AnnualFeeListBean.DataBean>>() {

                    @Override
                    protected void onRequestSuccess(DataResult<AnnualFeeListBean.DataBean> dataResult) {
                        // A refusal or an answer without data is handled as a failed page.
                        if (dataResult == null || !dataResult.isSucc() || dataResult.getData() == null) {
                            // Restoring the page keeps mPageNo equal to the last page that
                            // actually loaded.
                            mPageNo -= 1;
                            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                            return;
                        }
                        // Scrolls to the old list size, which is where the first appended row
                        // lands. For example, with 10 rows shown it scrolls to position 10.
                        irvReadyPay.scrollToPosition(mPatentList.size());
                        mLoadMore.clear();
                        mLoadMore = dataResult.getData().getPage();
                        // Beans already in the list keep their selected flags, because
                        // initPatentList builds the new adapter from the same bean objects.
                        mPatentList.addAll(mLoadMore);
                        initPatentList();
                        irvReadyPay.setRefreshing(false);
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    public void onError(Response<DataResult<AnnualFeeListBean.DataBean>> response) {
                        super.onError(response);
                        // Network failure rolls the page back in the same way as a refused answer.
                        mPageNo -= 1;
                        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Called for pull-to-refresh, on first start and after a delete succeeds; each time it
        // starts again from page 1.
        getVipData();
    }

    /**
     * Resets mPageNo to 1, replaces the whole list with the first page and clears every selection, so
     * the selection never points at rows that are no longer shown.
     */
    private void getVipData() {
        mPageNo = 1;
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<AnnualFeeListBean.DataBean>>post(Constant.VipPatentAnnualFeeGroupList)
                .tag(this)
                .params("token", token)
                .params("id", groupID)
                .params("page", mPageNo)
                .params("rows", 10)
                .params("status", status)
                .params("type_patent", type_patent)
                .execute(new JsonCallback<DataResult<AnnualFeeListBean.DataBean>>() {

                    @Override
                    protected void onRequestSuccess(DataResult<AnnualFeeListBean.DataBean> dataResult) {
                        if (mPatentList != null) {
                            mPatentList.clear();
                        }
                        // Replaces the list reference with the new page rather than copying into
                        // the old list.
                        mPatentList = dataResult.getData().getPage();
                        irvReadyPay.setRefreshing(false);
                        // With no rows, only the empty layout shows, and select-all and the
                        // reminder are hidden.
                        if (mPatentList == null || mPatentList.size() == 0) {
                            rlNullLayout.setVisibility(View.VISIBLE);
                            rlSelectedAll.setVisibility(View.GONE);
                            rlAnnualFeeRemind.setVisibility(View.GONE);
                        } else {
                            rlNullLayout.setVisibility(View.GONE);
                            if (status == 2) {
                                // 已支付界面
                                rlSelectedAll.setVisibility(View.GONE);
                            } else {
                                if (cbVisibility) {
                                    rlAnnualFeeRemind.setVisibility(View.VISIBLE);
                                    rlSelectedAll.setVisibility(View.VISIBLE);
                                } else {
                                    rlSelectedAll.setVisibility(View.GONE);
                                }
                            }
                        }
                        initPatentList();
                        // The threshold matches the 10 rows per page. For example, 25 records
                        // enable load more, and later scrolls fetch pages 2 and 3.
                        if (dataResult.getData().getTotalRecord() <= 10) {
                            irvReadyPay.setLoadMoreEnabled(false);
                        } else {
                            irvReadyPay.setLoadMoreEnabled(true);
                        }
                        mStringList.clear();
                        mIndex = 0;
                        cbChoice.setChecked(false);
                        isSelectAll = false;
                        // With the id list just cleared, mId becomes "", so the pay button refuses
                        // to act until something is selected again.
                        mId = mStringList.toString().replace("[", "").replace("]", "");
                        Log.e("SelectAll", mId);
                        mTotalPrice = 0;
                        tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);
                        mAddList.clear();
                    }

                    @Override
                    public void onError(Response<DataResult<AnnualFeeListBean.DataBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the bar or the checkbox itself both flip the select-all state.
            case R.id.rl_selected_all:
            case R.id.cb_choice:
                selectAllMain();
                break;
            case R.id.iv_back:
                finish();
                break;
            // In EXP or DEL this returns to DEF and shows the pay label and totals; in DEF it
            // opens the popup that chooses EXP or DEL.
            case R.id.tv_manager:
                switch (type) {
                    case EXP:
                    case DEL:
                        tvManager.setText("更多");
                        type = ElementType.DEF;
                        tvPay.setText("确认支付");
                        tvTotal.setVisibility(View.VISIBLE);
                        tvTotalPrice.setVisibility(View.VISIBLE);
                        break;
                    case DEF:
                        showPopupWindow();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_pay:
                if (TextUtils.isEmpty(mId)) {
                    Toast.makeText(this, "请选择代缴年费", Toast.LENGTH_LONG).show();
                    break;
                }
                // Shared by EXP and DEL, and filled from mAddList in selection order.
                StringBuilder patentNos = new StringBuilder();
                switch (type) {
                    case EXP:
                        if (mAddList.size() > 0) {
                            for (int i = 0; i < mAddList.size(); i++) {

                                AnnualFeeListBean.DataBean.PageBean pageBean = mAddList.get(i);
                                // A comma goes after every patent number except the last. For
                                // example, three picks give "A,B,C".
                                if ((mAddList.size() - 1) == i) {
                                    patentNos.append(pageBean.getPatentNo());
                                } else {
                                    patentNos.append(pageBean.getPatentNo() + ",");
                                }
                            }
                        }
                        expSelectedPatent(patentNos.toString());
                        break;
                    case DEF:
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The cast works because mAddList is an ArrayList.
                        bundle.putSerializable("List", (Serializable) mAddList);
                        intent.putExtra("EnterpriseId", mEnterpriseId);
                        // Removes any spaces so the pay screen gets ids in the form "12,15".
                        if (!TextUtils.isEmpty(mId) && mId.contains(" ")) {
                            mId = mId.replaceAll(" ", "");
                        }
                        bundle.putString("Id", mId);
                        intent.putExtras(bundle);
                        intent.setClass(this, AnnualFeeVipPayActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        break;
                    case DEL:
                        if (mAddList.size() > 0) {
                            for (int i = 0; i < mAddList.size(); i++) {

                                AnnualFeeListBean.DataBean.PageBean pageBean = mAddList.get(i);
                                if ((mAddList.size() - 1) == i) {
                                    patentNos.append(pageBean.getPatentNo());
                                } else {
                                    patentNos.append(pageBean.getPatentNo() + ",");
                                }
                            }
                        }
                        delSelectedPatent(patentNos.toString());
                        LogUtils.d("Robin", patentNos.toString());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the chosen patent numbers together with type_patent and the group id. On success the
     * data field is read as the path of the exported file.
     */
    private void expSelectedPatent(String patentNos) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.ExpPatentAnnualFee)
                .tag(this)
                .params("token", token)
                .params("patentNos", patentNos)
                .params("type_patent", type_patent)
                .params("id", groupID)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        String data = (String) dataResult.getData();
                        downLoad(data);
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        super.onRequestError(dataResult);
                        // getErrorMsg gets a fallback message to use for the toast.
                        ToastUtil.shortToast(getErrorMsg("导出失败", dataResult));
                    }
                });
    }

    /**
     * Encodes the returned path but turns "%2F" back into "/" so folder separators survive. For
     * example, "dir/a b.pdf" becomes "dir/a%20b.pdf", and the result is then prefixed with
     * IMAGE_URL. UTF-8 is always supported, so the catch leaves the raw path only in theory.
     */
    private void downLoad(String url) {
        try {
            url = URLEncoder.encode(url, "utf-8").replaceAll("%2F", "/").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The encoded path is relative; the IMAGE_URL prefix makes it a full address.
        url = Constant.IMAGE_URL + url;
        LogUtils.d("Robin", url);
        String finalUrl = url;
        // The browser is started from a new thread with the application context rather than this
        // activity.
        new Thread() {
            @Override
            public void run() {
                openPDFInBrowser(getApplication(), finalUrl);
            }
        }.start();
    }


    // 跳转到手机浏览器查看
    private void openPDFInBrowser(Context context, String pathNew) {
        Log.e("URL", pathNew);
        Uri uri = Uri.parse(pathNew);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Tags the intent with this app's package name as the browser's application id, so a
        // browser that honours it can reuse the same window for later exports.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            // Starting an activity from a non-activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an app that can open the link, the failure is only logged.
            Log.w("error", "Activity was not found for intent, " + intent.toString());
        }
    }

    /**
     * Deletes the chosen patent numbers from the group. A successful answer refreshes from page 1,
     * which also clears the selection.
     */
    private void delSelectedPatent(String patentNos) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.DeletePatentAnnualFee)
                .tag(this)
                .params("token", token)
                .params("patentNos", patentNos)
                .params("vip_patent_group_id", groupID)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult dataResult) {
                        if (dataResult.isSucc()) {
                            ToastUtil.shortToast("删除成功");
                            onRefresh();
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult dataResult) {
                        super.onRequestError(dataResult);
                        ToastUtil.shortToast(getErrorMsg("删除失败", dataResult));
                    }
                });
    }

    /**
     * Each call builds a new popup from freshly inflated content, anchored to the manager button
     * with no offset.
     */
    private void showPopupWindow() {
        View contentView = getPopupWindowContentView();
        mPopupWindow = new PopupWindow(contentView);
        PopupWindowUtils.showPopupTransparent(tvManager, mPopupWindow, this,
                contentView, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * The current mode of the pay button. It starts as EXP to match the labels set in onCreate.
     */
    private ElementType type = ElementType.EXP;

    /**
     * The two options set type, update the button labels, hide the totals and close the popup;
     * only the export and delete modes are reached through it.
     */
    private View getPopupWindowContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.popup_annual_fee_more, null);
        if (updateStatus == 1) {
            contentView.findViewById(R.id.tv_release_patent).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.tv_release_patent).setVisibility(View.VISIBLE);
        }
        contentView.findViewById(R.id.tv_release_trade_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = ElementType.EXP;
                tvManager.setText("退出导出");
                tvPay.setText("确认导出");
                tvTotal.setVisibility(View.GONE);
                tvTotalPrice.setVisibility(View.GONE);
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_release_patent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = ElementType.DEL;
                tvManager.setText("退出删除");
                tvPay.setText("删除");
                tvTotal.setVisibility(View.GONE);
                tvTotalPrice.setVisibility(View.GONE);
                mPopupWindow.dismiss();
            }
        });
        return contentView;
    }

    /**
     * DEF sends the selection to payment, DEL deletes it, and EXP exports it.
     */
    public enum ElementType {
        DEF, DEL, EXP
    }

    /**
     * Called after every first page and every appended page, so the row listeners below always
     * read the current mPatentList.
     */
    private void initPatentList() {
        mAdapter = new AnnualFeePayAdapter(this, mPatentList, false, cbVisibility, mPosition);
        irvReadyPay.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AnnualFeePayAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<AnnualFeeListBean.DataBean.PageBean> dataBeans) {
                // A tap flips the bean's selected flag and updates the count, ids, total and
                // mAddList in the same direction.
                AnnualFeeListBean.DataBean.PageBean dataBean = dataBeans.get(position);
                if (!dataBean.isSelected()) {
                    mIndex += 1;
                    dataBean.setSelected(true);
                    // Reaching the full row count checks the select-all box, so the next bar tap
                    // clears everything.
                    if (mIndex == dataBeans.size()) {
                        isSelectAll = true;
                        cbChoice.setChecked(true);
                    }
                    mStringList.add(mPatentList.get(position).getId() + "");
                    String stringList = mStringList.toString().replace("[", "")
                            .replace("]", "");
                    // List.toString gives "[12, 15]". Taking off the brackets gives "12, 15", and
                    // removing the spaces gives "12,15".
                    mId = stringList.replaceAll(" ", "");
                    Log.e("AddPosition", mId);
                    mTotalPrice = mTotalPrice + (int) mPatentList.get(position).getAnnualFee()
                            + (int) mPatentList.get(position).getLateFee();
                    tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);
                    mAddList.add(mPatentList.get(position));
                } else {
                    dataBean.setSelected(false);
                    mIndex -= 1;
                    isSelectAll = false;
                    cbChoice.setChecked(false);
                    // The id is removed by its string value, so the first equal entry is the one
                    // removed.
                    mStringList.remove(mPatentList.get(position).getId() + "");
                    String stringList = mStringList.toString().replace("[", "")
                            .replace("]", "");
                    mId = stringList.replaceAll(" ", "");
                    Log.e("RemovePosition", stringList);
                    // Subtracts the same truncated amounts that selecting added, so the total
                    // comes back to its earlier value.
                    mTotalPrice = mTotalPrice - (int) mPatentList.get(position).getAnnualFee()
                            - (int) mPatentList.get(position).getLateFee();
                    tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);
                    mAddList.remove(mPatentList.get(position));
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // A tap on the row layout opens the detail screen for that bean. The three "parameter"
        // preferences are blanked first, then the group id and enterprise id are passed along.
        mAdapter.setOnLayoutClickListener(new OnLayoutClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PreferencesUtils.put("parameter1", "");
                PreferencesUtils.put("parameter2", "");
                PreferencesUtils.put("parameter3", "");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("EnterpriseId", mEnterpriseId);
                bundle.putString("groupID",groupID);
                bundle.putSerializable("Bean", (Serializable) mPatentList.get(position));
                intent.putExtras(bundle);
                intent.setClass(ExpPatentFeeActivity.this, AnnualFeeVipDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    private void selectAllMain() {
        if (mAdapter == null) {
            return;
        }
        // Selecting all clears the earlier selection first, so the totals are rebuilt from nothing
        // rather than added on top.
        if (!isSelectAll) {
            mStringList.clear();
            mAddList.clear();
            mTotalPrice = 0;
            // Every adapter row is marked selected and mIndex is set to the full count.
            int size = mAdapter.getDataList().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getDataList().get(i).setSelected(true);
            }
            mIndex = mAdapter.getDataList().size();
            cbChoice.setChecked(true);
            isSelectAll = true;
            // Only rows whose getStatus() is 1 go into the ids, the total and mAddList. For
            // example, rows with status 1, 2 and 1 are all marked, but only two ids and two fees
            // are counted.
            for (int i = 0; i < mPatentList.size(); i++) {
                if (mPatentList.get(i).getStatus() == 1) {
                    mTotalPrice = mTotalPrice + (int) mPatentList.get(i).getAnnualFee()
                            + (int) mPatentList.get(i).getLateFee();
                    mStringList.add(StringUtils.toString(mPatentList.get(i).getId()));
                    mAddList.add(mPatentList.get(i));
                }
            }
            String stringList = mStringList.toString().replace("[", "").replace("]", "");
            mId = stringList.replaceAll(" ", "");
            Log.e("SelectAll", stringList);
            tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);

        } else {
            // Clears every flag and resets the count, ids, total and mAddList, as a fresh first
            // page does.
            int size = mAdapter.getDataList().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getDataList().get(i).setSelected(false);
            }
            mStringList.clear();
            mIndex = 0;
            cbChoice.setChecked(false);
            isSelectAll = false;
            mId = mStringList.toString().replace("[", "").replace("]", "");
            Log.e("SelectAll", mId);
            mTotalPrice = 0;
            tvTotalPrice.setText(getString(R.string.rmb) + mTotalPrice);
            mAddList.clear();
        }
        // The adapter holds the same beans, so a redraw shows the changed flags.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every request here is tagged with this activity, so cancelling the tag stops pending
        // callbacks from touching views after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
