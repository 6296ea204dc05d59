/*
 * A ListView created in code is the whole screen, and onResume fills it through an ArrayAdapter of
 * names from ContactRepository, whose rows come sorted by nome. A tap looks the contact up in the
 * contatos field by its list position. Only name and phone go to DetailActivity, as the "name" and
 * "phone" extras.
 */
package com.raltazo.myagenda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.raltazo.myagenda.model.Contato;
import com.raltazo.myagenda.repository.realizations.ContactRepository;

import java.util.ArrayList;

/**
 * Lists the stored contacts by name and opens the one tapped in DetailActivity.
 */
public class MainActivity extends AppCompatActivity {

    private ContactRepository contatoRepo;
    private ListView listView;
    /**
     * Null until the first onResume; the click listener reads whichever list the current adapter
     * was built from.
     */
    private ArrayList<Contato> contatos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contatoRepo = new ContactRepository(this);
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                // Position indexes contatos directly, so the adapter's names must stay in the same
                // order as this list.
                intent.putExtra("name", contatos.get(position).getNome());
                intent.putExtra("phone", contatos.get(position).getTelefone());
                startActivity(intent);
            }
        });
    }

    /**
     * Reloads the list, so that a contact edited in DetailActivity shows as saved.
     */
    @Override
    protected void onResume() {
        super.onResume();
        contatos = contatoRepo.get();
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new Contato().getListaNomes(contatos)));
    }
}
