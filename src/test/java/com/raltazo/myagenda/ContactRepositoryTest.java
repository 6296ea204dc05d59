/*
 * Runs the repository against Robolectric's application context. It checks the seeded rows and two
 * lookups, then walks one new contact through insert, search, update and delete, ending back at
 * the seeded count.
 */
package com.raltazo.myagenda;

import com.raltazo.myagenda.model.Contato;
import com.raltazo.myagenda.repository.realizations.ContactRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ContactRepositoryTest {

    private final ContactRepository repository = new ContactRepository(RuntimeEnvironment.getApplication());

    @Test
    public void storesTheSampleContactsThenInsertsUpdatesAndDeletes() {
        // The 17 sample rows are seeded when this first call creates the table.
        assertEquals(17, repository.get().size());
        assertEquals(100, repository.getByName("Daniela Sousa").getId());
        assertEquals("sofia@mail.example", repository.getById(930).getEmail());

        // The id 0 passed here is ignored, since toValues leaves id out and SQLite assigns one.
        long id = repository.insert(new Contato(0, "Ana Lima", "0100", "ana@mail.example", "ag2", "01/01/2000", "Rua A"));
        assertEquals(18, repository.get().size());
        assertEquals(id, repository.getByName("Ana Lima").getId());
        assertEquals(1, repository.search("lim").size());

        Contato ana = repository.getById((int) id);
        ana.setTelefone("0200");
        assertEquals(1, repository.update(ana.getId(), ana));
        assertEquals("0200", repository.search("Ana L").get(0).getTelefone());

        assertEquals(1, repository.delete(ana.getId()));
        // A second delete of the same id finds no row and returns 0.
        assertEquals(0, repository.delete(ana.getId()));
        assertNull(repository.getByName("Ana Lima"));
        assertEquals(17, repository.get().size());
    }
}
