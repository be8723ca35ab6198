/*
 * Shows a patent's specification or claims as a page-by-page image viewer plus text downloaded
 * from the server. initView reads the flag and QueryPatentInfo from the extras, turns the chosen
 * path list into full image URLs in imgs, sets up the pager and its progress bar, then starts an
 * asynchronous request for the text file. The progress bar doubles as the 1-based current page,
 * and largeImg reads it to keep the same page when it swaps between the compact pager beside the
 * text and the full-height pager. Network results return to the UI thread through showText.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.listener.OnPageSelectedListener;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.business.widget.photoview.PhotoView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.utils.ViewUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 专利说明书
 */
public class PatentDescActivity extends GourdBaseActivity {

    @BindView(R.id.atv_large_img)
    AlphaTextView atvLargeImg;
    @BindView(R.id.aib_close)
    AlphaImageButton aibClose;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.nsv_container)
    NestedScrollView nsvContainer;
    @BindView(R.id.rl_vp_container)
    RelativeLayout rlVpContainer;
    @BindView(R.id.vp_img_container)
    ViewPager vpContainer;
    @BindView(R.id.ll_desc_container)
    LinearLayout llDescContainer;

    /**
     * Full image URLs in page order; filled once in initView and shared by setUpViewPager,
     * largeImg and each adapter they create.
     */
    private List<String> imgs = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_desc);
        ButterKnife.bind(this);

        FullScreenUtils.fullScreen(this);

        initView();
    }


    private void initView() {
        // Pushes the close button down by the status bar height so it stays clear of it in
        // full-screen mode; if the height comes back as 0, 20dp is used instead.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int height = FullScreenUtils.getStatusBarHeight(this);
        p.topMargin = ((height > 0) ? height : ViewUtils.dp2px(this, 20));
        p.gravity = Gravity.RIGHT;
        aibClose.setLayoutParams(p);

        Bundle bundle = getIntent().getExtras();
        if(bundle == null){
            return;
        }
        // For the images, flag 0 selects the specification and any other value the claims; the
        // text below switches to claims only when flag is exactly 1.
        int flag = bundle.getInt("flag", 0);
        QueryPatentInfo patent = (QueryPatentInfo) bundle.getSerializable("patent");
        if(patent == null){
            return;
        }
        if(flag == 0){
            tvDescTitle.setText("专利说明书");
            if(patent.getInstructionArray() != null){
                for (int i=0;i<patent.getInstructionArray().size();i++) {
                    String instruction = patent.getInstructionArray().get(i);
                    // A leading slash is stripped so the path joins Constant.IMAGE_URL without
                    // one; for example "/a/1.png" becomes IMAGE_URL + "a/1.png".
                    if ("/".equals(instruction.substring(0, 1))) {
                        instruction = instruction.substring(1);
                    }
                    imgs.add(Constant.IMAGE_URL + instruction);
                }
            }
        }else{
            tvDescTitle.setText("权利要求书");
            if(patent.getClaimsArray() != null){
                for (int i=0;i<patent.getClaimsArray().size();i++) {
                    String claims = patent.getClaimsArray().get(i);
                    if ("/".equals(claims.substring(0, 1))) {
                        claims = claims.substring(1);
                    }
                    imgs.add(Constant.IMAGE_URL + claims);
                }
            }
        }
        // With no pages the toggle and page counter are hidden and the pager never gets an
        // adapter.
        if(imgs == null || imgs.isEmpty()){
            atvLargeImg.setVisibility(View.GONE);
            pbProgress.setVisibility(View.GONE);
        }else{
            pbProgress.setVisibility(View.VISIBLE);
            setUpViewPager();
        }
        String text = patent.getInstruction();
        if(flag == 1){
            text = patent.getClaims();
        }
        // A missing text path shows the 暂无文本 placeholder and skips the request.
        if(TextUtils.isEmpty(text)){
            tvContent.setText("暂无文本");
            return;
        }
        if ("/".equals(text.substring(0, 1))) {
            text = text.substring(1);
        }
        txtRequest(Constant.IMAGE_URL+text);
    }

    /**
     * A failed call, an unsuccessful status or a null body all end in the 暂无文本 placeholder; only a
     * successful body becomes the page text.
     */
    private void txtRequest(String url){
        // the app's one client (GourdApplication's, which gourd.server redirects)
        OkHttpClient mOkHttpClient = OkGo.getInstance().getOkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        //发送网络访问
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and calls back on an OkHttp worker thread, so views must not be
        // touched in these callbacks directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showText("暂无文本");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body == null){
                        showText("暂无文本");
                        return;
                    }
                    // bytes() reads the whole body into memory and closes it; decoding uses
                    // GB2312, so the server file must be stored in that encoding.
                    byte[] result = body.bytes();
                    String textStr = new String(result, "GB2312");
                    showText(textStr);
                } else {
                    // The body is not read on this path, so the response is closed here to release
                    // the connection.
                    response.close();
                    showText("暂无文本");
                }
            }
        });
    }

    /**
     * Posts the update to the UI thread; an empty decoded string also falls back to the
     * placeholder.
     */
    private void showText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(text)){
                    tvContent.setText("暂无文本");
                }else{
                    tvContent.setText(text);
                }
            }
        });
    }


    /**
     * The close button finishes the screen; the toggle goes to largeImg, which page taps in
     * ImgAdapter also call.
     */
    @OnClick({R.id.aib_close, R.id.atv_large_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aib_close:
                finish();
                break;
            case R.id.atv_large_img:
                largeImg();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the mode from the toggle's current label: when it reads 查看大图 the text is hidden and
     * the pager grows to fill the rest of the screen with centred images, otherwise the compact
     * 185dp pager with 40dp side margins and stretched, padded images returns beside the text.
     * Each switch builds a fresh PhotoView per image and a new adapter so the new scale type and
     * padding apply to every page.
     */
    private void largeImg(){
        String flag = atvLargeImg.getText().toString();
        if (flag.equals("查看大图")) {
            atvLargeImg.setText("查看文字");
            nsvContainer.setVisibility(View.GONE);
            ViewUtils.setDrawableRight(this, atvLargeImg, R.drawable.unfold_patent_blue);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llDescContainer.setLayoutParams(llParams);

            // Weight 1, with the description container only wrapping its content, lets the pager
            // container take all remaining height.
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rlParams.topMargin = ViewUtils.dp2px(this, 10);
            rlVpContainer.setLayoutParams(rlParams);

            RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            vpParams.topMargin = ViewUtils.dp2px(this, 15);
            vpParams.leftMargin = 0;
            vpParams.rightMargin = 0;
            vpContainer.setLayoutParams(vpParams);

            List<PhotoView> viewList = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                PhotoView imageView = new PhotoView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                viewList.add(imageView);
            }
            ImgAdapter adapter = new ImgAdapter(this, imgs, viewList);
            vpContainer.setAdapter(adapter);
            // pbProgress holds the 1-based current page, so subtracting one reopens the page shown
            // before the switch; progress 3, for example, restores position 2.
            vpContainer.setCurrentItem(pbProgress.getProgress() - 1);
        }else{
            atvLargeImg.setText("查看大图");
            nsvContainer.setVisibility(View.VISIBLE);
            ViewUtils.setDrawableRight(this, atvLargeImg, R.drawable.fold_patent_blue);
            // Here the description container takes the weight instead, leaving the pager container
            // a fixed 185dp.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            llDescContainer.setLayoutParams(llParams);

            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(this, 185));
            rlParams.topMargin = ViewUtils.dp2px(this, 10);
            rlVpContainer.setLayoutParams(rlParams);

            RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            vpParams.topMargin = ViewUtils.dp2px(this, 15);
            vpParams.leftMargin = ViewUtils.dp2px(this, 40);
            vpParams.rightMargin = ViewUtils.dp2px(this, 40);
            vpContainer.setLayoutParams(vpParams);

            List<PhotoView> viewList = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                PhotoView imageView = new PhotoView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(ViewUtils.dp2px(this, 10), 0, ViewUtils.dp2px(this, 10), 0);
                viewList.add(imageView);
            }
            ImgAdapter adapter = new ImgAdapter(this, imgs, viewList);
            vpContainer.setAdapter(adapter);
            vpContainer.setCurrentItem(pbProgress.getProgress() - 1);
        }
    }

    /**
     * Builds the initial compact pager and ties the progress bar to it: max is the page count and
     * progress starts at 1 for the first page.
     */
    private void setUpViewPager() {
        List<PhotoView> viewList = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            PhotoView imageView = new PhotoView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(ViewUtils.dp2px(this, 10), 0, ViewUtils.dp2px(this, 10), 0);
            viewList.add(imageView);
        }
        ImgAdapter adapter = new ImgAdapter(this, imgs, viewList);
        vpContainer.setAdapter(adapter);
        pbProgress.setMax(imgs.size());
        pbProgress.setProgress(1);
        // This listener stays on vpContainer when largeImg swaps adapters, so the counter keeps
        // tracking pages in both modes; with five images, selecting position 2 sets progress 3 of
        // 5.
        vpContainer.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            protected void onPageSelect(int position) {
                pbProgress.setProgress(position +1);
            }
        });
    }

    /**
     * Serves prebuilt PhotoViews, one per URL at the same index, instead of inflating views; both
     * lists must have equal length because getCount uses viewList while instantiateItem indexes
     * both.
     */
    class ImgAdapter extends PagerAdapter {

        private Context context;
        private List<String> imgs;
        private List<PhotoView> viewList;

        public ImgAdapter(Context context, List<String> imgs, List<PhotoView> viewList) {
            this.context = context;
            this.imgs = imgs;
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList == null? 0 : viewList.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view is reused whenever a position is recreated; Glide reloads its URL each
            // time, and a tap toggles the mode.
            PhotoView imageView = viewList.get(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    largeImg();
                }
            });
            Glide.with(context).load(imgs.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the stored view for this position so it has no parent when instantiateItem
            // adds it again.
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the match
            // test.
            return view == object;
        }
    }

}
