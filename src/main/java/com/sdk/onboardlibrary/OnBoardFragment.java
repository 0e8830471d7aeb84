package com.sdk.onboardlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One onboarding page: inflates the layout whose name is in the "layout" argument.
 */
public class OnBoardFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String layoutName = requireArguments().getString("layout");
        // getIdentifier returns 0 when no layout has that name, and inflating 0 throws. The
        // argument must name an existing layout.
        int layout = getResources().getIdentifier(layoutName, "layout", requireContext().getPackageName());
        return inflater.inflate(layout, container, false);
    }
}
