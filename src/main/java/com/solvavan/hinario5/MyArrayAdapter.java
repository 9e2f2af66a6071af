package com.solvavan.hinario5;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows each title of the list in a row of its own, in list order.
 */
public class MyArrayAdapter extends ArrayAdapter<String> {
	public MyArrayAdapter(Context context, List<String> values) {
		super(context, android.R.layout.simple_list_item_1, values);
	}
}
