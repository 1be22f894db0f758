/*
 * Holds a charity's numeric ID and its description as public fields.
 */
package valrara.cms.base.models;

public class CharityOld {
    public int CharityID;
    public String CharityDescription;

    public CharityOld(int charityID, String charityDescription) {
        this.CharityID = charityID;
        this.CharityDescription = charityDescription;
    }

    /**
     * Returns only the description, so the ID never appears in the text form.
     */
    @Override
    public String toString() {
        return this.CharityDescription;
    }
}
