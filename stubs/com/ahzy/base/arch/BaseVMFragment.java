// Stand-in for the maker's base framework (com.ahzy.base): the fragment base of every screen.
// It creates the screen's binding from its type and hands the arguments to the view model;
// the view model itself comes from the subclass. Written from its callers; not the maker's code.
package com.ahzy.base.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVMFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment {

    private VB binding;

    public VB getBinding() {
        return binding;
    }

    public abstract VM getViewModel();

    /** A full-screen page hides the status bar while it shows. */
    public boolean isFullScreen() {
        return false;
    }

    /** Reloads the page's data; pages that load data override it. */
    public void w0() {
    }

    /** Back was pressed (fromBar: by a back button on the page); true when the page handled it. */
    public boolean onBackPressed(boolean fromBar) {
        return false;
    }

    public void onClickBack() {
        if (!onBackPressed(true)) finishPage();
    }

    /** Closes the page: the activity that holds it. */
    public void finishPage() {
        requireActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().readArguments(getArguments());
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!onBackPressed(false)) finishPage();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(getClass(), inflater, container);
        if (isFullScreen()) requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return binding.getRoot();
    }

    /** Inflates the ViewBinding that [type]'s generic superclass names as its first argument. */
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflateBinding(Class<?> type, LayoutInflater inflater, @Nullable ViewGroup parent) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (B) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        throw new IllegalStateException(type + " names no ViewBinding type");
    }
}
