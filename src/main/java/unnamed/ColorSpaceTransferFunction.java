/*
 * Applies one of an RGB color space's transfer functions to a single value. Mode 0 selects the
 * opto-electronic function and any other mode selects the electro-optical one.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceTransferFunction implements TransferFunction {
   public final int mode;
   public final ColorSpace colorSpace;

   public ColorSpaceTransferFunction(ColorSpace colorSpace, int mode) {
      this.mode = mode;
      this.colorSpace = colorSpace;
   }

   @Override
   public final double applyTransfer(double value) {
      switch (mode) {
         case 0:
            // The cast throws ClassCastException when the color space is not an RGB space.
            value = ((ColorSpace.Rgb) this.colorSpace).getOetf().applyAsDouble(value);
            break;
         default:
            value = ((ColorSpace.Rgb) this.colorSpace).getEotf().applyAsDouble(value);
      }
      return value;
   }
}
