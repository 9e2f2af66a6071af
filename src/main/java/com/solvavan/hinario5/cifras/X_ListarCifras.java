package com.solvavan.hinario5.cifras;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvavan.hinario5.R;

/**
 * Lists the chord sheets by title. A tap opens Cifras with the title, from which Cifras derives
 * the asset's name, and the position.
 */
public class X_ListarCifras extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(ArrayAdapter.createFromResource(this, R.array.cifras, android.R.layout.simple_list_item_1));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent it = new Intent(this, Cifras.class);
        it.putExtra("cifras", l.getItemAtPosition(position).toString());
        it.putExtra("bt", position);
        startActivity(it);
    }
}
