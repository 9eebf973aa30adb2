/*
 * Wraps an AvailableList so a row can show its name as its title.
 */
package unnamed;

public class AvailableListItem {
    AvailableList list;

    public AvailableListItem(AvailableList list) {
        this.list = list;
    }

    public String getTitle() {
        return this.list.getName();
    }
}
