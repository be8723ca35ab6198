/*
 * Places a phone call from an activity. With CALL_PHONE granted it calls directly; otherwise it
 * asks for the permission on Android M and later, and opens the dialer below M. The host activity
 * must forward onRequestPermissionsResult here. That method uses the activity and number saved by
 * callPhone to finish with a direct call or the dialer.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.business.utils.ToastUtil;

public class CallPhoneHelper {

    /**
     * Request code that lets onRequestPermissionsResult ignore the results of other permission
     * requests.
     */
    private static final int PERS_CALL_PHONE = 0x12;
    private String phoneNumber;
    private Activity activity;

    public void callPhone(Activity activity, String phoneNumber) {

        this.activity = activity;
        this.phoneNumber = phoneNumber;
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.shortToast("手机号为空，无法拨打电话");
            return;
        }
        int hasCallPhonePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        if (hasCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
            callPhoneDirect();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERS_CALL_PHONE);
            } else {
                callPhoneSystem(activity, phoneNumber);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERS_CALL_PHONE) {
            // An empty result array, as when the request is interrupted, counts as denied and
            // falls back to the dialer, which needs no permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhoneDirect();
            } else {
                callPhoneSystem(activity, phoneNumber);
            }
        }
    }

    /**
     * Depends on activity and phoneNumber set by callPhone; a number such as 123 becomes the URI
     * tel:123.
     */
    public void callPhoneDirect() {
        Intent directIntent = new Intent(Intent.ACTION_CALL);
        directIntent.setData(Uri.parse("tel:" + phoneNumber));
        activity.startActivity(directIntent);
    }

    public static void callPhoneSystem(Activity activity, String phoneNumber) {
        Intent systemIntent = new Intent(Intent.ACTION_DIAL);
        systemIntent.setData(Uri.parse("tel:" + phoneNumber));
        activity.startActivity(systemIntent);
    }
}
