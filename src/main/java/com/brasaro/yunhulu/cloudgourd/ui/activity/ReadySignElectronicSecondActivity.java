/*
 * Loads one contract by the "Id" extra and shows party A's details read-only, party B's as
 * editable fields, the content in a WebView, and any signatures with their dates. Every action
 * that changes the contract sends a QybNetWork request whose callback from reload() shows the
 * server's message and calls getDetail again. Through that callback the screen always re-reads the
 * contract instead of patching the views. Signing is a two-step popup flow: first choose seal or
 * hand signature, then enter a seal password or draw a signature.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ReadySignElectronicBean;
import com.brasaro.yunhulu.cloudgourd.helper.ContractSignHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ContractSignModeHelper;
import com.brasaro.yunhulu.cloudgourd.helper.SealVerifyHelper;
import com.brasaro.yunhulu.cloudgourd.network.QybNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.facebook.drawee.view.SimpleDraweeView;


/**
 * 待签署合同 ("Id"): one contract sent to the user to sign (QybNetWork.ContractDetail). The user
 * fills in and saves their side (EditContract), previews the contract (CreateContract), signs by
 * hand or with the seal (SubmitContract with the picture), sends the signed contract back
 * (SubmitContract), names another signer (SendContract) or refuses it (RefuseContract).
 */
