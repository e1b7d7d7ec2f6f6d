package com.talrarex.adver.presentation.view.fragment;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.talrarex.adver.presentation.internal.di.HasComponent;

/**
 * Base of the app's fragments: a toast helper and access to the host activity's component.
 */
public class BaseFragment extends Fragment {

    protected void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The host activity must implement HasComponent and hold a component of this type.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }
}
