package com.dalvirex.pune.fragment;

import android.app.Fragment;

public class NiyyatFragment extends Fragment {
}
