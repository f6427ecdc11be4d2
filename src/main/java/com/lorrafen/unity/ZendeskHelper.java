/*
 * Builds the Zendesk request screen config for UnityUtils. parseCustomFields turns a JSON object
 * that maps field ids to values into CustomField entries. createRequest then puts the installation
 * id at the front of that list and wraps the list in a config, which it delivers as a single
 * value.
 */
package com.lorrafen.unity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import identification.Identification;

import operators.MapSingle;
import operators.TimeoutSingle;

import reactive.FirstValueSingle;

import recovery.FallbackSingle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import zendesk.support.CustomField;
import zendesk.support.request.RequestActivity;

public abstract class ZendeskHelper {

    public static ArrayList parseCustomFields(String jsonCustomFieldsMap) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        // A null input or JSON null gives a null map, and the loop then throws
        // NullPointerException. Malformed JSON throws from Gson.
        Map<String, String> customFieldsMap = gson.fromJson(jsonCustomFieldsMap, type);
        ArrayList list = new ArrayList();
        for (Map.Entry<String, String> openCustomField : customFieldsMap.entrySet()) {
            // Keys must be decimal field ids; e.g. {"123":"yes"} gives CustomField(123, "yes"). A
            // non-numeric key throws NumberFormatException.
            Long customFieldId = Long.parseLong((String) openCustomField.getKey());
            list.add(new CustomField(customFieldId, (Object) openCustomField.getValue()));
        }

        return list;
    }

    /**
     * How many milliseconds createRequest waits for the installation id.
     */
    private static final long GET_IDENTITY_TRY_DELAY = 200L;

    // waits briefly for the installation id, falls back to an empty one, then builds the screen config with it
    public static MapSingle createRequest(AppCompatActivity activity, ArrayList list) {
        Identification wrapper = Identification.getInstance();
        TimeoutSingle idRequest = new FirstValueSingle(wrapper.installationId).timeout(GET_IDENTITY_TRY_DELAY, TimeUnit.MILLISECONDS);
        FallbackSingle request = new FallbackSingle(idRequest, null, "", 1);
        // The list passed in is changed in place: each time the mapper runs, it inserts another
        // entry at index 0.
        return new MapSingle(request, installationId -> {
            // The installation id goes first, in the help desk's field for the user's id.
            list.add(0, new CustomField(360000890111L, installationId));
            return RequestActivity.builder()
                    .withCustomFields(list)
                    .config();
        }, 1);
    }
}
