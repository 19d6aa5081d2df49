/*
 * Checks that every layout known to the data-binding mapper inflates into a binding class named
 * after it, and that exactly 40 such layouts exist. It scans R.layout's fields by reflection,
 * keeps those whose mapper key resolves back to the same id, inflates each one with an activity's
 * inflater, and compares class names.
 */
package com.fenvatro.lanyue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatro.lanyue.ui.common.AboutActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest extends AppTest {

    @Test
    public void everyLayoutOfTheMapperInflatesIntoItsBindingImpl() throws Exception {
        // The activity provides a themed inflater for the layouts.
        Activity activity = TestSupport.launch(AboutActivity.class);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layouts = 0;
        for (Field field : R.layout.class.getFields()) {
            // The mapper keys layouts as layout/<name>_0, and a field counts only when that key
            // maps back to its own id.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") == field.getInt(null)) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), field.getInt(null), null, false);
                StringBuilder name = new StringBuilder();
                // Each underscore-separated part is capitalised; for example, fragment_vip becomes
                // FragmentVip, so its binding must be FragmentVipBindingImpl.
                for (String part : field.getName().split("_")) {
                    name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
                layouts++;
            }
        }
        // Adding or removing a binding layout changes this count, so the number must follow.
        assertEquals(40, layouts);
    }
}
