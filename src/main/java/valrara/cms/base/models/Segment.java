package valrara.cms.base.models;

/**
 * An interest segment the user can enroll in; the list with the changed flags is sent back.
 */
public class Segment {
    public String SegmentID;
    public String Description;
    public boolean Enrolled;
}
