/*
 * Builds the navigation drawer: a RecyclerView of five fixed items whose NavigationDrawerAdapter
 * reports taps back to this fragment. selectItem stores the position, closes the drawer if there
 * is one, forwards the choice to the host activity, and refreshes the old and new rows. The header
 * shows one of six random images with a matching text color. The selected position survives
 * recreation through the saved instance state.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.app.ui.base.common.NavigationDrawerAdapter;
import core.app.ui.base.common.NavigationDrawerCallbacks;
import core.app.ui.base.common.NavigationItem;

import com.IdeaDesign.ILoveYouQuotes.R;

import java.util.ArrayList;
import java.util.Random;

public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {
	/**
	 * Defaults to item 1 (category); it is overwritten by the saved state in onCreate.
	 */
	public int selectedPosition = 1;
	/**
	 * userLearnedDrawer comes from the "navigation_drawer_learned" preference;
	 * fromSavedInstanceState becomes true only when onCreate restores state.
	 */
	public boolean userLearnedDrawer, fromSavedInstanceState;
	public DrawerLayout drawerLayout;
	public View fragmentContainerView;
	public ActionBarDrawerToggle drawerToggle;
	public RecyclerView drawerList;
	/**
	 * The host activity: set in onAttach and cleared in onDetach, so selections made while
	 * detached aren't forwarded.
	 */
	public NavigationDrawerCallbacks callbacks;
	/**
	 * Always in 1..6, as drawn in onCreateView; 4 and above get black header text.
	 */
	public int headerImageIndex;

	/**
	 * Must run after onCreateView has set drawerList, because the adapter is read without a null
	 * check.
	 */
	public final void selectItem(int position) {
		selectedPosition = position;
		if (drawerLayout != null) drawerLayout.closeDrawer(fragmentContainerView);
		if (callbacks != null) callbacks.onNavigationDrawerItemSelected(position);

		NavigationDrawerAdapter adapter = (NavigationDrawerAdapter) drawerList.getAdapter();
		int oldPosition = adapter.selectedPosition;
		adapter.selectedPosition = position;
		// Both rows are refreshed so the old highlight clears and the new one shows; if the
		// position is unchanged, the same row is simply refreshed twice.
		adapter.notifyItemChanged(oldPosition);
		adapter.notifyItemChanged(position);
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		drawerList = view.findViewById(R.id.drawerList);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		drawerList.setLayoutManager(layoutManager);
		drawerList.setHasFixedSize(true);

		// The order fixes the positions: 0 recent, 1 category, 2 settings, 3 privacy, 4 about.
		ArrayList<NavigationItem> listItems = new ArrayList<>();
		listItems.add(new NavigationItem(getString(R.string.recent_wallpaper), getResources().getDrawable(R.drawable.ic_recent)));
		listItems.add(new NavigationItem(getString(R.string.category_wallpaper), getResources().getDrawable(R.drawable.ic_category)));
		listItems.add(new NavigationItem(getString(R.string.menu_settings), getResources().getDrawable(R.drawable.ic_settings)));
		listItems.add(new NavigationItem(getString(R.string.menu_privacy), getResources().getDrawable(R.drawable.ic_privacy)));
		listItems.add(new NavigationItem(getString(R.string.menu_about), getResources().getDrawable(R.drawable.ic_about)));

		NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(listItems);
		// Taps come back through onNavigationDrawerItemSelected, which calls selectItem.
		adapter.listener = this;
		drawerList.setAdapter(adapter);
		// This also notifies the host activity each time the view is created, re-selecting the
		// restored or default position.
		selectItem(selectedPosition);

		// nextInt(6) gives 0..5, so the index is 1..6; for example, 0 gives header image 1.
		headerImageIndex = new Random().nextInt(6 - 1 + 1) + 1;

		RelativeLayout headerLayout = view.findViewById(R.id.navigationHeader);
		TextView txtTitle = view.findViewById(R.id.txtTitle);
		TextView txtDev = view.findViewById(R.id.txtDev);
		txtTitle.setText(getString(R.string.app_name));
		txtDev.setText("Sample Apps Studio");
		// Images 4–6 get black text, and images 1–3 get textColorPrimary.
		if (headerImageIndex > 3) {
			txtTitle.setTextColor(getResources().getColor(R.color.black));
			txtDev.setTextColor(getResources().getColor(R.color.black));
		} else {
			txtTitle.setTextColor(getResources().getColor(R.color.textColorPrimary));
			txtDev.setTextColor(getResources().getColor(R.color.textColorPrimary));
		}

		switch (headerImageIndex) {
			case 1:
				headerLayout.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image1));
				break;
			case 2:
				headerLayout.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image2));
				break;
			case 3:
				headerLayout.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image3));
				break;
			case 4:
				headerLayout.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image4));
				break;
			case 5:
				headerLayout.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image5));
				break;
			case 6:
				headerLayout.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image6));
				break;
			default:
				headerLayout.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image));
				break;
		}
		((TextView) view.findViewById(R.id.txtTitle)).setText(getString(R.string.app_name));
		((TextView) view.findViewById(R.id.txtDev)).setText("Sample Apps Studio");
		return view;
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {
		selectItem(position);
	}

	public boolean isDrawerOpen() {
		return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that doesn't implement the interface fails right at attach, with a clearer
			// message.
			callbacks = (NavigationDrawerCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
		if (savedInstanceState != null) {
			// getInt returns 0 if the key is missing, which selects the first item rather than the
			// default of 1.
			selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
			fromSavedInstanceState = true;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callbacks = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key that onCreate reads back after recreation.
		outState.putInt("selected_navigation_drawer_position", selectedPosition);
	}
}
