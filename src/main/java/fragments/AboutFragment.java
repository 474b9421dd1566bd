/*
 * Shows the about page: the shared single-text layout filled with the app name, a blank line, then
 * the about text.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.IdeaDesign.ILoveYouQuotes.R;

/**
 * About the app: its name and what it does.
 */
public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached, because the fragment manager adds the
        // returned view to container.
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(getString(R.string.app_name) + "\n\n" + getString(R.string.about_text));
        return view;
    }
}
