/*
 * Maps country names to flag drawables. load must run first: it parses the raw countries JSON with
 * Gson into name/code pairs and fills a map keyed by lowercase name. getFlag then finds the code
 * and resolves a drawable named flag_ plus the lowercase code, returning null when either step
 * finds nothing. One eagerly created instance holds the map for the whole process.
 */
package com.obmetra.radio1.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmetra.radio1.R;

import org.apache.commons.io.IOUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CountryFlagsLoader {

    private static final CountryFlagsLoader ourInstance = new CountryFlagsLoader();

    public static CountryFlagsLoader getInstance() {
        return ourInstance;
    }

    private Map<String, String> countryToCode = new HashMap<>();

    private CountryFlagsLoader() {
    }

    public void load(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.countries);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            Gson gson = new Gson();

            Collection<Country> countries = gson.fromJson(reader, new TypeToken<Collection<Country>>() {
            }.getType());

            for (Country country : countries) {
                // Keys use the English locale's lowercase, so lookups ignore case. A duplicate
                // name overwrites the earlier code.
                countryToCode.put(country.getName().toLowerCase(Locale.ENGLISH), country.getCode());
            }
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }

    public Drawable getFlag(Context context, String country) {

        // A null country throws NullPointerException here; an unlisted one gives a null code.
        String code = countryToCode.get(country.toLowerCase(Locale.ENGLISH));

        if (code != null) {
            Resources resources = context.getResources();
            // Resolves by name at runtime, e.g. code "FR" looks for drawable flag_fr.
            // getIdentifier returns 0 when no such drawable exists.
            int resourceId = resources.getIdentifier("flag_" + code.toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName());
            if (resourceId != 0)
                return resources.getDrawable(resourceId);
        }
        return null;
    }

    /**
     * Gson fills these fields by reflection from the JSON keys name and code.
     */
    private class Country {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
