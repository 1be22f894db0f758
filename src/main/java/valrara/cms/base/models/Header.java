package valrara.cms.base.models;

/**
 * A group header of the weekly ad list. Two headers are equal when their title and type match,
 * so a list holds each header once.
 */
public class Header {
    private final String title;
    private final String type;
    private boolean expanded;

    public Header(String title, String type, boolean expanded) {
        this.title = title;
        this.type = type;
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Header)) return false;
        Header other = (Header) o;
        return java.util.Objects.equals(title, other.title) && java.util.Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, type);
    }
}
