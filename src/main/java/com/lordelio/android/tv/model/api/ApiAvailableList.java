package com.lordelio.android.tv.model.api;

/**
 * The lists the API offers, in display order (Gson model).
 */
public class ApiAvailableList {
    public List[] lists;

    public static class List {
        public String name;
        public String list_key;
    }
}
