/*
 * Preview page that only inflates its layout and reports its page to the hosting activity, which
 * must implement PageNavigator or the cast throws ClassCastException.
 */
package app.border;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import callbacks.PageNavigator;

import com.dordavo.nightwallpaper.R;

public class PreviewFragment extends Fragment {
    public PageNavigator host;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_preview, container, false);
        // host is kept in a field because onResume reuses it, which relies on onCreateView having
        // set it first.
        host = (PageNavigator) getActivity();
        // Page 7 is set on creation and again on every resume.
        host.setDot(7);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        host.setDot(7);
    }

}
