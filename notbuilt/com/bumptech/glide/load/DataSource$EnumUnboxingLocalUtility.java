/*
 * Static helpers with no shared state, so each can be called alone in any order. Some map small
 * int codes starting at 1 to names or completion flags. One closes AutoCloseable inputs or shuts
 * down ExecutorService inputs. The rest append pieces to a StringBuilder, put entries into maps or
 * sets, or check arguments for null with getClass().
 */
package com.bumptech.glide.load;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo$Column;
import androidx.room.util.TableInfo$ForeignKey;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.apache.commons.io.FileUtils$$ExternalSyntheticLambda1;

public abstract class DataSource$EnumUnboxingLocalUtility {
	public static boolean getIsComplete(int i) {
		// Codes 1 to 3 give false and 4 and 5 give true. Any other code throws a
		// NullPointerException through throw null.
		if (i != 1 && i != 2 && i != 3) {
			if (i == 4) {
				return true;
			}
			if (i != 5) {
				throw null;
			}
			return true;
		}
		return false;
	}

	// Closes an AutoCloseable, or shuts down an executor service and waits for it to terminate.
	public static void closeQuietly(Response response) {
		// The AutoCloseable test runs first, so an object that is both AutoCloseable and an
		// executor is closed, not shut down.
		if (response instanceof AutoCloseable) {
			response.close();
		} else if ((Object) response instanceof ExecutorService) {
			ExecutorService executorService = (ExecutorService) (Object) response;
			// The shared common pool is skipped and left running.
			if (executorService != ForkJoinPool.commonPool()) {
				boolean isTerminated = executorService.isTerminated();
				if (!isTerminated) {
					executorService.shutdown();
					boolean interrupted = false;
					// Waits in one-day slices until the executor terminates. The first interrupt
					// escalates to shutdownNow, later interrupts are ignored, and waiting
					// continues either way.
					while (!isTerminated) {
						try {
							isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
						} catch (InterruptedException e) {
							if (!interrupted) {
								executorService.shutdownNow();
								interrupted = true;
							}
						}
					}
					// Restores the interrupt that the loop swallowed, so the calling thread still
					// carries its interrupt status.
					if (interrupted) {
						Thread.currentThread().interrupt();
					}
				}
			}
		} else {
			// Inputs that are neither AutoCloseable nor an ExecutorService go to
			// FileUtils$$ExternalSyntheticLambda1.m$1().
			FileUtils$$ExternalSyntheticLambda1.m$1();
		}
	}

	/**
	 * 1 gives CLEARED, 2 RUNNING, 3 SUCCEEDED and 4 FAILED. Any other code, including 0, gives the
	 * four-letter string "null", not a null reference.
	 */
	public static String stringValueOf1(int i) {
		if (i != 1) {
			return i != 2 ? i != 3 ? i != 4 ? "null" : "FAILED" : "SUCCEEDED" : "RUNNING";
		}
		return "CLEARED";
	}

	/**
	 * Codes 1 to 5 map in order to LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE and
	 * MEMORY_CACHE; other codes give "null".
	 */
	public static String stringValueOf2(int i) {
		if (i != 1) {
			if (i != 2) {
				if (i != 3) {
					if (i != 4) {
						if (i != 5) {
							return "null";
						}
						return "MEMORY_CACHE";
					}
					return "RESOURCE_DISK_CACHE";
				}
				return "DATA_DISK_CACHE";
			}
			return "REMOTE";
		}
		return "LOCAL";
	}

	public static String stringValueOf5(int i) {
		// Codes 1 to 6 name the stages in order, and anything else gives "null".
		switch (i) {
			case 1:
				return "INITIALIZE";
			case 2:
				return "RESOURCE_CACHE";
			case 3:
				return "DATA_CACHE";
			case 4:
				return "SOURCE";
			case 5:
				return "ENCODE";
			case 6:
				return "FINISHED";
			default:
				return "null";
		}
	}

	public static String randomUuid() {
		String uuid = UUID.randomUUID().toString();
		// Calling getClass() acts as a null check and throws NullPointerException on null.
		uuid.getClass();
		return uuid;
	}

