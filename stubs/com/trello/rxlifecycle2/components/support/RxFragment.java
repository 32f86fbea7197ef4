// Stand-in for RxLifecycle's RxFragment (served one is on android.support): the base fragment, over AndroidX.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
