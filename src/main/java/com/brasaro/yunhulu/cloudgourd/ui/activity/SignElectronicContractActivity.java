/*
 * onCreate reads the order number and calls isShowContract. Only when the server answers that the
 * order needs a contract is the subclass's getContractContent called, and that may pre-fill the
 * signer through fillSigner. Tapping tv_sign opens a mode popup that leads to sign() or seal().
 * Each of these stores its own server result and clears the other's, so at most one of mSignPic
 * and mSealPic is set. submit() validates the form and sends the seal call or the hand-signature
 * call depending on which one is set.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.IsShowContractBean;
import com.brasaro.yunhulu.cloudgourd.helper.ContractSignHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ContractSignModeHelper;
import com.brasaro.yunhulu.cloudgourd.helper.SealVerifyHelper;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;
import com.brasaro.yunhulu.cloudgourd.network.QybNetWork;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.io.ByteArrayOutputStream;

/**
 * 签署电子合同 of one order ("OrderNumber"): shows the order's contract, takes the signer's
 * contact, address and phone and a hand signature or the user's seal, and creates the signed
 * contract. On success the screen returns RESULT_CODE with the order number, and the pay screen
 * reloads the order, now signed. The subclasses pick the title and how the content is loaded.
 */
public abstract class SignElectronicContractActivity extends GourdBaseActivity {
    /**
     * Passed to setResult after a successful submit, together with the order number.
     */
    public static final int RESULT_CODE = 3;