	public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
		sb.append(recyclerView.exceptionLabel());
		return sb.toString();
	}

	public static String appendCanonicalName(Class cls, StringBuilder sb) {
		sb.append(cls.getCanonicalName());
		return sb.toString();
	}

	public static String appendClassName(Class cls, StringBuilder sb, String str) {
		sb.append(cls.getName());
		sb.append(str);
		return sb.toString();
	}

	public static String buildMessage(String str, int i, String str2, String str3, String str4) {
		// The int goes after str3, not in parameter order; ("a", 5, "b", "c", "d") gives "abc5d".
		return new StringBuilder(str).append(str2).append(str3).append(i).append(str4).toString();
	}

	public static String describeTableInfos(String str, TableInfo tableInfo, String str2, TableInfo tableInfo2) {
		return new StringBuilder(str).append(tableInfo).append(str2).append(tableInfo2).toString();
	}

	public static String appendException(String str, Exception exc) {
		return new StringBuilder(str).append(exc).toString();
	}

	public static String replaceAllMatches(String str, String str2, String str3) {
		// Compiles the pattern anew on every call. str2 is the input text and str3 the
		// replacement, in which replaceAll treats $ group references specially.
		Pattern compile = Pattern.compile(str);
		compile.getClass();
		String replaceAll = compile.matcher(str2).replaceAll(str3);
		replaceAll.getClass();
		return replaceAll;
	}

	public static String concatFour(String str, String str2, String str3, String str4) {
		return str + str2 + str3 + str4;
	}

	public static StringBuilder appendIntSequence(String str, int i, String str2, String str3, String str4) {
		// Returns the builder unfinished so callers can keep appending; ("x", 2, "y", "z", "w")
		// holds "x2yzw".
		return new StringBuilder(str).append(i).append(str2).append(str3).append(str4);
	}

	public static LinkedHashSet putColumn(LinkedHashMap map, String str, TableInfo$Column column) {
		map.put(str, column);
		// The returned set is new and empty and has no link to the map it just filled.
		return new LinkedHashSet();
	}

	public static LinkedHashSet addForeignKey(LinkedHashSet linkedHashSet, TableInfo$ForeignKey foreignKey) {
		linkedHashSet.add(foreignKey);
		// Adds to the given set and, like putColumn, returns a fresh empty set.
		return new LinkedHashSet();
	}

	public static void putColor(int i, int i2, int i3, HashMap hashMap, String str) {
		// Color.rgb packs the three channels with full alpha, and each channel should lie in 0 to
		// 255.
		hashMap.put(str, Color.rgb(i, i2, i3));
	}

	public static void appendLong(long j, String str, String str2, StringBuilder sb) {
		sb.append(str);
		sb.append(j);
		sb.append(str2);
	}

	public static void requireNonNulls(String str, String str2, String str3) {
		str.getClass();
		str2.getClass();
		str3.getClass();
	}

	public static void appendFloats(StringBuilder sb, float f, String str, float f2, String str2) {
		sb.append(f);
		sb.append(str);
		sb.append(f2);
		sb.append(str2);
	}

	public static void appendIntegers(StringBuilder sb, Integer num, String str, Integer num2, String str2) {
		sb.append(num);
		sb.append(str);
		sb.append(num2);
		sb.append(str2);
	}

	public static void appendStringAndInt(StringBuilder sb, String str, int i, String str2) {
		sb.append(str);
		sb.append(i);
		sb.append(str2);
	}

	public static void appendBooleans(StringBuilder sb, boolean z, String str, boolean z2, String str2) {
		sb.append(z);
		sb.append(str);
		sb.append(z2);
		sb.append(str2);
	}

	public static int scaleAndOffset(int i, int i2, int i3, int i4) {
		// Multiplies, adds, then scales, with no overflow check; (2, 3, 1, 4) gives ((2*3)+1)*4 =
		// 28.
		return ((i * i2) + i3) * i4;
	}

	public static boolean bundleContainsKey(String str, String str2, Bundle bundle) {
		// Both bundle and str are null-checked, but only str2 is looked up.
		bundle.getClass();
		str.getClass();
		return bundle.containsKey(str2);
	}
}
