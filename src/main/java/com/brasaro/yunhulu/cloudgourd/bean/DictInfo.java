package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * A dictionary entry of an invoice type; its tax rate comes from exif and is kept in taxPointValue.
 */
public class DictInfo {
    private int id;
    private String description;
    private String exif;
    private float taxPointValue;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getExif() {
        return exif;
    }

    public float getTaxPointValue() {
        return taxPointValue;
    }

    public void setTaxPointValue(float taxPointValue) {
        this.taxPointValue = taxPointValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
