/*
 * Supplies onboarding pages to a ViewPager2. The page layout names come from an array resource
 * named by the theme's onBoardPages attribute. Each page is a new OnBoardFragment that gets its
 * layout name under the "layout" argument key.
 */
package app.onboard;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import velratec.hackerspywareremoval.R;

import com.sdk.onboardlibrary.OnBoardFragment;

import java.util.ArrayList;

public final class OnBoardPagerAdapter extends FragmentStateAdapter {

  /**
   * Stays empty when the theme does not set the attribute, which gives zero pages.
   */
  public final ArrayList layoutNames = new ArrayList();

  @Override
  public final int getItemCount() {
    return layoutNames.size();
  }

  @Override
  public final Fragment createFragment(final int position) {
    final var layoutName = (String) layoutNames.get(position);
    // A new fragment is made for each position; FragmentStateAdapter saves and restores it.
    final Fragment fragment = new OnBoardFragment();
    final var args = new Bundle();
    args.putString("layout", layoutName);
    fragment.setArguments(args);
    return fragment;
  }

  public OnBoardPagerAdapter(final FragmentActivity activity) {
    super(activity);
    // The theme attribute points to an array resource holding the page layout names
    TypedArray array = activity.obtainStyledAttributes(new int[] {R.attr.onBoardPages});
    final int resId = array.getResourceId(0, 0);
    // Each TypedArray is recycled as soon as it has been read, as TypedArray requires.
    array.recycle();

    // A resource id of 0 means the attribute is not set, so there are no pages.
    if (resId == 0) return;

    array = activity.getResources().obtainTypedArray(resId);
    // Names keep array order, so entry i becomes page i.
    for (int i = 0; i < array.length(); i++) layoutNames.add(array.getString(i));
    array.recycle();
  }
}
