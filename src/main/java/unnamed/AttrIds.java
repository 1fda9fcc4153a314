/*
 * Groups fixed int values into eight public arrays and gives each entry a named index constant, so
 * other code can pick an entry by its position instead of writing the raw number. Nothing here is
 * computed at run time. Each index is correct only while it equals its entry's place in the array
 * it names.
 */
package unnamed;

/**
 * The class is final and has only static members, so it is used through the class name and cannot
 * be subclassed.
 */
public final class AttrIds {
  // Each *_INDEX_n constant is the position of an attribute within its array.
  public static final int[] ATTRS_PRIMARY = new int[] {
    2130771986, 
    2130771987, 
    2130771988, 
    2130771989, 
    2130771990, 
    2130771991, 
    2130771992, 
    2130771993, 
    2130771994  };
  /**
   * These nine indices run from 0 to 8, one for each entry above. Inserting a value at the front
   * would leave PRIMARY_INDEX_0 pointing at the new value, so any change to the array order means
   * renumbering these constants.
   */
  public static final int PRIMARY_INDEX_0 = 0;
  public static final int PRIMARY_INDEX_1 = 1;
  public static final int PRIMARY_INDEX_2 = 2;
  public static final int PRIMARY_INDEX_3 = 3;
  public static final int PRIMARY_INDEX_4 = 4;
  public static final int PRIMARY_INDEX_5 = 5;
  public static final int PRIMARY_INDEX_6 = 6;
  public static final int PRIMARY_INDEX_7 = 7;
  public static final int PRIMARY_INDEX_8 = 8;

  public static final int[] ATTRS_SECONDARY = new int[] {
    2130771978,
    2130771979 
  };
  public static final int SECONDARY_INDEX_0 = 0;
  public static final int SECONDARY_INDEX_1 = 1;

  public static final int[] ATTRS_TERTIARY = new int[] {
    16842828, 
    2130771968  };
  public static final int TERTIARY_INDEX_0 = 0;
  public static final int TERTIARY_INDEX_1 = 1;

  public static final int[] ATTRS_QUATERNARY = new int[] {
    2130771982, 2130771983, 2130771984, 2130771985 };
  public static final int QUATERNARY_INDEX_0 = 0;
  public static final int QUATERNARY_INDEX_1 = 1;
  public static final int QUATERNARY_INDEX_2 = 2;
  public static final int QUATERNARY_INDEX_3 = 3;

  public static final int[] ATTRS_QUINARY = new int[] {
    2130771969, 
    2130771970, 
    2130771971, 
    2130771972, 
    2130771973, 
    2130771974, 
    2130771975, 
    2130771976, 
    2130771977  };
  public static final int QUINARY_INDEX_0 = 0;
  public static final int QUINARY_INDEX_1 = 1;
  public static final int QUINARY_INDEX_2 = 2;
  public static final int QUINARY_INDEX_3 = 3;
  public static final int QUINARY_INDEX_4 = 4;
  public static final int QUINARY_INDEX_5 = 5;
  public static final int QUINARY_INDEX_6 = 6;
  public static final int QUINARY_INDEX_7 = 7;
  public static final int QUINARY_INDEX_8 = 8;

  public static final int[] ATTRS_SENARY = new int[] {
    2130771980, 
    2130771981   };
  public static final int SENARY_INDEX_0 = 0;
  public static final int SENARY_INDEX_1 = 1;

  /**
   * A one-entry array still gets an index constant, 0, which is the only valid position in it.
   */
  public static final int[] ATTRS_SEPTENARY = new int[] {
    2130771996    };
  public static final int SEPTENARY_INDEX_0 = 0;

  public static final int[] ATTRS_OCTONARY = new int[] {
    2130771995   };
  public static final int OCTONARY_INDEX_0 = 0;
}
