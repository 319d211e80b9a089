/*
 * Wraps one class name; toString returns the bare name, so partition listings print names run
 * together.
 */
package extractor.clustering;

public class ClassInfo {
	private String _className;

	public ClassInfo(String className) {
		this._className = className;
	}

	public String getClassName() {
		return _className;
	}

	public void setClassName(String className) {
		_className = className;
	}

	public String toString(){
		return _className;
	}
}
