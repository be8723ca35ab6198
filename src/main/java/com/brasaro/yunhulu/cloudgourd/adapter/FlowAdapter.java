/*
 * Shows a list of image URLs as cards in a RecyclerView, with spacing handled by
 * CardAdapterHelper. Each card loads its URL with Glide and has two buttons. The save button
 * copies the shown image into a bitmap and saves it through SavePictureUtils, after checking
 * storage permission through EasyPermissions. The detail button opens FlowPictureDetailActivity
 * with that URL. The constructor's context is used for Glide, for starting activities and for the
 * permission request, where it is cast to Activity.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.utils.SavePictureUtils;
import com.brasaro.yunhulu.business.view.CardAdapterHelper;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.activity.FlowPictureDetailActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list. Its size is the item count,
     * and each position reads its URL from it.
     */
    private List<String> mList = new ArrayList<>();
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mClickListener;
    /**
     * Shared by all rows; it holds the bitmap from the most recent save click.
     */
    private Bitmap mBitmap;
    /**
     * The hosting Activity receives this code in its permission result callback; saving is not
     * retried in this class.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;


    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public FlowAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public FlowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_view, parent, false);
        // The helper is called once when a card is created and again on every bind with the
        // position and item count.
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        // An empty URL only hides the image view; the Glide load below still runs for it.
        if (TextUtils.isEmpty(mList.get(position))) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext)
                .load(mList.get(position))
                .placeholder(R.mipmap.place_holder_image)
                .error(R.mipmap.place_holder_image)
                .into(holder.imageView);

        holder.ivSavePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先把imageview 变成一张bitmap
                holder.imageView.setDrawingCacheEnabled(true);  //开启绘图缓存
                // The drawing cache can be null, for example before the view has been drawn; then
                // the click does nothing.
                mBitmap = holder.imageView.getDrawingCache();  //用mBitmap 接收
                if (mBitmap == null) {
                    return;
                }
                // createBitmap returns an immutable bitmap, and that bitmap is kept in mBitmap and
                // handed to the save step.
                mBitmap = Bitmap.createBitmap(mBitmap);
                requestPermissionShop(mBitmap);
            }
        });


        holder.ivDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent();
                    // position is captured when the row is bound, so the click sends the URL that
                    // was at that index at bind time.
                    intent.putExtra("ImageUrl",mList.get(position));
                    intent.setClass(mContext, FlowPictureDetailActivity.class);
                    mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.iv_save_picture)
        ImageView ivSavePicture;
        @BindView(R.id.iv_detail)
        ImageView ivDetail;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the three @BindView fields through
            // FlowAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    //    保存图片到手机上
    private void requestPermissionShop(Bitmap mBitmap) {
        // Below Android M, storage permissions come with install, so the image is saved without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {  //有权限
                SavePictureUtils.saveImageToGallery(mContext, mBitmap);
            } else {  // 没有权限
                // Needs mContext to be an Activity; any other Context makes this cast throw. After
                // a denial, nothing is saved from this click.
                EasyPermissions.requestPermissions((Activity) mContext,
                        "保存图片需要读取sd卡的权限", FlowAdapter.REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            SavePictureUtils.saveImageToGallery(mContext, mBitmap);
        }
    }


}
