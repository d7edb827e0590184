/*
 * Concrete binding for activity_main that keeps the ViewPager2's current item and offscreen page
 * limit in step with two ObservableField<Integer> values on MainViewModel. The bits in mDirtyFlags
 * record what has changed: setViewModel, invalidateAll and onFieldChange set bits and ask for a
 * rebind. executeBindings takes the bits and clears them, re-reads only the values those bits
 * cover, and pushes them into the pager. updateRegistration ties local slots 0 and 1 to whichever
 * observable fields the current view model returns, so later changes to those fields come back
 * through onFieldChange. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package live.alist.mpv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import live.alist.mpv.BR;
import live.alist.mpv.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Assigns binding slots to views by id: the overlay gets slot 2 and the fragment container
    // slot 3, and the constructor reads the root from slot 0 and the pager from slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container_overlay, 2);
    sViewsWithIds.put(R.id.fragment_container_view, 3);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 4-slot array, matching slots 0 to 3 used by the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the observable slot count: 0 for offScreenPageLimit and 1 for currentItem, the ids that
    // onFieldChange switches on.
    super(bindingComponent, root, 2
      , (android.widget.FrameLayout) bindings[2]
      , (androidx.fragment.app.FragmentContainerView) bindings[3]
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only flag 3 (0x8). Since 0x8 is in both 0xd and 0xe,
        // the next executeBindings re-reads both values.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any flag is set, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted, and any other id returns false. A value that is not a
    // MainViewModel fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.cyveDex.ui.main.home.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cyveDex.ui.main.home.MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 2 (0x4) is in both masks (0xd is 1101 and 0xe is 1110), so swapping the view model
        // refreshes both pager properties.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The case numbers match the slots passed to updateRegistration in executeBindings.
      case 0 :
        return onChangeViewModelOffScreenPageLimit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelCurrentItem((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOffScreenPageLimit(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOffScreenPageLimit, int fieldId) {
    // Only a BR._all change, meaning the field's value as a whole, marks the page limit dirty;
    // other ids return false and trigger nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Works like the page-limit handler but sets flag 1 (0x2), which only the 0xe mask covers.
   */
  private boolean onChangeViewModelCurrentItem(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCurrentItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared in one locked step, so a change that arrives while the pager is
    // being updated sets fresh bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelOffScreenPageLimitGet = null;
    java.lang.Integer viewModelCurrentItemGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelOffScreenPageLimit = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelCurrentItem = null;
    com.cyveDex.ui.main.home.MainViewModel viewModel = mViewModel;
    int viewModelOffScreenPageLimitGetValue_1 = 0;
    int viewModelCurrentItemGetValue_1 = 0;

    // 0xf covers all four flags.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is flags 0, 2 and 3: the page limit changed, a new view model was set, or
        // invalidateAll ran. A currentItem change on its own sets 0x2, and 0x2 & 0xd is 0, so the
        // page limit is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.offScreenPageLimit
                    viewModelOffScreenPageLimit = viewModel.getOffScreenPageLimit();
                }
                // Points slot 0 at the current field, or at null when there is no view model, so
                // only the field now in use reports changes.
                updateRegistration(0, viewModelOffScreenPageLimit);

                if (viewModelOffScreenPageLimit != null) {
                    // read viewModel.offScreenPageLimit.get()
                    viewModelOffScreenPageLimitGet = viewModelOffScreenPageLimit.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.offScreenPageLimit.get())
                viewModelOffScreenPageLimitGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOffScreenPageLimitGet);
        }
        // 0xe is flags 1, 2 and 3, the same as above but with the current item in place of the
        // page limit.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentItem
                    viewModelCurrentItem = viewModel.getCurrentItem();
                }
                updateRegistration(1, viewModelCurrentItem);

                if (viewModelCurrentItem != null) {
                    // read viewModel.currentItem.get()
                    viewModelCurrentItemGet = viewModelCurrentItem.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentItem.get())
                viewModelCurrentItemGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentItemGet);
        }
    }
    // safeUnbox turns a null Integer into 0, so with no view model or an unset field the pager is
    // sent to item 0.
    if ((dirtyFlags & 0xeL) != 0) {

        this.viewPager.setCurrentItem(viewModelCurrentItemGetValue_1);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Uses the same 0xd mask as the read above, so the limit is applied only when it was
        // re-read, and it is 0 when the field or view model is null.
        com.cyveDex.ui.component.binding.ViewPager2Binding.setOffScreenPageLimit(this.viewPager, viewModelOffScreenPageLimitGetValue_1);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll runs after this initializer and
   * replaces it with 0x8 before any binding pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.offScreenPageLimit
      flag 1 (0x2L): viewModel.currentItem
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
