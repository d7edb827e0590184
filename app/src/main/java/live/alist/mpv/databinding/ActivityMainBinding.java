/*
 * Abstract base binding for activity_main that exposes the overlay FrameLayout, the fragment
 * container, the ViewPager2 and a bindable MainViewModel field. Each static inflate and bind
 * overload passes the activity_main layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and those reach DataBinderMapperImpl in this module, which builds the
 * concrete ActivityMainBindingImpl. Subclasses supply setViewModel, which must store the value in
 * mViewModel so that getViewModel can return it.
 */
package live.alist.mpv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyveDex.ui.main.home.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainerOverlay;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set by the subclass's setViewModel and read directly by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityMainBindingImpl passes 2.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout fragmentContainerOverlay,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerOverlay = fragmentContainerOverlay;
    this.fragmentContainerView = fragmentContainerView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the (inflater, component) overload with no parent and no component, so the result is
    // not attached to anything.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, live.alist.mpv.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, live.alist.mpv.R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on DataBinderMapperImpl returning ActivityMainBindingImpl; a view whose tag
    // is not "layout/activity_main_0" makes that mapper throw IllegalArgumentException.
    return (ActivityMainBinding)bind(component, view, live.alist.mpv.R.layout.activity_main);
  }
}
