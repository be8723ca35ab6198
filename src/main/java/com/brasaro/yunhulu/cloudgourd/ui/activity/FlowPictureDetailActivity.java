/*
 * Shows the image from the "ImageUrl" intent extra in two ImageViews, lets the user drag and
 * pinch-zoom one of them, and saves the other on request. Glide loads the same URL into both
 * views. The inner TouchListener rewrites only myPicture's image matrix, and this code never
 * changes myPicture1's. Tapping the save icon checks storage permissions on API 23 and later
 * before passing myPicture1 to SavePictureUtils.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.utils.SavePictureUtils;
import com.brasaro.yunhulu.cloudgourd.R;

import pub.devrel.easypermissions.EasyPermissions;

public class FlowPictureDetailActivity extends GourdBaseActivity {
  private static final int REQUEST_CODE_SAVE_IMG = 10;
  @BindView(R.id.my_picture)
  ImageView myPicture;
  @BindView(R.id.my_picture_1)
  ImageView myPicture1;
  @BindView(R.id.iv_save_picture)
  ImageView ivSavePicture;
  private String mImageUrl;
  private Bitmap mBitmap;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tm_picture_detail);
    setStatusBarColor(getResources().getColor(R.color.blue_bg));
    ButterKnife.bind(this);
    getBundle();
    initView();
  }

  private void getBundle() {
    mImageUrl = getIntent().getStringExtra("ImageUrl");
  }

  private void initView() {
    setTitle("图片详情");
    showBackBtn();
    Glide.with(this).load(mImageUrl).into(myPicture);
    Glide.with(this).load(mImageUrl).into(myPicture1);
    ivSavePicture.setOnClickListener(this);
    myPicture.setOnTouchListener(new TouchListener());
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_save_picture:
        //如果是执行了setDrawingCacheEnabled(true),那么就可以使用getDrawingCache()方法获得当前View的缓存图片。
        // 如果已经获得了View的缓存图片，那么可以用setDrawingCacheEnabled(false)来释放缓存
        myPicture.setDrawingCacheEnabled(true);
        mBitmap = myPicture.getDrawingCache();
        mBitmap = Bitmap.createBitmap(mBitmap);
        requestPermissionShop(mBitmap);
        break;
      default:
        break;
    }
  }

  private void requestPermissionShop(Bitmap mBitmap) {
    //储存读取权限
    if (Build.VERSION.SDK_INT >= 23) {
      // Runtime permission checks apply only from API 23; older versions take the else branch and
      // save straight away.
      String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
      if (EasyPermissions.hasPermissions(this, perms)) {
        SavePictureUtils.SaveBitmapFromView(this, myPicture1);
      } else {
        // Without the permissions nothing is saved in this call; the request carries
        // REQUEST_CODE_SAVE_IMG and the rationale text.
        EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);
      }
    } else {
      SavePictureUtils.SaveBitmapFromView(this, myPicture1);
    }

  }


  /**
   * Each gesture starts from a snapshot of the image matrix in currentMatrix, and every move
   * rebuilds matrix from that snapshot, so move events do not pile up on each other.
   */
  private final class TouchListener implements View.OnTouchListener {
    /**
     * 记录是拖拉照片模式还是放大缩小照片模式
     */
    private int mode = 0;// 初始状态
    /**
     * 拖拉照片模式
     */
    private static final int MODE_DRAG = 1;
    /**
     * 放大缩小照片模式
     */
    private static final int MODE_ZOOM = 2;

    /**
     * 用于记录开始时候的坐标位置
     */
    private PointF startPoint = new PointF();
    /**
     * 用于记录拖拉图片移动的坐标位置
     */
    private Matrix matrix = new Matrix();
    /**
     * 用于记录图片要进行拖拉时候的坐标位置
     */
    private Matrix currentMatrix = new Matrix();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Masking strips the pointer index from the action, so a second finger going down matches
      // ACTION_POINTER_DOWN whatever its index.
      switch (event.getAction() & MotionEvent.ACTION_MASK) {

        case MotionEvent.ACTION_DOWN:
          mode = MODE_DRAG;
          // The snapshot and start point are the base for every drag offset. For example, a finger
          // down at (100, 200) that moves to (130, 180) shifts the image by (30, -20) from this
          // matrix.
          currentMatrix.set(myPicture.getImageMatrix());

          startPoint.set(event.getX(), event.getY());
          break;
        case MotionEvent.ACTION_POINTER_DOWN:
          mode = MODE_ZOOM;
          startDis = distance(event);
          // Only when the fingers are more than 10 pixels apart do the midpoint become the zoom
          // centre and the matrix get snapshotted again.
          if (startDis > 10f) {
            midPoint = mid(event);

            currentMatrix.set(myPicture.getImageMatrix());
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (mode == MODE_DRAG) {

            float dx = event.getX() - startPoint.x; // 得到x轴的移动距离
            float dy = event.getY() - startPoint.y; // 得到y轴的移动距离
            matrix.set(currentMatrix);
            matrix.postTranslate(dx, dy);
          } else if (mode == MODE_ZOOM) {
            float endDis = distance(event);
            if (endDis > 10f) {
              // Scale is the current finger distance over the starting one. For example, 150 px
              // now against 100 px at the start scales by 1.5 about midPoint.
              float scale = endDis / startDis;
              matrix.set(currentMatrix);
              matrix.postScale(scale, scale, midPoint.x, midPoint.y);
            }
          }
          break;
        case MotionEvent.ACTION_POINTER_UP:
          // Once a finger lifts, mode is 0, and later moves change nothing until a new ACTION_DOWN
          // starts a drag.
          mode = 0;
          break;
        case MotionEvent.ACTION_UP:
          mode = 0;
          break;

        default:
          break;
      }

      // matrix is applied after every event, including an ACTION_DOWN before any move; until then
      // it is still the identity matrix.
      myPicture.setImageMatrix(matrix);
      return true;// 返回true表示消耗了事件
    }

    /**
     * 两点的距离
     */
    private float startDis;
    /**
     * 两点的中点
     */
    private PointF midPoint;

    /**
     * 计算两点之间的距离
     */
    private float distance(MotionEvent event) {
      // Only the pointers at indices 0 and 1 are measured, so a third finger is ignored.
      float x = event.getX(1) - event.getX(0);
      float y = event.getY(1) - event.getY(0);
      return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算两点的中点
     */
    private PointF mid(MotionEvent event) {
      float midX = (event.getX(1) + event.getX(0)) / 2;
      float midY = (event.getY(1) + event.getY(0)) / 2;
      return new PointF(midX, midY);
    }

  }
}
