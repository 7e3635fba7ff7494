/*
 * Gradient node that collects its stop children into a list; load accepts only GradientStopElement
 * instances, and getEntries hands out that same list.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientContainer extends GradientBase implements ListProvider {
   public Boolean visible;
   public Matrix gradientMatrix;
   public int gradientUnits;
   public String href;
   public ArrayList children = new ArrayList();

   public final List getEntries() {
      return this.children;
   }

   /**
    * Any other element type, including null, fails with a GradientException naming the element.
    */
   public final void load(GradientElement element) throws GradientException {
      if(element instanceof GradientStopElement) {
         this.children.add(element);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Gradient elements cannot contain ");
         message.append(element);
         message.append(" elements.");
         throw new GradientException(message.toString());
      }
   }
}
