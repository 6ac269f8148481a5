/*
 * Provides one intro page as a Fragment. create() stores the layout id and page key in the
 * arguments, and onCreateView reads them back to inflate that layout and fill its image and text.
 */
package slides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordavo.nightwallpaper.R;

/**
 * One intro slide: inflates the given layout and fills it for the page named "one", "two" or
 * "three" (the three features of the app).
 */
public class SlideFactory extends Fragment {
    private static final String ARG_LAYOUT = "layout";
    private static final String ARG_PAGE = "page";

    /**
     * Keeping the values in the arguments bundle rather than in fields lets them survive when the
     * framework recreates the fragment through its no-argument constructor.
     */
    public static Fragment create(int layoutRes, String page) {
        SlideFactory slide = new SlideFactory();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutRes);
        args.putString(ARG_PAGE, page);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attach lets the container add the view itself. The layout has to
        // contain imgSlide and txtSlide, or the calls below fail on null.
        View view = inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false);
        String page = requireArguments().getString(ARG_PAGE);
        ImageView image = view.findViewById(R.id.imgSlide);
        TextView text = view.findViewById(R.id.txtSlide);
        // Calling equals on the literal handles a null page. Any page other than one or two,
        // including null, gets the third slide.
        if ("one".equals(page)) {
            image.setImageResource(R.drawable.ic_edge_wall);
            text.setText(R.string.intro_one);
        } else if ("two".equals(page)) {
            image.setImageResource(R.drawable.ic_edge_noti);
            text.setText(R.string.intro_two);
        } else {
            image.setImageResource(R.drawable.ic_edge_aoa);
            text.setText(R.string.intro_three);
        }
        return view;
    }
}
