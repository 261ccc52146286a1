package app.base;

import androidx.fragment.app.Fragment;

import com.alvinia.VDApp;
import com.alvinia.activity.MainActivity;

public class BaseFragment extends Fragment {
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * A screen that answers Back hands it back to the tab manager once it is gone, unless another
     * screen has taken it meanwhile.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (VDApp.instance.tabCloseCallback == this) {
            VDApp.instance.tabCloseCallback = getMainActivity().tabFragment;
        }
    }
}
