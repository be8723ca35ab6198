package com.brasaro.yunhulu.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.robolectric.RuntimeEnvironment;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.utils.NumberUtil;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** The text rules the screens show prices, dates, counts and phone numbers by. */
@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pricesAndAmounts() {
        assertEquals("面议", PriceHelper.containsOfflinePrice(context, null));
        assertEquals("面议", PriceHelper.containsOfflinePrice(context, 0d));
        assertEquals("面议", PriceHelper.containsOfflinePrice(context, "面议"));
        assertEquals("¥12.5", PriceHelper.containsOfflinePrice(context, 12.50d));
        assertEquals("12.50", NumberUtil.priceFormat(12.5));
        assertEquals("0.13", NumberUtil.priceFormat(0.125));
        assertEquals("12", StringUtil.clearDotAndZero("12.0"));
        assertEquals(3, StringUtil.getIntForString("3.0"));
        assertEquals("", StringUtils.toString(null));
    }

    @Test
    public void datesAndTimes() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2019-03-15", DateUtils.toDate("20190315"));
            assertEquals("2019-03-05", DateUtils.toDate("2019/3/5 08:00:00"));
            assertEquals("1552579200", DateUtils.toDate("1552579200"));
            assertEquals("2019年03月15日", DateUtils.formatPhpTime("yyyy年MM月dd日", 1552579200L));
            long now = 1552579200L * 1000;
            assertEquals("刚刚", TimeUtils.getDateDiff(1552579200L - 30, now));
            assertEquals("5分钟前", TimeUtils.getDateDiff(1552579200L - 300, now));
            assertEquals("2天前", TimeUtils.getDateDiff(1552579200L - 2 * 86400, now));
            assertEquals("2019-01-01", TimeUtils.getDateDiff(1546272000L, now));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void phonesCodesAndColouring() {
        assertTrue(PhoneFormatCheckUtils.isChinaPhoneLegal("13812345678"));
        assertFalse(PhoneFormatCheckUtils.isChinaPhoneLegal("12812345678"));
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("91234567"));
        assertEquals("138****5678", PhoneUtils.hideNumber("13812345678"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.getMd5Value("123456"));
        assertEquals("第09类 科学仪器", GroupTypeUtils.getGroupType("9"));

        CharSequence text = new StringChangeColorUtils(context, "预算价格：100", "100", R.color.yellow_golden)
                .fillColor().getResult();
        Spanned spanned = (Spanned) text;
        ForegroundColorSpan[] spans = spanned.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(5, spanned.getSpanStart(spans[0]));
    }
}
