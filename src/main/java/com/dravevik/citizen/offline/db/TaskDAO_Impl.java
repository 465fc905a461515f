/*
 * Implements TaskDAO with no methods and reports through getRequiredConverters that it needs no
 * type converters.
 */
package com.dravevik.citizen.offline.db;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDAO_Impl implements TaskDAO {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
