package com.cyrolio.intouch

interface OnBackPressedListener {
    /** Returns true when the press was handled. */
    fun onBackPressed(): Boolean
}
