/*
 * Checks the view binding classes. For each of the seven bindings, every public instance field
 * must hold a non-null view that is either the layout's root or is found inside the root by its
 * own id. A second test removes a required view from an inflated layout and expects bind to fail
 * with a message naming that view's full resource name.
 */
package com.syvelia.wagerestaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.syvelia.wagerestaurante.databinding.ActivityMainBinding;
import com.syvelia.wagerestaurante.databinding.AdapterClassesBinding;
import com.syvelia.wagerestaurante.databinding.AdapterContasBinding;
import com.syvelia.wagerestaurante.databinding.AdapterContasItensBinding;
import com.syvelia.wagerestaurante.databinding.AdapterProdutosBinding;
import com.syvelia.wagerestaurante.databinding.ClassesBinding;
import com.syvelia.wagerestaurante.databinding.ConfigBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void cadaBindingPrendeAsViewsDoSeuLayout() throws Exception {
        ViewBinding[] bindings = {ActivityMainBinding.inflate(inflater), ClassesBinding.inflate(inflater),
                ConfigBinding.inflate(inflater), AdapterClassesBinding.inflate(inflater),
                AdapterContasBinding.inflate(inflater), AdapterContasItensBinding.inflate(inflater),
                AdapterProdutosBinding.inflate(inflater)};
        for (ViewBinding binding : bindings) {
            View raiz = binding.getRoot();
            for (Field campo : binding.getClass().getFields()) {
                // Static fields are not views of the layout, so they are skipped.
                if (Modifier.isStatic(campo.getModifiers())) {
                    continue;
                }
                View view = (View) campo.get(binding);
                assertNotNull(campo.getName(), view);
                // The root may carry no id, so it is compared directly rather than looked up.
                // Every other view must be the exact instance that the root's lookup returns.
                assertSame(campo.getName(), view, view == raiz ? raiz : raiz.findViewById(view.getId()));
            }
        }
    }

    @Test
    public void bindSemUmaViewDizQualFalta() {
        View config = inflater.inflate(R.layout.config, null);
        View cnpj = config.findViewById(R.id.edtCnpj);
        ((ViewGroup) cnpj.getParent()).removeView(cnpj);
        try {
            ConfigBinding.bind(config);
            fail("bind accepted a layout without edtCnpj");
        } catch (NullPointerException e) {
            // The message gives the resource name in package:id/name form.
            assertEquals("Missing required view with ID: com.syvelia.wagerestaurante:id/edtCnpj", e.getMessage());
        }
    }
}
