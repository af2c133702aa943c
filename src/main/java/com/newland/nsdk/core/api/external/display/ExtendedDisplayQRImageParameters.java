/*
 * Adds an extra X and Y coordinate to the QR parameters that ExtDisplay.displayQRImage accepts.
 */
package com.newland.nsdk.core.api.external.display;

public class ExtendedDisplayQRImageParameters extends DiaplayQRImageParameters {
    /**
     * Both coordinates start at -1 rather than Java's default 0, so an instance whose setters are
     * never called reports -1; setters store any int unchecked.
     */
    private int extendedXCoordinate = -1;
    private int extendedYCoordinate = -1;

    public int getExtendedXCoordinate() {
        return extendedXCoordinate;
    }

    public int getExtendedYCoordinate() {
        return extendedYCoordinate;
    }


    public void setExtendedXCoordinate(int extendedXCoordinate) {
        this.extendedXCoordinate = extendedXCoordinate;
    }

    public void setExtendedYCoordinate(int extendedYCoordinate) {
        this.extendedYCoordinate = extendedYCoordinate;
    }
}
