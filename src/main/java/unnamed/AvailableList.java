/*
 * Database entity for one selectable list, with plain getters and setters only.
 */
package unnamed;

/**
 * Stored list entry matched by key. The boxed fields may be null.
 */
public class AvailableList {

    private Long id;
    private String name;
    private String key;
    private String title;
    /**
     * PostStore.saveAvailableLists leaves this untouched for lists already stored; a list seen for
     * the first time gets false from AvailableListMapper.
     */
    private Boolean enabled;
    /**
     * Holds the list's position in the latest API array, 0 for the first; getAvailableLists
     * returns lists in ascending order of this value.
     */
    private Integer sortOrder;

    public AvailableList() {
    }

    public AvailableList(Long id, String name, String key, String title, Boolean enabled, Integer sortOrder) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.title = title;
        this.enabled = enabled;
        this.sortOrder = sortOrder;
    }

    public Long getId() {
        return id;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

}
