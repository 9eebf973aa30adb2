/*
 * Holds a name and value pair with a nullable Long id. DaoSession registers OptionDao under this
 * class. The two constructors create it either blank or with every field set.
 */
package unnamed;

public class Option {
    private Long id;
    private String name;
    private String value;

    public Option() {
    }

    public Option(Long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
