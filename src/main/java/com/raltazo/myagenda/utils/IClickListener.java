/*
 * Callback for short and long clicks on a view, with its position.
 */
package com.raltazo.myagenda.utils;

import android.view.View;

public interface IClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
