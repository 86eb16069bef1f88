package com.zenreren.shopingphone.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * A tab page that MainActivity declares (PAGE_RECOMMEND) but never creates or shows; nothing in
 * the app asks more of it than to be a fragment.
 */
public class RecommendFragment extends Fragment {
}
