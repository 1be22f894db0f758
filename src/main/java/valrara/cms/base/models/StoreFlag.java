package valrara.cms.base.models;

/**
 * A store feature (for example "Pharmacy" or "WIC"). A store has the flag when its flag text
 * contains flagName.
 */
public class StoreFlag {
    public String flagName;
}
