/*
 * Holds two constant int arrays of resource identifiers, seven in iconIds and ten in attrIds, read
 * by index from their fixed order.
 */
package app.resources;

public abstract class ResourceIds {

   public static final int[] iconIds = new int[]{
      2130837639,
      2130837640,
      2130837641,
      2130837642,
      2130837643,
      2130837644,
      2130837645
   };

   public static final int[] attrIds = new int[]{
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130837637,
      2130837646,
      2130837647,
      2130837648,
      2130837803
   };
}
