/*
 * Generic storage contract for items of type T, addressed by int id or searched by name.
 */
package com.raltazo.myagenda.repository.contracts;

import java.util.ArrayList;

public interface IRepository<T> {
    ArrayList<T> get();

    ArrayList<T> search(String name);

    int update(int id, T item);

    int delete(int id);

    T getById(int id);

    long insert(T item);
}
