/*
 * Abstract binding for the fragment_vip layout that exposes its check, url and text TextViews and
 * its goods RecyclerView as final fields. It also holds a bindable VipFragment page and VipVm vm
 * whose setters a subclass must implement. Every static inflate and bind overload resolves to
 * inflateInternal or bind with R.layout.fragment_vip, using the default binding component when
 * none is given.
 */
package com.ralteza.handheldtachograph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteza.handheldtachograph.R;
import com.ralteza.handheldtachograph.module.mine.VipFragment;
import com.ralteza.handheldtachograph.module.mine.VipVm;

public abstract class FragmentVipBinding extends ViewDataBinding {
    @NonNull
    public final TextView check;
    @NonNull
    public final RecyclerView recyclerviewGoods;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView url;
    /**
     * Protected so the implementing subclass can store the page and vm in its setters; the getters
     * just return what was last set.
     */
    @Bindable
    protected VipFragment mPage;

    @Bindable
    protected VipVm mVm;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the four views are stored as
     * handed in by the subclass.
     */
    public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView check,
            RecyclerView recyclerviewGoods, TextView text, TextView url) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.recyclerviewGoods = recyclerviewGoods;
        this.text = text;
        this.url = url;
    }

    public abstract void setPage(@Nullable VipFragment page);

    @Nullable
    public VipFragment getPage() {
        return mPage;
    }

    public abstract void setVm(@Nullable VipVm vm);

    @Nullable
    public VipVm getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
    }

    /**
     * Binds a view that is already inflated from fragment_vip, using the default component.
     */
    public static FragmentVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_vip, as the layout id passed to bind
        // requires.
        return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
    }
}