    /**
     * Taken from the "OrderNumber" extra in onCreate. Every network call here uses it, and it is
     * returned in the result intent.
     */
    protected String mOrderNumber;
    protected TextView tvContractTitle;
    protected TextView tvContent;
    private EditText etContacts;
    private EditText etAddress;
    private EditText etPhone;
    private ImageView ivSign;
    private TextView tvSignMode;
    /**
     * Made unclickable while a submit request is in flight; both callbacks make it clickable
     * again.
     */
    private TextView tvSubmit;
    /** The stored hand signature (CreateSign's answer), or null. */
    private String mSignPic;
    /** The seal image and its password, when the user sealed instead of signing. */
    private String mSealPic;
    private String mSealPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_contract);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Read before isShowContract, which sends it to the server.
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        setTitle(getContractTitle());
        showBackBtn();
        tvContractTitle = findViewById(R.id.tv_contract_title);
        tvContent = findViewById(R.id.tv_content);
        etContacts = findViewById(R.id.et_contacts);
        etAddress = findViewById(R.id.et_address);
        etPhone = findViewById(R.id.et_phone);
        ivSign = findViewById(R.id.iv_sign);
        tvSignMode = findViewById(R.id.tv_sign);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSignMode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // The contract text loads only after this check succeeds, through getContractContent.
        isShowContract();
    }

    protected abstract String getContractTitle();

    /**
     * Loads the contract text of mOrderNumber into tvContractTitle and tvContent.
     */
    protected abstract void getContractContent();

    /**
     * Each network call reads the stored "token" preference, with "" as the default.
     */
    protected String token() {
        return StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    /**
     * Shows the contract when the order asks for one; an order without a contract goes back.
     */
    private void isShowContract() {
        PayNetWork.IsShowContract(mOrderNumber, token(), new SuccessCallBack<IsShowContractBean>() {
            @Override
            public void onSuccess(IsShowContractBean bean) {
                // A null data object is treated like isShow false: the screen shows a toast and
                // finishes.
                if (bean.getData() != null && bean.getData().isShow()) {
                    getContractContent();
                } else {
                    showToast(getString(R.string.contract_not_needed));
                    finish();
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                // On failure the screen only shows a toast and stays open without the contract
                // text.
                showToast(bean.getMsg());
            }
        });
    }

    /**
     * Fills the signer's fields with what the contract already holds, leaving typed text alone.
     */
    protected void fillSigner(String contacts, String address, String cellphone) {
        // A field is filled only when it is empty and the value is non-null. For example, if the
        // user has typed a phone number and the contract supplies all three values, only contacts
        // and address are set.
        if (TextUtils.isEmpty(etContacts.getText()) && contacts != null) {
            etContacts.setText(contacts);
        }
        if (TextUtils.isEmpty(etAddress.getText()) && address != null) {
            etAddress.setText(address);
        }
        if (TextUtils.isEmpty(etPhone.getText()) && cellphone != null) {
            etPhone.setText(cellphone);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sign) {
            // A new helper and listener are created on each tap of tv_sign.
            ContractSignModeHelper modeHelper = new ContractSignModeHelper(this);
            modeHelper.setOnContractModeListener(new ContractSignModeHelper.OnContractModeListener() {
                @Override
                public void onContractMode(int mode) {
                    // Any mode other than MODE_SEAL leads to hand signing.
                    if (mode == ContractSignModeHelper.MODE_SEAL) {
                        seal();
                    } else {
                        sign();
                    }
                }
            });
            modeHelper.showPop();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void sign() {
        ContractSignHelper signHelper = new ContractSignHelper(this);
        signHelper.setOnSignResultListener(new ContractSignHelper.OnSignResultListener() {
            @Override
            public void onSignResult(final Bitmap signBitmap) {
                // The drawn bitmap is uploaded as Base64 PNG. The preview appears only after the
                // server accepts it, and a failed upload leaves the earlier state unchanged.
                PayNetWork.CreateSign(token(), toBase64(signBitmap), mOrderNumber, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        // The server's data becomes the signature sent by CreateContract. The seal
                        // fields are cleared so that submit() takes the hand-signature path.
                        mSignPic = StringUtils.toString(bean.getData());
                        mSealPic = null;
                        mSealPassword = null;
                        ivSign.setImageBitmap(signBitmap);
                        ivSign.setVisibility(View.VISIBLE);
                        tvSignMode.setText(R.string.signed_by_hand);
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
            }
        });
        signHelper.showPop();
    }

    private void seal() {
        SealVerifyHelper sealHelper = new SealVerifyHelper(this);
        sealHelper.setOnConfirmResultListener(new SealVerifyHelper.OnConfirmResultListener() {
            @Override
            public void onResult(final String password) {
                QybNetWork.GetSealImage(token(), password, new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        // The seal image and the password that unlocked it are kept together for
                        // CreateSealContract. The hand signature is cleared and its preview
                        // hidden.
                        mSealPic = StringUtils.toString(bean.getData());
                        mSealPassword = password;
                        mSignPic = null;
                        ivSign.setVisibility(View.GONE);
                        tvSignMode.setText(R.string.sealed);
                    }

                    @Override
                    public void onFailure(RespondBean bean) {
                        showToast(bean.getMsg());
                    }
                });
            }
        });
        sealHelper.showPop();
    }

    private void submit() {
        String contacts = etContacts.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String cellphone = etPhone.getText().toString().trim();
        // All three trimmed fields are required, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(contacts) || TextUtils.isEmpty(address) || TextUtils.isEmpty(cellphone)) {
            showToast(getString(R.string.pls_enter_contract_signer));
            return;
        }
        // Either a stored signature or a stored seal is required before anything is sent.
        if (TextUtils.isEmpty(mSignPic) && TextUtils.isEmpty(mSealPic)) {
            showToast(getString(R.string.pls_sign_contract));
            return;
        }
        // Blocks further taps while the request runs. Both callbacks restore clickability, so a
        // failed submit can be retried.
        tvSubmit.setClickable(false);
        SuccessCallBack<BaseRequestBean> back = new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                tvSubmit.setClickable(true);
                showToast(bean.getMsg());
                Intent intent = new Intent();
                intent.putExtra("OrderNumber", mOrderNumber);
                setResult(RESULT_CODE, intent);
                finish();
            }

            @Override
            public void onFailure(RespondBean bean) {
                tvSubmit.setClickable(true);
                showToast(bean.getMsg());
            }
        };
        // The seal is checked first. Because sign() and seal() clear each other's fields, at most
        // one of them is set here.
        if (!TextUtils.isEmpty(mSealPic)) {
            QybNetWork.CreateSealContract(token(), mOrderNumber, contacts, address, cellphone, mSealPassword, mSealPic, back);
        } else {
            PayNetWork.CreateContract(token(), mOrderNumber, contacts, address, cellphone, mSignPic, back);
        }
    }

    /** The picture as PNG in Base64, as the signing calls send it. */
    static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, and Bitmap.compress ignores the quality value for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP yields a single line with no line breaks. Every 3 bytes become 4 characters, so
        // a 300-byte PNG gives 400 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
