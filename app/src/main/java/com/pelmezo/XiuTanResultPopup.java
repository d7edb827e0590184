/*
 * Shows a bottom sheet that lists media results in a single-column grid, with an optional title,
 * and passes each item tap to the caller's listener. Callers must set the public fields before the
 * popup is created, because onCreate reads them once to build the adapter.
 */
package com.pelmezo;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;

import live.alist.mpv.R;

@SuppressWarnings({"unused", "CanBeFinal"})
public class XiuTanResultPopup extends BottomPopupView {
  public String title;
  public ArrayList mediaResults;
  public boolean dismissOnClick;
  public ThunderManager.OnLinkEdit clickListener;

  public XiuTanResultPopup(@NonNull Context context) {
    super(context);
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.pop_xiu_tan_result;
  }

  @Override
  public int getMaxHeight() {
    // Caps the sheet at 85% of screen height: a 2000px screen gives 1700, and the int cast drops
    // any fraction.
    return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
  }

  @Override
  public final void onCreate() {
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    // A null or empty title leaves the title view with whatever text the layout gives it.
    if (title != null && title.length() != 0) {
      TextView titleTextView = findViewById(R.id.title);
      titleTextView.setText(title);
    }

    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
    XiuTanResultAdapter adapter = new XiuTanResultAdapter();
    adapter.context = getContext();
    adapter.list = mediaResults;
    // Forwards a clicked result to the listener and closes the popup if requested
    adapter.clickListener = (position, url) -> {
      // clickListener is called without a null check, so it must be set before any item can be
      // tapped.
      clickListener.clickNow(position, url);
      if (dismissOnClick) {
        dismiss();
      }
    };
    recyclerView.setAdapter(adapter);
  }
}
