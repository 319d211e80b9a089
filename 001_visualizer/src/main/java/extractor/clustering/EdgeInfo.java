/*
 * A directed dependency from one class name to another, compared by name.
 */
package extractor.clustering;

public class EdgeInfo {

	private String _sourceClass, _targetClass;

	public EdgeInfo(String from, String to) {
		_sourceClass = from;
		_targetClass = to;
	}

	public String getSourceClass() {
		return _sourceClass;
	}

	public void setSourceClass(String sourceClass) {
		_sourceClass = sourceClass;
	}

	public String getTargetClass() {
		return _targetClass;
	}

	public void setTargetClass(String targetClass) {
		_targetClass = targetClass;
	}

	/**
	 * True only for the exact direction source = left, target = right; the reverse pair does not
	 * match, so callers test both orders.
	 */
	public boolean included(String left, String right) {
		if (_sourceClass.equals(left) && _targetClass.equals(right))
			return true;
		else
			return false;
	}

	public String toString() {
		return _sourceClass + "->" + _targetClass;
	}

}
