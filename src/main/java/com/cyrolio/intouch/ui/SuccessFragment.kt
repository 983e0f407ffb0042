/*
 * Plays a success screen: the fragment enters through a container-transform shared-element
 * transition, and when that ends a check icon animates while the title and subtitle fade in and
 * rise. The listener is registered in onCreate but reads binding, which exists only between
 * onCreateView and onDestroyView. The ?. calls make the end callback do nothing once the view is
 * gone.
 */
package com.cyrolio.intouch.ui

import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.Transition
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.cyrolio.intouch.R
import com.cyrolio.intouch.databinding.FragmentSuccessBinding
import com.google.android.material.transition.MaterialContainerTransform

class SuccessFragment : Fragment() {
    private var binding: FragmentSuccessBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val materialContainerTransform = MaterialContainerTransform()
        // The transform is drawn over the nav host view and lasts 750 ms.
        materialContainerTransform.setDrawingViewId(R.id.nav_host_fragment)
        materialContainerTransform.setDuration(750)
        // A transparent scrim leaves the content underneath undimmed during the transform.
        materialContainerTransform.setScrimColor(Color.TRANSPARENT)
        materialContainerTransform.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                binding?.ivSuccess?.run {
                    // The animated check is set only now, so it starts after the transform; API 21
                    // and up get the platform AnimatedVectorDrawable, older versions the compat
                    // class.
                    setBackgroundResource(R.drawable.ic_check_anim)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        (background as AnimatedVectorDrawable).start()
                    } else {
                        (background as AnimatedVectorDrawableCompat).start()
                    }
                }
                binding?.tvSuccessTitle?.run {
                    // Each text starts invisible at alpha 0, then takes 500 ms to reach full
                    // opacity while moving up 100 pixels.
                    alpha = 0F
                    isVisible = true
                    animate()
                        .alpha(1F)
                        .translationY(-100f)
                        .setDuration(500)
                }
                binding?.tvSuccessSubtitle?.run {
                    alpha = 0F
                    isVisible = true
                    animate()
                        .alpha(1F)
                        .translationY(-100f)
                        .setDuration(500)
                }
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
        // As the shared-element enter transition, it runs only when navigation supplies a shared
        // element.
        sharedElementEnterTransition = materialContainerTransform
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuccessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the transition listener finds null and skips the destroyed view.
        binding = null
    }

}
