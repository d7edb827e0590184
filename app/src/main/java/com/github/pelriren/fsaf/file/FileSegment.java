/*
 * Immutable path segment: a name plus a flag telling whether it is the file name; the one-argument
 * constructor sets the flag to false.
 */
package com.github.pelriren.fsaf.file;

import org.jetbrains.annotations.NotNull;

public final class FileSegment {

	@NotNull
	public final String name;
	public final boolean isFileName;

	public FileSegment(@NotNull String name) {
		this(name, false);
	}

	public FileSegment(@NotNull String name, boolean isFileName) {
		this.name = name;
		this.isFileName = isFileName;
	}

	@Override
	public String toString() {
		return "Segment(name='" + name + "', isFileName=" + isFileName + ')';
	}
}
