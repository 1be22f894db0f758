/*
 * Describes one PDF entry: ID, URL, date range, priority and a deleted flag, all strings.
 */
package valrara.cms.base.models;

public class PDFContainer {
    public String ID;
    public String pdfurl;
    public String FromDate;
    public String ToDate;
    private final String Deleted;
    public String Priority;

    public PDFContainer(String id, String url, String fromDate, String toDate, String deleted, String priority){
        this.ID = id;
        this.pdfurl = url;
        this.FromDate = fromDate;
        this.ToDate = toDate;
        this.Deleted = deleted;
        this.Priority = priority;
    }

    /**
     * Deleted is fixed at construction; "true" in any letter case counts, while null or any other
     * text does not.
     */
    public boolean isDeleted() {
        return Deleted != null && Deleted.equalsIgnoreCase("true");
    }

}
