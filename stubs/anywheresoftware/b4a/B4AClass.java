// Stand-in written for this project: B4A's B4AClass, the interface of every class module.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	boolean IsInitialized();

	/** The base of the game's classes: ba is set by their innerInitialize. */
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