public class ReadySignElectronicSecondActivity extends GourdBaseActivity {
    /** pic_type of a seal and of a hand signature. */
    private static final String PIC_TYPE_SEAL = "1";
    private static final String PIC_TYPE_SIGN = "2";

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_a_name)
    TextView tvAName;
    @BindView(R.id.tv_a_address)
    TextView tvAAddress;
    @BindView(R.id.tv_a_phone)
    TextView tvAPhone;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.wv_contract_content)
    WebView wvContractContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.sdv_sign_a)
    SimpleDraweeView sdvSignA;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.sdv_sign_b)
    SimpleDraweeView sdvSignB;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_save_contract)
    TextView tvSaveContract;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_create_contract)
    TextView tvCreateContract;
    @BindView(R.id.tv_a_send)
    TextView tvASend;

    /**
     * Read once from the intent and reused by every request on this screen.
     */
    private String mId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_sign_electronic_second);
        // Binding must follow setContentView, since the @BindView fields are looked up in that
        // layout.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle(getString(R.string.ready_sign_contract));
        showBackBtn();
        mId = getIntent().getStringExtra("Id");
        tvSubmit.setOnClickListener(this);
        tvSaveContract.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvCreateContract.setOnClickListener(this);
        tvASend.setOnClickListener(this);
        getDetail();
    }

    private String token() {
        return StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    private void getDetail() {
        QybNetWork.ContractDetail(this, token(), mId, new SuccessCallBack<ReadySignElectronicBean>() {
            @Override
            public void onSuccess(ReadySignElectronicBean bean) {
                ReadySignElectronicBean.DataBean data = bean.getData();
                tvContractName.setText(data.getContractName());
                tvAName.setText(data.getAName());
                tvAAddress.setText(data.getAAddress());
                tvAPhone.setText(data.getAPhone());
                etName.setText(data.getBName());
                etAddress.setText(data.getBAddress());
                etPhone.setText(data.getBPhone());
                tvContent.setText(data.getStatusName());
                // With a null base URL the HTML is shown as given; a null content becomes text
                // through StringUtils.toString.
                wvContractContent.loadDataWithBaseURL(null, StringUtils.toString(data.getContent()), "text/html", "utf-8", null);
                // Each side's signature picture and date are filled only when that side has a
                // picture, so an unsigned side keeps its layout default.
                if (!TextUtils.isEmpty(data.getASignPic())) {
                    sdvSignA.setImageURI(data.getASignPic());
                    tvDate1.setText(DateUtils.formatPhpTime("yyyy-MM-dd", data.getASignAt()));
                }
                if (!TextUtils.isEmpty(data.getBSignPic())) {
                    sdvSignB.setImageURI(data.getBSignPic());
                    tvDate2.setText(DateUtils.formatPhpTime("yyyy-MM-dd", data.getBSignAt()));
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    /**
     * Shows the server's message and reloads the contract after a change.
     */
    private SuccessCallBack<BaseRequestBean> reload() {
        return new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                showToast(bean.getMsg());
                getDetail();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save_contract) {
            // Saves the three B-side fields as currently typed, trimmed, then reloads so the
            // screen shows what the server stored.
            QybNetWork.EditContract(this, token(), mId, etName.getText().toString().trim(),
                    etAddress.getText().toString().trim(), etPhone.getText().toString().trim(), reload());
        } else if (id == R.id.tv_create_contract) {
            QybNetWork.CreateContract(this, token(), mId, new SuccessCallBack<BaseRequestBean>() {
                @Override
                public void onSuccess(BaseRequestBean bean) {
                    // The generated HTML replaces the WebView content without calling getDetail,
                    // so the other fields stay as they were.
                    wvContractContent.loadDataWithBaseURL(null, StringUtils.toString(bean.getData()), "text/html", "utf-8", null);
                }

                @Override
                public void onFailure(RespondBean bean) {
                    showToast(bean.getMsg());
                }
            });
        } else if (id == R.id.tv_submit) {
            chooseSignMode();
        } else if (id == R.id.tv_send) {
            // This three-argument SubmitContract sends no picture. The signing path below uses the
            // longer form.
            QybNetWork.SubmitContract(this, token(), mId, reload());
        } else if (id == R.id.tv_a_send) {
            // The sendee is taken from the B-side phone field, so it must be typed or loaded from
            // the detail before sending.
            String sendee = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(sendee)) {
                showToast(getString(R.string.pls_enter_phone_number));
                return;
            }
            QybNetWork.SendContract(this, token(), mId, sendee, reload());
        } else if (id == R.id.tv_reject) {
            reject();
        }
    }

    private void chooseSignMode() {
        ContractSignModeHelper modeHelper = new ContractSignModeHelper(this);
        modeHelper.setOnContractModeListener(new ContractSignModeHelper.OnContractModeListener() {
            @Override
            public void onContractMode(int mode) {
                // MODE_SEAL asks for the seal password. Any other mode opens the drawing pad.
                if (mode == ContractSignModeHelper.MODE_SEAL) {
                    SealVerifyHelper sealHelper = new SealVerifyHelper(ReadySignElectronicSecondActivity.this);
                    sealHelper.setOnConfirmResultListener(new SealVerifyHelper.OnConfirmResultListener() {
                        @Override
                        public void onResult(String password) {
                            // For a seal, the password is sent and the picture argument is left
                            // empty.
                            QybNetWork.SubmitContract(ReadySignElectronicSecondActivity.this, token(), mId, PIC_TYPE_SEAL, password, "", reload());
                        }
                    });
                    sealHelper.showPop();
                } else {
                    ContractSignHelper signHelper = new ContractSignHelper(ReadySignElectronicSecondActivity.this);
                    signHelper.setOnSignResultListener(new ContractSignHelper.OnSignResultListener() {
                        @Override
                        public void onSignResult(Bitmap signBitmap) {
                            // For a hand signature, the password is empty and the drawn bitmap
                            // goes out as Base64 text built by
                            // SignElectronicContractActivity.toBase64.
                            QybNetWork.SubmitContract(ReadySignElectronicSecondActivity.this, token(), mId, PIC_TYPE_SIGN, "",
                                    SignElectronicContractActivity.toBase64(signBitmap), reload());
                        }
                    });
                    signHelper.showPop();
                }
            }
        });
        // Only the mode popup is shown here. The seal or sign popup appears after the user picks a
        // mode.
        modeHelper.showPop();
    }

    private void reject() {
        // The dialog builds its own input field. The reason is sent trimmed, and may be empty.
        final EditText etReason = new EditText(this);
        etReason.setHint(R.string.refusal_reason);
        new AlertDialog.Builder(this)
                .setTitle(R.string.refuse_contract)
                .setView(etReason)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QybNetWork.RefuseContract(ReadySignElectronicSecondActivity.this, token(), mId,
                                etReason.getText().toString().trim(), reload());
                    }
                })
                .show();
    }
}
