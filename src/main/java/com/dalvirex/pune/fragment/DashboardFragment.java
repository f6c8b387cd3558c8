package com.dalvirex.pune.fragment;

import android.app.Fragment;
import android.os.Bundle;

public class DashboardFragment extends Fragment {
    public static DashboardFragment newInstance(Bundle bundle) {
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
