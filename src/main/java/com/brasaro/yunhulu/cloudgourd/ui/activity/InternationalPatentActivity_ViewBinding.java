/*
 * Binds four views of the international-patent layout onto fields of InternationalPatentActivity
 * and releases them again. Both constructors end in the two-argument one, which finds each id
 * under a root view and casts it to the field's widget type. unbind may run only once: it clears
 * the stored target first, so a second call throws, then nulls each field.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class InternationalPatentActivity_ViewBinding implements Unbinder {
  private InternationalPatentActivity target;

  @UiThread
  public InternationalPatentActivity_ViewBinding(InternationalPatentActivity target) {
    // Searching the decor view requires the activity's content layout to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternationalPatentActivity_ViewBinding(InternationalPatentActivity target, View source) {
    this.target = target;

    // Throws at once if the id is missing or the view is not the requested class.
    target.rlParis = Utils.findRequiredViewAsType(source, R.id.rl_paris, "field 'rlParis'", RelativeLayout.class);
    target.tvContrast = Utils.findRequiredViewAsType(source, R.id.tv_contrast, "field 'tvContrast'", TextView.class);
    target.rlPct = Utils.findRequiredViewAsType(source, R.id.rl_pct, "field 'rlPct'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalPatentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParis = null;
    target.tvContrast = null;
    target.rlPct = null;
    target.ivImage = null;
  }
}
