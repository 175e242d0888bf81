/*
 * Types into one of the kJ and kcal fields, checks that the other field updates, and checks that
 * input which does not parse as a number clears it.
 */
package com.mimerio.more

import com.mimerio.TestApp
import android.widget.EditText
import com.mimerio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** kJ and kcal convert both ways. */
@RunWith(RobolectricTestRunner::class)
class KJCalculatorTest {

    @Test
    fun convertsBothWaysAndClearsOnNonNumbers() {
        val calc = MoreTab.view(MoreTab.screen(MoreTab.open(TestApp.member()), "kJ to kcal Calculator"))
        val kj = calc.findViewById<EditText>(R.id.etKJ)!!
        val kcal = calc.findViewById<EditText>(R.id.etKcal)!!

        kj.setText("1000")
        // 1000 / 4.184 is 239.0057, shown as 239.006.
        assertEquals("239.006", kcal.text.toString())
        kcal.setText("100")
        // 100 / 0.239006 is 418.399538, not 418.4, so the reverse result matches dividing by the
        // rounded factor.
        assertEquals("418.399538", kj.text.toString())
        // A lone dot is not a number, so kJ is emptied.
        kcal.setText(".")
        assertEquals("", kj.text.toString())
    }
}
