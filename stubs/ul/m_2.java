package ul;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stands for kotlinx.coroutines.internal.MainDispatcherLoader: a = its dispatcher, Dispatchers.getMain(). */
public final class m_2 {
  private m_2() {}

  public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
