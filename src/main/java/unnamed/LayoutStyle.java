/*
 * Holds the resource ids that describe a layout style: an array of size ids plus single margin,
 * padding, radius and shadow ids, with a shallow copy method.
 */
package unnamed;

public class LayoutStyle extends ThemeItem implements Cloneable {
    public int[] sizeIds;
    public int marginId;
    public int paddingId;
    public int radiusId;
    public int shadowId;

    public LayoutStyle() {
        // Each new style starts with ten size slots, all 0, until setSizeIds replaces the array.
        sizeIds = new int[10];
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }
    
    /**
     * The copy shares the sizeIds array with the original, so editing its entries changes both.
     * Because the class is Cloneable, the null return is not reached.
     */
    public LayoutStyle copy() {
    	try {
	 		return (LayoutStyle) super.clone();
	 	} catch (CloneNotSupportedException e) {
	 		e.printStackTrace();
	 	}
	
	 	return null;
    }

    public int[] getSizeIds() {
        return sizeIds;
    }

    public int getMarginId() {
        return marginId;
    }

    public int getPaddingId() {
        return paddingId;
    }

    public int getRadiusId() {
        return radiusId;
    }

    public int getShadowId() {
        return shadowId;
    }

    public void setSizeIds(int[] sizeIds) {
        this.sizeIds = sizeIds;
    }

    public void setMarginId(int marginId) {
        this.marginId = marginId;
    }

    public void setPaddingId(int paddingId) {
        this.paddingId = paddingId;
    }

    public void setRadiusId(int radiusId) {
        this.radiusId = radiusId;
    }

    public void setShadowId(int shadowId) {
        this.shadowId = shadowId;
    }
}
