package com.dalvirex.pune.fragment;

import android.app.Fragment;

public class AppointmentFragment extends Fragment {
}
