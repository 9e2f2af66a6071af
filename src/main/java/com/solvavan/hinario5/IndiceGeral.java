package com.solvavan.hinario5;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.Scanner;
import java.util.Vector;

/**
 * General index: every hymn, 1 to 480, listed by the first line of its text. Position k holds
 * hymn k + 1, which a tap opens in HinarioLetras.
 */
public class IndiceGeral extends ListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Vector<String> strings = new Vector<String>();
		for (int i = 1; i <= 480; i++) {
			// Resource names pad numbers below 10 with a zero, as in HinarioFavoritos.
			int stringId = getResources().getIdentifier(i < 10 ? "hino0" + i : "hino" + i, "string", getPackageName());
			strings.add(new Scanner(getString(stringId)).nextLine());
		}
		setListAdapter(new MyArrayAdapter(this, strings));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent it = new Intent(IndiceGeral.this, HinarioLetras.class);
		it.putExtra("numero", position + 1);
		startActivity(it);
	}
}
