/*
 * Writes each element of an iterable, in iteration order, through the wrapped element adapter; a
 * null value writes nothing at all.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public final class IterableAdapter extends ElementAdapter
{
  public final ElementAdapter elementAdapter;

  public IterableAdapter(ElementAdapter elementAdapter) {
    super();
    this.elementAdapter = elementAdapter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, @Nullable Object value) throws IOException {
    Iterable iterable = (Iterable) value;
    if (iterable !=null) for (Object obj:iterable) {
      elementAdapter.write(jsonWriter, obj);
    }
  }
}
