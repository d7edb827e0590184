/*
 * Integer ids for bindable properties: 0 stands for all, 1 for viewModel.
 */
package live.alist.mpv;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
