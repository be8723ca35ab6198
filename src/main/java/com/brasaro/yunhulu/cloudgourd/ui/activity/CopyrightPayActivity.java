/*
 * Loads one order by the number passed in the intent, shows its price, contract status and
 * red-packet discount, and lets the user pay by Alipay, WeChat or bank transfer. onCreate asks for
 * the order detail. That callback fills the views and copies the amounts into fields, then asks
 * for the user's red-packet balance. The balance callback sets up the discount checkbox. When
 * confirm is tapped, the chosen method in mPayType and the discount in mPacketNum decide which
 * payment request is sent. onActivityResult handles two results: one from the contract-signing
 * screen, which reloads the order, and one from a Pingpp payment, which shows the outcome.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.bean.TMServiceDetailBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class CopyrightPayActivity extends GourdBaseActivity {

	@BindView(R.id.rl_line_contract)
	RelativeLayout rlLineContract;

	@BindView(R.id.tv_order_number)
	TextView tvOrderNumber;
	@BindView(R.id.tv_order_date)
	TextView tvOrderDate;
	@BindView(R.id.tv_business_name)
	TextView tvBusinessName;

	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.tv_actual_price)
	TextView tvActualPrice;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.tv_zhonghe)
	TextView tvZhonghe;
	@BindView(R.id.tv_bank_of_deposit)
	TextView tvBankOfDeposit;
	@BindView(R.id.tv_bank_number)
	TextView tvBankNumber;

	@BindView(R.id.tv_signed)
	TextView tvSigned;


	@BindView(R.id.rl_invoice)
	RelativeLayout rlInvoice;
	@BindView(R.id.cb_invoice)
	CheckBox cbInvoice;

	@BindView(R.id.rl_ali_pay)
	RelativeLayout rlAliPay;
	@BindView(R.id.rl_wx_pay)
	RelativeLayout rlWxPay;
	@BindView(R.id.rl_under_line_pay)
	RelativeLayout rlUnderLinePay;
	@BindView(R.id.cb_ali_pay)
	CheckBox cbAliPay;
	@BindView(R.id.cb_wx_pay)
	CheckBox cbWxPay;
	@BindView(R.id.cb_under_line_pay)
	CheckBox cbUnderLinePay;
	@BindView(R.id.tv_copy_opening_information)
	TextView tvCopyOpeningInformation;

	@BindView(R.id.rl_red_package)
	RelativeLayout rlRedPackage;
	@BindView(R.id.cb_red_package)
	CheckBox cbRedPackage;
	@BindView(R.id.tv_red_package)
	TextView tvRedPackage;

	@BindView(R.id.tv_confirm_pay)
	TextView tvConfirmPay;

	@BindView(R.id.ll_bank_transfer)
	LinearLayout llBankTransfer;

	@BindView(R.id.tv_red_package_describe)
	TextView tvRedPackageDescribe;

	/**
	 * Mirrors cbInvoice; both start checked, and the invoice case in onClick flips them together.
	 */
	private boolean mInvoiceChecked = true;
	private PopupWindow mPopupWindow;
	/**
	 * mPayType holds one of these three keys, and the confirm button dispatches on it. It starts
	 * as AliPay to match cbAliPay being checked in initView.
	 */
	public static String AliPay = "alipay";
	public static String WXPay = "wx";
	public static String UnderLine = "UnderLine";
	private String mPayType = AliPay;

	private String mOrderNumber;
	private String mOrderType = "";
	/**
	 * Starts as an empty bean so the copy button can read it before the order detail has loaded.
	 */
	private TMServiceDetailBean.DataBean mBean = new TMServiceDetailBean.DataBean();

	/**
	 * Request code for the electronic-contract screen; onActivityResult reloads the order only
	 * when both this code and SignElectronicContractActivity.RESULT_CODE match.
	 */
	public static int REQUEST_CODE = 1;
	/**
	 * User's red-packet balance, filled by getRedPackage.
	 */
	private int mRedPackage = 0;
	/**
	 * Packet amount the server reports for the order; it is kept for display and never changed
	 * here.
	 */
	private int mPackageNum = 0;
	/**
	 * Per-order cap on the red-packet discount.
	 */
	private int mMaxRedPackage = 0;
	private double mActualAmount = 0d;
	/**
	 * Discount actually sent with a payment request; the red-packet checkbox changes it, and
	 * choosing bank transfer resets it to 0.
	 */
	private int mPacketNum = 0;
	private double mAmount = 0d;
	/**
	 * Contract status as a string: "0" unsigned or generating, "1" signed, "2" hides the contract
	 * row.
	 */
	private String mSignedContract;
	private String pdfUrl;

	/**
	 * Activity reference passed to Pay from inside the payment callbacks.
	 */
	private CopyrightPayActivity mActivity;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tm_service_confirm_pay);
		setStatusBarColor(getResources().getColor(R.color.blue_bg));
		ButterKnife.bind(this);
		// getBundle must run before initView, because initView puts mOrderNumber into the
		// order-number text.
		getBundle();
		initView();
		mActivity = this;
	}

	private void getBundle() {
		mOrderNumber = getIntent().getStringExtra("OrderNumber");
		getOrderDetail();
	}

	private void initView() {
		setTitle(getString(R.string.confirm_and_pay));
		showBackBtn();

		cbAliPay.setChecked(true);
		rlAliPay.setOnClickListener(this);
		rlWxPay.setOnClickListener(this);
		cbInvoice.setChecked(true);
		rlUnderLinePay.setOnClickListener(this);

		cbAliPay.setOnClickListener(this);
		cbWxPay.setOnClickListener(this);
		cbUnderLinePay.setOnClickListener(this);
		tvCopyOpeningInformation.setOnClickListener(this);
		rlLineContract.setOnClickListener(this);


		rlInvoice.setOnClickListener(this);
		cbInvoice.setOnClickListener(this);
		tvConfirmPay.setOnClickListener(this);

		tvOrderNumber.setText(getString(R.string.order_number_colon) + mOrderNumber);

	}

	private void getOrderDetail() {
		// The token comes from preferences and defaults to an empty string; every request in this
		// class reads it the same way.
		String token = StringUtils.toString(PreferencesUtils.get("token", ""));
		PayNetWork.TMServiceOrderDetail(token, mOrderNumber, new SuccessCallBack<TMServiceDetailBean>() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onSuccess(TMServiceDetailBean data) {
				// Keeps the whole bean for the copy popup and for the order code passed to Pay.
				mBean = data.getData();
				mOrderType = data.getData().getOrderCode();
				tvBusinessName.setText(getString(R.string.business_name) + "   " + data.getData().getBody());
				tvOrderDate.setText(getString(R.string.order_date) + "   " + DateUtils.formatPhpTime("yyyy-MM-dd", data.getData().getCreateAt()));

				//实付金额
				if (data.getData().getActualAmount() != data.getData().getAmount()) {
					tvTotalPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(data.getData().getAmount()));
					tvTotalPrice.getPaint().setFlags(tvTotalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(data.getData().getActualAmount()));

				pdfUrl = data.getData().getPdfUrl();
				mSignedContract = "" + data.getData().getContractStatus();
				// A status of "0" with a PDF URL shows the contract as still generating, in gray.
				// Without a URL it shows as unsigned, in red. Status values other than 0, 1 and 2
				// leave the row untouched.
				if ("0".equals(mSignedContract)) {
					if (!TextUtils.isEmpty(data.getData().getPdfUrl())) {
						tvSigned.setText("合同生成中");
						tvSigned.setTextColor(getResources().getColor(R.color.gray));
					} else {
						tvSigned.setText(getString(R.string.not_signed));
						tvSigned.setTextColor(getResources().getColor(R.color.red_text));
					}
				} else if ("1".equals(mSignedContract)) {
					tvSigned.setText(getString(R.string.signed));
					tvSigned.setTextColor(getResources().getColor(R.color.gray));
				} else if ("2".equals(mSignedContract)) {
					rlLineContract.setVisibility(View.GONE);
				}

				// These fields must be set before getRedPackage runs, because its callback
				// compares mActualAmount with mAmount.
				mMaxRedPackage = data.getData().getMaxPacketNum();
				mPackageNum = data.getData().getPacketNum();
				mActualAmount = data.getData().getActualAmount();
				mAmount = data.getData().getAmount();
				mPacketNum = data.getData().getPacketNum();
				// Chained here so the balance is only fetched after the order detail succeeds.
				getRedPackage();
			}

			@Override
			public void onFailure(RespondBean bean) {
				showToast(bean.getMsg());
			}
		});

	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_ali_pay:
			case R.id.cb_ali_pay:
				// Unchecking the red packet fires its listener when it was checked, which restores
				// the full price and sets mPacketNum to 0.
				mPayType = AliPay;
				cbAliPay.setChecked(true);
				cbWxPay.setChecked(false);
				cbUnderLinePay.setChecked(false);
				llBankTransfer.setVisibility(View.GONE);
				rlRedPackage.setVisibility(View.VISIBLE);
				cbRedPackage.setChecked(false);
				break;
			case R.id.rl_wx_pay:
			case R.id.cb_wx_pay:
				mPayType = WXPay;
				cbWxPay.setChecked(true);
				cbAliPay.setChecked(false);
				cbUnderLinePay.setChecked(false);
				llBankTransfer.setVisibility(View.GONE);
				rlRedPackage.setVisibility(View.VISIBLE);
				cbRedPackage.setChecked(false);
				break;
			case R.id.rl_under_line_pay:
			case R.id.cb_under_line_pay:
				// Bank transfer hides the red-packet row. The discount and price are reset
				// directly here, because the listener only fires on a change of checked state and
				// does not exist until the balance has loaded.
				mPayType = UnderLine;
				cbUnderLinePay.setChecked(true);
				cbAliPay.setChecked(false);
				cbWxPay.setChecked(false);
				llBankTransfer.setVisibility(View.VISIBLE);
				rlRedPackage.setVisibility(View.GONE);
				mPacketNum = 0;
				tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
				cbRedPackage.setChecked(false);
				break;
			case R.id.tv_copy_opening_information:
				@SuppressLint("WrongConstant")
				ClipboardManager clipboardManager = (ClipboardManager) getSystemService
						(Context.CLIPBOARD_SERVICE);
				// The clipboard text is built from mBean and the bank strings. Its total uses the
				// order's actual amount, not the discounted price currently shown.
				ClipData textCd = ClipData.newPlainText("Label", "订单日期：" + DateUtils
						.formatPhpTime("yyyy" + "年" + "MM" + "月" + "dd" + "日", mBean.getCreateAt())
				+ "\n订单号：" + mBean.getOrderid() + "\n业务名称：" + mBean.getSubject() + "\n合计费用：" + NumberUtil.priceFormat(mBean.getActualAmount()) + "元" +
						"\n收款方：示例收款单位\n开户行：" + getString(R.string.zhonghe_bank) + "\n账号：" + getString(R.string.zhonghe_bank_number) + "\n提醒：转账请备注订单编号后六位");
				clipboardManager.setPrimaryClip(textCd);
				showToast("已复制开户信息至剪切板");
				// After copying, a centered popup repeats the date, order number and subject.
				copy();
				break;
			case R.id.rl_line_contract:

				// With status "0" and a PDF already present, the contract is still being
				// generated, so the handler shows a toast and returns. Without a PDF it opens the
				// signing screen for a result. Status "1" opens the contract detail, and any other
				// status does nothing.
				if ("0".equals(mSignedContract)) {//待签署
					if (!TextUtils.isEmpty(pdfUrl)) {
						showToast(R.string.contract_generating);
						return;
					}
					//跳转到签署 页面
					Intent intent = new Intent();
					intent.putExtra("OrderNumber", mOrderNumber);
					intent.setClass(this, TMServiceElectronicContractActivity.class);
					startActivityForResult(intent, REQUEST_CODE);
				} else if ("1".equals(mSignedContract)) {//已签署

					//跳转到合同详情
					Intent intent = new Intent();
					intent.putExtra("OrderNumber", mOrderNumber);
					intent.setClass(this, ContractDetailActivity.class);
					startActivity(intent);
				}

				break;
			case R.id.rl_invoice:
			case R.id.cb_invoice:
				// A tap on the checkbox has already toggled it, so setting it explicitly keeps the
				// box and mInvoiceChecked in step for row taps and box taps alike.
				if (mInvoiceChecked) {
					cbInvoice.setChecked(false);
					mInvoiceChecked = false;
				} else {
					cbInvoice.setChecked(true);
					mInvoiceChecked = true;
				}
				break;
			case R.id.tv_confirm_pay:
				// Disabled to block repeat taps; every pay method's success and failure callbacks
				// make it clickable again.
				tvConfirmPay.setClickable(false);
				if (mPayType.equals(AliPay)) {
					aliPay();
				} else if (mPayType.equals(WXPay)) {
					wxPay();
				} else if (mPayType.equals(UnderLine)) {
					underLinePay();
				}
				break;
		}
	}

	private void copy() {
		// Inflates the copy popup, shows it centered and fills it from mBean; the "known" button
		// dismisses it.
		View poView = LayoutInflater.from(this).inflate(R.layout.popup_copy, null);
		mPopupWindow = new PopupWindow(poView);
		PopupWindowUtils.showPopupWindowCenter(poView, mPopupWindow, this);

		TextView orderDate = poView.findViewById(R.id.tv_order_date);
		TextView orderNumber = poView.findViewById(R.id.tv_order_number);
		TextView orderName = poView.findViewById(R.id.tv_order_name);

		orderDate.setText(DateUtils.formatPhpTime("yyyy年MM月dd日", mBean.getCreateAt()));
		orderNumber.setText(mBean.getOrderid());
		orderName.setText(mBean.getSubject());


		//已知
		poView.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}

	private void underLinePay() {
		String token = StringUtils.toString(PreferencesUtils.get("token", ""));
		// Sends the order number with two empty strings. The server message is shown whatever the
		// outcome.
		PayNetWork.UnderLine(this, token, mOrderNumber, "", "", new SuccessCallBack<BaseRequestBean>() {
			@Override
			public void onSuccess(BaseRequestBean data) {
				tvConfirmPay.setClickable(true);
				showToast(data.getMsg());
				// Only a successful response moves on to WaitPayActivity with the order type and
				// number, then closes this screen.
				if (data.isSucc() == true) {
					//跳转到 等待付款页面
					Intent intent = new Intent();
					intent.putExtra("OrderType", mOrderType);
					intent.putExtra("OrderNumber", mOrderNumber);
					intent.setClass(getApplication(), WaitPayActivity.class);
					startActivity(intent);
					CopyrightPayActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					finish();
				}
			}

			@Override
			public void onFailure(RespondBean bean) {
				showToast(bean.getMsg());
				tvConfirmPay.setClickable(true);
			}
		});

	}

	private void aliPay() {
		String token = StringUtils.toString(PreferencesUtils.get("token", ""));
		// Channel "2" is sent for Alipay, along with the current discount as a string, for example
		// "30" when the red packet is checked or "0" when it is not.
		PayNetWork.NormalPay(this, token, "2", mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onSuccess(BaseRequestBean data) {
				String json = StringUtils.toString(data.getData());
				// The amount handed to Pay is the displayed price with any "￥" removed, so
				// "￥770.00" becomes "770.00".
				String amount = tvActualPrice.getText().toString();
				if (amount.contains("￥")) {
					amount = amount.replace("￥", "");
				}
				Pay.doAlipay(mActivity, json, mBean.getOrderCode(), mOrderNumber,amount);
				tvConfirmPay.setClickable(true);
			}

			@Override
			public void onFailure(RespondBean bean) {
				showToast(bean.getMsg());
				tvConfirmPay.setClickable(true);
			}
		});
	}

	@SuppressLint("SetTextI18n")
	private void wxPay() {
		String token = StringUtils.toString(PreferencesUtils.get("token", ""));
		// Channel "1" is sent for WeChat. Unlike aliPay, the response data is serialized with Gson
		// before being handed to Pay.
		PayNetWork.NormalPay(this, token, "1", mOrderNumber, StringUtils.toString(mPacketNum), new SuccessCallBack<BaseRequestBean>() {
			@Override
			public void onSuccess(BaseRequestBean data) {
				Gson gson = new Gson();
				String amount = tvActualPrice.getText().toString();
				if (amount.contains("￥")) {
					amount = amount.replace("￥", "");
				}
				String json = gson.toJson(data.getData());
				Pay.doWXPay(mActivity, json, mBean.getOrderCode(), mOrderNumber,amount);
				tvConfirmPay.setClickable(true);
			}

			@Override
			public void onFailure(RespondBean bean) {
				showToast(bean.getMsg());
				tvConfirmPay.setClickable(true);
			}
		});
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The signing screen returns the order number in its result; the order is re-read so the
		// contract row shows the new status.
		if (resultCode == SignElectronicContractActivity.RESULT_CODE && requestCode == REQUEST_CODE) {
			mOrderNumber = data.getStringExtra("OrderNumber");
			getOrderDetail();
		}
		if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
			if (resultCode == RESULT_OK) {
				// Pingpp reports "success", "cancel" or "fail" in pay_result; any other value
				// shows no toast.
				String result = data.getExtras().getString("pay_result");
				Log.e("Result", result);
				/* 处理返回值
				 * "success" - 支付成功
				 * "fail"    - 支付失败
				 * "cancel"  - 取消支付
				 */
				if (result.equals("success") == true) {
					showToast(R.string.pay_success);

					//跳转到 已支付页面
					finish();
					Intent intent = new Intent();
					intent.putExtra("OrderType", mOrderType);
					intent.putExtra("OrderNumber", mOrderNumber);
					intent.setClass(getApplication(), PaySuccessActivity.class);
					startActivity(intent);
				} else if (result.equals("cancel") == true) {
					showToast(R.string.pay_cancel);
				} else if (result.equals("fail") == true) {
					showToast(R.string.pay_fail);
				}

				String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
				data.getExtras().getString("extra_msg");
				// Checked whatever pay_result was, so the WeChat-not-installed hint can follow a
				// failure toast.
				if (errorMsg.equals("wx_app_not_installed") == true) {
					showToast(R.string.wechat_not_installed);
				}
			}

		}
	}

	private void getRedPackage() {
		String token = StringUtils.toString(PreferencesUtils.get("token", ""));
		ConsumerInfoNetWork.RedPackage(token, new SuccessCallBack<RedPackageBean>() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onSuccess(RedPackageBean data) {
				mRedPackage = data.getData();
				// When the actual amount differs from the total, a discount is already fixed on
				// the order. The checkbox is then disabled and drawn as selected, and the text
				// shows the packet amount from the order. Otherwise the box is enabled and offers
				// the smaller of balance and cap: balance 30 with cap 50 offers 30, and balance 30
				// with cap 20 offers 20.
				if (mActualAmount != mAmount) {
					tvRedPackageDescribe.setVisibility(View.GONE);
					cbRedPackage.setEnabled(false);
					cbRedPackage.setBackgroundResource(R.mipmap.selected_coupon);
					if (mPackageNum != 0) {
						tvRedPackage.setText("已使用" + mPackageNum + "元（不可修改）");
					} else {
						tvRedPackage.setText("可使用红包为" + mPackageNum + "元");
					}
				} else {
					cbRedPackage.setEnabled(true);
					tvRedPackageDescribe.setVisibility(View.VISIBLE);
					if (mMaxRedPackage > mRedPackage) {
						tvRedPackage.setText("可抵用" + mRedPackage + "元");
						tvRedPackageDescribe.setText("本订单红包" + "使用上限：" + mMaxRedPackage + "元，" + "已有" + mRedPackage + "元");
					} else {
						tvRedPackage.setText("可抵用" + mMaxRedPackage + "元");
						tvRedPackageDescribe.setText("本订单红包" + "使用上限：" + mMaxRedPackage + "元，" + "已有" + mRedPackage + "元");
					}
				}

				// Attached only after the balance loads. Checking subtracts min(cap, balance) from
				// the actual amount and stores it in mPacketNum; for example, 800 with balance 30
				// and cap 50 shows 770 and sends 30. Unchecking restores the full price and sends
				// 0.
				cbRedPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@SuppressLint("SetTextI18n")
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							if (mMaxRedPackage > mRedPackage) {
								tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mRedPackage));
								mPacketNum = mRedPackage;
							} else {
								tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount - mMaxRedPackage));
								mPacketNum = mMaxRedPackage;
							}
						} else {
							tvActualPrice.setText(getString(R.string.rmb) + NumberUtil.priceFormat(mActualAmount));
							mPacketNum = 0;
						}
					}
				});

			}

			@Override
			public void onFailure(RespondBean bean) {
				showToast(bean.getMsg());
				// Without a balance the discount cannot be chosen, so the checkbox stays disabled.
				cbRedPackage.setEnabled(false);
			}
		});
	}
}
