/*
 * Stores contacts in one SQLite table through SQLiteOpenHelper and fills it with Contato's sample
 * list the first time the database file is created. Every read goes through query, which returns
 * matching rows sorted by nome as new Contato objects; getById and getByName keep only the first
 * row, or null. Writes turn a Contato into column values with toValues, which never includes id.
 * So inserted rows get an id from the database, and updates leave a row's id as it was.
 */
package com.raltazo.myagenda.repository.realizations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raltazo.myagenda.model.Contato;
import com.raltazo.myagenda.repository.contracts.IContactRepository;

import java.util.ArrayList;

/**
 * Keeps the contacts in the app's SQLite database; the table is filled with Contato's sample
 * contacts when it is created.
 */
public class ContactRepository extends SQLiteOpenHelper implements IContactRepository {

    private static final String TABLE = "contato";
    /**
     * query reads the cursor by position, so this order must match the indexes 0 to 6 used there
     * and the argument order of the Contato constructor.
     */
    private static final String[] COLUMNS = {"id", "nome", "telefone", "email", "status", "dataNascimento", "address"};

    public ContactRepository(Context context) {
        // Version 1 of the "myagenda.db" file; onCreate runs only when that file does not exist
        // yet.
        super(context, "myagenda.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY makes id the rowid, so a row inserted without an id gets one more
        // than the highest id in the table.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, nome TEXT, telefone TEXT, email TEXT, "
                + "status TEXT, dataNascimento TEXT, address TEXT)");
        for (Contato contato : new Contato().getListacontatos()) {
            // The sample contacts keep their own ids.
            ContentValues values = toValues(contato);
            // toValues leaves id out, so it is added here; without it the samples would be
            // numbered 1, 2, 3 in list order.
            values.put("id", contato.getId());
            db.insert(TABLE, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public ArrayList<Contato> get() {
        return query(null);
    }

    @Override
    public ArrayList<Contato> search(String name) {
        // Wrapping the name in % matches it anywhere in nome, so "ru" finds "Bruno"; SQLite's LIKE
        // ignores case for ASCII letters.
        return query("nome LIKE ?", "%" + name + "%");
    }

    @Override
    public Contato getById(int id) {
        // The id is bound as text, and the column's integer affinity makes it compare as a number;
        // an unknown id yields null.
        return first(query("id = ?", String.valueOf(id)));
    }

    @Override
    public Contato getByName(String name) {
        // An exact, case-sensitive match; when several contacts share the name, the ordering does
        // not decide which one is returned.
        return first(query("nome = ?", name));
    }

    /**
     * The database gives the new contact its id, which is returned.
     */
    @Override
    public long insert(Contato contato) {
        // SQLiteDatabase.insert returns -1 instead of an id when the row cannot be inserted.
        return getWritableDatabase().insert(TABLE, null, toValues(contato));
    }

    @Override
    public int update(int id, Contato contato) {
        // Returns the number of rows changed, 0 when no row has this id; every column except id is
        // overwritten, including nulls.
        return getWritableDatabase().update(TABLE, toValues(contato), "id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public int delete(int id) {
        // Returns the number of rows removed, 0 when the id is unknown.
        return getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    private ContentValues toValues(Contato contato) {
        ContentValues values = new ContentValues();
        values.put("nome", contato.getNome());
        values.put("telefone", contato.getTelefone());
        values.put("email", contato.getEmail());
        values.put("status", contato.getStatus());
        values.put("dataNascimento", contato.getDataNascimento());
        values.put("address", contato.getAddress());
        return values;
    }

    private ArrayList<Contato> query(String selection, String... args) {
        ArrayList<Contato> result = new ArrayList<>();
        // A null selection with no arguments selects every row, and each result is sorted by nome.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, "nome");
        while (cursor.moveToNext()) {
            result.add(new Contato(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        // Closed only after every row has been copied into the list, since the Contato objects do
        // not depend on the cursor.
        cursor.close();
        return result;
    }

    private Contato first(ArrayList<Contato> contatos) {
        // Returns null rather than throwing when nothing matched.
        return contatos.isEmpty() ? null : contatos.get(0);
    }
}
