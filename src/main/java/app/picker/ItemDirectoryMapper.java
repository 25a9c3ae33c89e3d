/*
 * Stateless function, shared through INSTANCE, that maps an ImageItem to its parentPath;
 * FileListLoadTask uses it as a sort key.
 */
package app.picker;

import java.util.function.Function;

import lib.piclist.model.ImageItem;

public final class ItemDirectoryMapper implements Function {
	public static final ItemDirectoryMapper INSTANCE = new ItemDirectoryMapper();

	@Override
	public final Object apply(Object item) {
		return ((ImageItem) item).parentPath;
	}

	private ItemDirectoryMapper() {}
}
