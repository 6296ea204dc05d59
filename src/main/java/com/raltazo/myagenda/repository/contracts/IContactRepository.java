/*
 * Repository contract for contacts that adds a lookup by name to the generic operations.
 */
package com.raltazo.myagenda.repository.contracts;

import com.raltazo.myagenda.model.Contato;

public interface IContactRepository extends IRepository<Contato> {
    Contato getByName(String name);
}
