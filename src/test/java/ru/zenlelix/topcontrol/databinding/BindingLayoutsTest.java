/*
 * Walks every field of R.layout and inflates each layout that the generated binder mapper claims,
 * collecting failures instead of stopping at the first. After the loop it switches to landscape
 * and inflates the landscape variant of fragment_calendar. The test fails with all the collected
 * messages, or if the number of mapped layouts differs from the expected count.
 */
package ru.zenlelix.topcontrol.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zenlelix.topcontrol.DataBinderMapperImpl;
import ru.zenlelix.topcontrol.R;

/**
 * Every layout the binder mapper knows inflates through DataBindingUtil into its own binding class,
 * with every view and included binding of that class found (root tag, binding_N tags, ids, view
 * classes and includes of the layout match the class).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  @Test
  public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    List<String> failures = new ArrayList<>();
    int mapped = 0;
    LayoutInflater inflater = inflater();
    for (Field field : R.layout.class.getFields()) {
      String name = field.getName();
      int id = field.getInt(null);
      // A layout counts as mapped only when the mapper returns that layout's own id for its "_0"
      // tag; any other answer skips it.
      if (mapper.getLayoutId("layout/" + name + "_0") == id) {
        mapped++;
        inflate(inflater, name, id, "BindingImpl", failures);
      }
    }
    // fragment_calendar also has a landscape variant with its own class
    RuntimeEnvironment.setQualifiers("+land");
    inflate(inflater(), "fragment_calendar", R.layout.fragment_calendar, "BindingLandImpl", failures);

    // All messages are joined into one, so a single run reports every broken layout.
    assertTrue(String.join("\n", failures), failures.isEmpty());
    // The count changes whenever a binding layout is added or removed, so this number has to
    // follow the number of binding layouts.
    assertEquals(96, mapped);
  }

  private static LayoutInflater inflater() {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    return LayoutInflater.from(context);
  }

  private static void inflate(LayoutInflater inflater, String name, int id, String suffix,
      List<String> failures) {
    try {
      FrameLayout parent = new FrameLayout(inflater.getContext());
      // The parent is given only so the layout's LayoutParams are built; attachToParent is false.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
      StringBuilder expected = new StringBuilder();
      // The expected class name comes from the layout name, for example fragment_calendar becomes
      // FragmentCalendar plus the suffix, giving FragmentCalendarBindingImpl.
      for (String part : name.split("_")) {
        expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      expected.append(suffix);
      if (binding == null || !binding.getClass().getSimpleName().contentEquals(expected)) {
        failures.add(name + ": bound as " + (binding == null ? null : binding.getClass().getSimpleName())
            + ", expected " + expected);
        return;
      }
      // The generated Impl extends the binding class that declares the public view and include
      // fields. A null in any public instance field means that view was not found in the inflated
      // layout.
      for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
        int modifiers = view.getModifiers();
        if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) && view.get(binding) == null) {
          failures.add(name + ": " + view.getName() + " not found");
        }
      }
    } catch (Throwable e) {
      failures.add(name + ": " + e);
    }
  }
}
