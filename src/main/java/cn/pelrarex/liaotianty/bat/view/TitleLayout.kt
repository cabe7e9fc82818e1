/*
 * Builds its three white text views in code and adds them in the order back, title, right, which
 * makes the right text child 2. The title gets zero width and weight 1, so it fills the space
 * between the side texts and is centered within it.
 */
package cn.pelrarex.liaotianty.bat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A title bar: a back text on the left, the title in the middle and an optional right text.
 */
class TitleLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val backTextView = createTextView("返回")
    val titleTextView = createTextView("")
    private val rightTextView = createTextView("")

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(backTextView)
        titleTextView.gravity = Gravity.CENTER
        titleTextView.textSize = 18f
        addView(titleTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTextView)
    }

    /**
     * Runs during property initialization, before init, for each of the three views. The padding
     * values are pixels, not dp.
     */
    private fun createTextView(text: String) = TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setPadding(24, 0, 24, 0)
    }

    fun setRightText(text: String) {
        rightTextView.text = text
    }

    /**
     * Only the right text gets its listener here; the back text's listener is set by callers
     * through backTextView.
     */
    fun setRightTextClickListener(listener: View.OnClickListener) {
        rightTextView.setOnClickListener(listener)
    }
}
