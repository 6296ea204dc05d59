/*
 * Holds one contact's fields and also serves as a source of sample data. getListacontatos builds a
 * fixed list of 17 contacts on every call. The filter, lookup and delete methods each start from a
 * fresh copy of that list rather than from a stored collection. Because nothing is kept between
 * calls, a contact removed by apagarContato reappears on the next call to any of these methods.
 * Name matching ignores case in lookup and delete, but in the filter it depends on the case of the
 * query.
 */
package com.raltazo.myagenda.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class Contato {

    private int id;
    private String nome;
    private String telefone;
    private String email;
    private String status;
    /**
     * Free-form string; the sample list fills it with Date.toString() of the moment the list was
     * built.
     */
    private String dataNascimento;
    private String address;

    /**
     * Leaves id at 0 and every string field null; getContato returns an instance in this state
     * when no name matches.
     */
    public Contato() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Contato(int id, String nome, String telefone, String email,
                   String status, String dataNascimento, String address) {
        this.id = id;
        this.nome = nome;
        this.telefone = telefone;
        this.email = email;
        this.status = status;
        this.dataNascimento = dataNascimento;
        this.address = address;
    }

    public ArrayList<Contato> getListacontatos() {
        // Read once, so all 17 sample contacts share the same timestamp string.
        String date = Calendar.getInstance().getTime().toString();
        Contato primer_contato = new Contato(1, "Alice", "0100000000001",
                "alice@mail.example", "ag2", date, "100 Sample Avenue, Example City 00000");
        Contato segundo_contato = new Contato(2, "Bruno", "0100000000002",
                "bruno@mail.example", "ag2", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato tercer_contato = new Contato(3, "Carlos", "0100000000003",
                "carlos@mail.example", "ag3", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        // Ids are neither sequential nor ordered (1, 2, 3, 100, 21, ...), so a contact's position
        // in the list cannot stand in for its id.
        Contato quarto_contato = new Contato(100, "Daniela Sousa", "0100000000004",
                "daniela@mail.example", "ag4", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato quinto_contato = new Contato(21, "Eduardo", "00-0000-0001",
                "eduardo@mail.example", "ag2", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato sexto_contato = new Contato(14, "Fernanda", "00-0000-0001",
                "fernanda@mail.example", "ag3", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato septimo_contato = new Contato(581, "Gabriela", "00-0000-0002",
                "gabriela@mail.example", "ag4", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato oitavo_contato = new Contato(189, "Helena", "00-0000-0003",
                "helena@mail.example", "ag4", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato nono_contato = new Contato(144, "Igor", "00-0000-0004",
                "igor@mail.example", "ag2", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato decimo_contato = new Contato(198, "Julia", "00-0000-0005",
                "julia@mail.example", "ag3", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato de11_contato = new Contato(45, "Laura", "00-0000-0001",
                "laura@mail.example", "ag2", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato de12_contato = new Contato(56, "Mateus", "00-0000-0001",
                "mateus@mail.example", "ag3", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato de13_contato = new Contato(4689, "Nadia", "00-0000-0001",
                "nadia@mail.example", "ag3", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato de14_contato = new Contato(456, "Otavio", "00-0000-0001",
                "otavio@mail.example", "ag4", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato de15_contato = new Contato(89, "Paulo", "00-0000-0001",
                "paulo@mail.example", "ag2", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato de16_contato = new Contato(78, "Rafael", "00-0000-0001",
                "rafael@mail.example", "ag3", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");
        Contato de17_contato = new Contato(930, "Sofia", "00-0000-0001",
                "sofia@mail.example", "ag2", date, "Rua Exemplo 100, Centro, Cidade Exemplo, CEP-00000000");

        // The order of these adds is the order callers see in every list derived from it.
        ArrayList<Contato> result = new ArrayList<>();
        result.add(primer_contato);
        result.add(segundo_contato);
        result.add(tercer_contato);
        result.add(quarto_contato);
        result.add(quinto_contato);
        result.add(sexto_contato);
        result.add(septimo_contato);
        result.add(oitavo_contato);
        result.add(nono_contato);
        result.add(decimo_contato);
        result.add(de11_contato);
        result.add(de12_contato);
        result.add(de13_contato);
        result.add(de14_contato);
        result.add(de15_contato);
        result.add(de16_contato);
        result.add(de17_contato);
        return result;


    }

    public static int getRandomNumber()
    {
        // nextInt(4) yields 0 to 3. A 0 becomes 2, and default adds 1, so 1 gives 2, 2 gives 3 and
        // 3 gives 4. The result is always 2, 3 or 4, with 2 twice as likely (2 of 4 draws).
        int randomInt = new Random().nextInt(4);
        switch (randomInt) {
            case 0:
                randomInt = 2;
                break;
            case 4:
                randomInt = 4;
            default:
                randomInt = randomInt + 1;

        }
        return randomInt;
    }

    /**
     * Returns the names in the same order as the given list, and a null name is added as null. A
     * null list throws NullPointerException in the for-each.
     */
    public ArrayList<String> getListaNomes(ArrayList<Contato> listaContatos) {
        ArrayList<String> res = new ArrayList<>();
        for (Contato contato : listaContatos) {

            res.add(contato.getNome());
        }
        return res;

    }

    public void save(Contato contato) {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ArrayList<Contato> getListacontatosFiltrados(CharSequence cs) {
        ArrayList<Contato> res = new ArrayList<>();
        // Rebuilt on each call, so the filter never sees removals made through apagarContato.
        ArrayList<Contato> listaCompleta = this.getListacontatos();
        for (Contato contato : listaCompleta
        ) {
            // Only the stored name is lowercased, so "ali" matches Alice but "Ali" matches
            // nothing. An empty query matches all 17 contacts.
            if (contato.getNome().toLowerCase().contains(cs))
                res.add(contato);
        }
        return res;
    }

    public Contato getContato(String nome) {
        // Returned unchanged (id 0, null fields) when no name matches, so a miss is not signalled
        // by null.
        Contato contatoResultado = new Contato();
        ArrayList<Contato> listaCompleta = this.getListacontatos();
        for (Contato contato : listaCompleta
        ) {
            // The loop keeps going after a match, so if two contacts shared a name, the last one's
            // fields would be copied.
            if (contato.getNome().toLowerCase().equalsIgnoreCase(nome)){
                contatoResultado.setId(contato.getId());
                // Uses the caller's spelling, so getContato("alice") returns nome "alice", not
                // "Alice".
                contatoResultado.setNome(nome);
                contatoResultado.setTelefone(contato.getTelefone());
                contatoResultado.setEmail(contato.getEmail());
                contatoResultado.setStatus(contato.getStatus());
                contatoResultado.setDataNascimento(contato.getDataNascimento());
                contatoResultado.setAddress(contato.getAddress());


            }
        }
        return contatoResultado;
    }

    public  ArrayList<Contato> apagarContato(String nome) {
        boolean found = false;
        int i = 0;
        ArrayList<Contato> listaCompleta = this.getListacontatos();
        // Stops after the first case-insensitive match. i advances only when nothing was removed,
        // so no element is skipped after a shift.
        while (i <= listaCompleta.size() - 1 && !found) {
            if (listaCompleta.get(i).getNome().equalsIgnoreCase(nome)) {
                found = true;
                listaCompleta.remove(i);
            } else
                i++;
        }
        // Holds 16 contacts after a match and all 17 otherwise; the removal does not carry over to
        // later calls.
        return listaCompleta;
    }


    public String getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(String dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
