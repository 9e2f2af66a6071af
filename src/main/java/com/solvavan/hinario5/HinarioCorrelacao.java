/*
 * Inflates one fixed layout when created; it keeps no state and handles no input.
 */
package com.solvavan.hinario5;

import android.app.Activity;
import android.os.Bundle;

/**
 * Correlation screen: a text screen.
 */
public class HinarioCorrelacao extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hinario_correlacao);
	}
}
