/*
 * Checks with JUnit the results Contato gives for filtering, lookup and deletion over its sample
 * list of seventeen names, its random numbers, and the two date formats of UtilDateTime.
 */
package com.raltazo.myagenda;

import com.raltazo.myagenda.model.Contato;
import com.raltazo.myagenda.utils.UtilDateTime;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Contato's sample data and lookups, and UtilDateTime's formats. */
public class ModelTest {

    /**
     * JUnit 4 builds a new ModelTest for each test method, so a deletion in one test never reaches
     * another.
     */
    private final Contato contato = new Contato();

    @Test
    public void filterMatchesLowercaseTextInsideNames() {
        assertEquals(Arrays.asList("Daniela Sousa"), contato.getListaNomes(contato.getListacontatosFiltrados("sousa")));
        // Read with the line above: a lowercase query matches a capitalized name, while a
        // capitalized query matches nothing.
        assertEquals(0, contato.getListacontatosFiltrados("Sousa").size());
        assertEquals(17, contato.getListacontatosFiltrados("").size());
    }

    @Test
    public void getContatoCopiesTheMatchUnderTheCallersName() {
        Contato found = contato.getContato("BRUNO");
        assertEquals("BRUNO", found.getNome());
        assertEquals("0100000000002", found.getTelefone());
        assertEquals("bruno@mail.example", found.getEmail());
        // A name with no match still yields a Contato, only with no name set.
        assertNull(contato.getContato("Nobody").getNome());
    }

    @Test
    public void apagarContatoRemovesOnlyTheNamedContact() {
        ArrayList<String> names = contato.getListaNomes(contato.apagarContato("carlos"));
        assertEquals(16, names.size());
        assertEquals(Arrays.asList("Bruno", "Daniela Sousa"), names.subList(1, 3));
        // Deleting an unknown name leaves all seventeen entries.
        assertEquals(17, contato.apagarContato("Nobody").size());
    }

    @Test
    public void randomNumberIsTwoThreeOrFour() {
        Set<Integer> seen = new HashSet<>();
        // Two hundred draws make it very unlikely that any of the three values is missed.
        for (int i = 0; i < 200; i++) {
            seen.add(Contato.getRandomNumber());
        }
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 4)), seen);
    }

    @Test
    public void datesAreFormattedAsDayMonthYearAndTwelveHourTime() {
        Calendar calendar = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 5, 9);
        assertEquals("05/03/2024 14:05", UtilDateTime.parseDateToString(calendar.getTime()));
        // The hour 14 is expected back as 02, with the seconds kept.
        assertEquals("02:05:09", new UtilDateTime().parseDateToStringInHhMmSsMode(new java.sql.Date(calendar.getTimeInMillis())));
    }
}
