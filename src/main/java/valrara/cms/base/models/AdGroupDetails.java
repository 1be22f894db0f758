package valrara.cms.base.models;

/**
 * An entry of an ad group's detail list. The app reads none of its values.
 */
public class AdGroupDetails {
}
