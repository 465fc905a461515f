/*
 * ListSchema that reads zzkg lists out of messages at a given offset through j0_2.k and writes
 * merged results back through j0_2.x.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.zzkg;

import java.util.List;

public final class ListSchemaImpl extends ListSchema
{
  public ListSchemaImpl(ListSchemaImplAccess access)
  {
    super(null);
  }

  @Override
  public final void clearList(Object message, long offset)
  {
    ((zzkg)j0_2.k(message, offset)).zzb();
  }

  /**
   * The source list is read from the same offset in source as the target list in target.
   */
  @Override
  public final <E> void mergeList(Object target, Object source, long offset)
  {
    zzkg targetList = (zzkg)j0_2.k(target, offset);
    List sourceList = (zzkg)j0_2.k(source, offset);
    int size1 = targetList.size();
    int size2 = sourceList.size();
    // Copying happens only when both lists are non-empty, e.g. sizes 2 and 3 give a list with room
    // for 5 that holds target's items followed by source's.
    if ((size1 > 0) && (size2 > 0))
    {
      // copy into a mutable list before appending
      if (!targetList.zzc())
        targetList = targetList.zzd(size1 + size2);
      targetList.addAll(sourceList);
    }
    // If target's list was empty, the source's list object itself is written into target, so both
    // messages then hold the same list. For example, sizes 0 and 3 store source's list, while
    // sizes 2 and 0 re-store target's own list.
    if (size1 > 0)
      sourceList = targetList;
    j0_2.x(target, offset, sourceList);
  }
}
