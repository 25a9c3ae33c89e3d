/*
 * Holds the array resource id array_sort_value, which the static block assigns.
 */
package app.res;

public final class ArrayRes {
	public static final int array_sort_value;

	static {
		array_sort_value = 0x7f030001;
	}
}
