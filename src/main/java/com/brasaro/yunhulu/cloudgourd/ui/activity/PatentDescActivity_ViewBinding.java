/*
 * Binds a description screen's views, two of which are also clickable. For atv_large_img and
 * aib_close the constructor looks up the view, casts it to its field and attaches a debouncing
 * listener. That listener forwards the clicked view to the activity's onViewClicked. The other
 * views are only looked up and cast. unbind nulls every field, then detaches both listeners
 * through the saved views and drops those views.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * Binds PatentDescActivity's views into its fields and routes 2 clicks to onViewClicked, and
 * clears them again on unbind.
 */
public class PatentDescActivity_ViewBinding implements Unbinder {
  private PatentDescActivity target;

  /**
   * Saved so unbind can remove the listener from this exact view after the activity's own field
   * has been nulled.
   */
  private View atvLargeImgView;

  private View aibCloseView;

  @UiThread
  public PatentDescActivity_ViewBinding(PatentDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentDescActivity_ViewBinding(final PatentDescActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the raw view is needed again for the saved
    // reference and the listener. The description names both the field and the method, so a
    // missing id is reported for either use.
    view = Utils.findRequiredView(source, R.id.atv_large_img, "field 'atvLargeImg' and method 'onViewClicked'");
    target.atvLargeImg = Utils.castView(view, R.id.atv_large_img, "field 'atvLargeImg'", AlphaTextView.class);
    atvLargeImgView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread. So a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above. Both views share onViewClicked, which receives the clicked view to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.aib_close, "field 'aibClose' and method 'onViewClicked'");
    target.aibClose = Utils.castView(view, R.id.aib_close, "field 'aibClose'", AlphaImageButton.class);
    aibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'nsvContainer'", NestedScrollView.class);
    target.rlVpContainer = Utils.findRequiredViewAsType(source, R.id.rl_vp_container, "field 'rlVpContainer'", RelativeLayout.class);
    // The field vpContainer is bound to the id vp_img_container, and the cast requires a ViewPager
    // there.
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_img_container, "field 'vpContainer'", ViewPager.class);
    target.llDescContainer = Utils.findRequiredViewAsType(source, R.id.ll_desc_container, "field 'llDescContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatentDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atvLargeImg = null;
    target.aibClose = null;
    target.pbProgress = null;
    target.tvDescTitle = null;
    target.tvContent = null;
    target.nsvContainer = null;
    target.rlVpContainer = null;
    target.vpContainer = null;
    target.llDescContainer = null;

    // Runs after the fields are cleared, so it goes through the saved views, not the activity's
    // fields. Once the listeners are removed, clicks on these views no longer reach the activity.
    atvLargeImgView.setOnClickListener(null);
    atvLargeImgView = null;
    aibCloseView.setOnClickListener(null);
    aibCloseView = null;
  }
}
