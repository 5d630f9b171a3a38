// Stand-in written for this project: B4A's Map (a wrapper of a java.util.LinkedHashMap, which keeps
// the order of insertion).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}
}
