/*
 * Resolves data-binding requests by layout tag. getDataBinder builds the matching binding Impl for
 * an inflated root view, and getLayoutId turns the same tag strings into layout resource ids.
 * convertBrIdToString names the variable ids declared in BR. Both tag switches list the same
 * fourteen tags, so each key leads to both an Impl and a layout id.
 */
package com.ralteza.handheldtachograph;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralteza.handheldtachograph.databinding.*;

/** Maps each data-bound layout, by its root view's tag, to its binding Impl. */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The layoutId argument plays no part in the choice; only the root's tag decides which Impl is
    // built, so a view inflated without its data-binding tag throws at the next check.
    Object tag = view.getTag();
    if (tag == null) throw new RuntimeException("view must have a tag");
    switch (tag.toString()) {
      case "layout/activity_login_0":
        return new ActivityLoginBindingImpl(component, view);
      case "layout/activity_main_0":
        return new ActivityMainBindingImpl(component, view);
      case "layout/activity_splash_0":
        return new ActivitySplashBindingImpl(component, view);
      case "layout/fragment_guide_0":
        return new FragmentGuideBindingImpl(component, view);
      case "layout/fragment_his_0":
        return new FragmentHisBindingImpl(component, view);
      case "layout/fragment_home_0":
        return new FragmentHomeBindingImpl(component, view);
      case "layout/fragment_mine_0":
        return new FragmentMineBindingImpl(component, view);
      case "layout/fragment_play_0":
        return new FragmentPlayBindingImpl(component, view);
      case "layout/fragment_tab_page_0":
        return new FragmentTabPageBindingImpl(component, view);
      case "layout/fragment_take_0":
        return new FragmentTakeBindingImpl(component, view);
      case "layout/fragment_tips_0":
        return new FragmentTipsBindingImpl(component, view);
      case "layout/fragment_vip_0":
        return new FragmentVipBindingImpl(component, view);
      case "layout/item_good_0":
        return new ItemGoodBindingImpl(component, view);
      case "layout/item_his_0":
        return new ItemHisBindingImpl(component, view);
    }
    // Any tag outside the fourteen cases, such as "layout/activity_main_1", throws here instead of
    // returning null.
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root form returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is replaced by a string that matches no case, because switching on a null String
    // throws NullPointerException; it falls through to 0.
    switch (tag == null ? "" : tag) {
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/fragment_guide_0":
        return R.layout.fragment_guide;
      case "layout/fragment_his_0":
        return R.layout.fragment_his;
      case "layout/fragment_home_0":
        return R.layout.fragment_home;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/fragment_play_0":
        return R.layout.fragment_play;
      case "layout/fragment_tab_page_0":
        return R.layout.fragment_tab_page;
      case "layout/fragment_take_0":
        return R.layout.fragment_take;
      case "layout/fragment_tips_0":
        return R.layout.fragment_tips;
      case "layout/fragment_vip_0":
        return R.layout.fragment_vip;
      case "layout/item_good_0":
        return R.layout.item_good;
      case "layout/item_his_0":
        return R.layout.item_his;
    }
    // 0 is not a valid Android resource id, so it marks an unknown tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // The case labels are the BR constants, so ids 0, 1, 9, 10, 12, 15 and 16 map back to their
    // names; for example, 12 gives "select".
    switch (id) {
      case BR._all: return "_all";
      case BR.bean: return "bean";
      case BR.onclickAdd: return "onclickAdd";
      case BR.page: return "page";
      case BR.select: return "select";
      case BR.viewModel: return "viewModel";
      case BR.vm: return "vm";
    }
    // Ids without a BR constant, such as 2, have no name and give null.
    return null;
  }
}
