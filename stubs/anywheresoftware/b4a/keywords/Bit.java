// Stand-in written for this project: B4A's Bit keywords (bitwise operations).
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int Or(int a, int b) {
		return a | b;
	}
}
