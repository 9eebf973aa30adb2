/*
 * Copies the name and list key from an API list onto an existing entity or a new one, and sets
 * enabled to false.
 */
package unnamed;

import com.lordelio.android.tv.model.api.ApiAvailableList;

public class AvailableListMapper {
    public static AvailableList toAvailableList(ApiAvailableList.List apiList, AvailableList dbList) {
        if (dbList == null) {
            dbList = new AvailableList();
        }

        dbList.setName(apiList.name);
        dbList.setKey(apiList.list_key);

        dbList.setEnabled(false);

        return dbList;
    }
}
