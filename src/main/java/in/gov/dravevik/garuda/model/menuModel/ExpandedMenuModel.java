package in.gov.dravevik.garuda.model.menuModel;

/**
 * One drawer menu entry. equals and hashCode are not overridden, so as a map key an entry is
 * matched by identity.
 */
public class ExpandedMenuModel {

    private String itemName;
    private int imgResID;
    private int fragmentId;

    public ExpandedMenuModel(String itemName, int imgResID, int fragmentId) {
        this.itemName = itemName;
        this.imgResID = imgResID;
        this.fragmentId = fragmentId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImgResID() {
        return imgResID;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    @Override
    public String toString() {
        return itemName;
    }
}
