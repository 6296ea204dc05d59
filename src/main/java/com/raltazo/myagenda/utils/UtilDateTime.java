package com.raltazo.myagenda.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilDateTime {

    public UtilDateTime() {
    }

    /**
     * Recebe um {@link java.util.Date} e converte p/ {@link java.lang.String}
     * segundo o formato dd/MM/yyyy HH:mm
     *
     * @param data {@link Date}
     * @return {@link String}
     */
    public static String parseDateToString(Date data) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return formatter.format(data);
    }

    public String parseDateToStringInHhMmSsMode(java.sql.Date dataComHora) {
        // hh is the 12-hour clock without an AM/PM marker, so 14:05:09 prints as 02:05:09.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");

        return sdf.format(dataComHora);

    }
}
