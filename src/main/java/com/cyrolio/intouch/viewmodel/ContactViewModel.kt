/*
 * Keeps four editable strings, each initially empty, across configuration changes.
 */
package com.cyrolio.intouch.viewmodel

import androidx.lifecycle.ViewModel

class ContactViewModel : ViewModel() {

    var name = ""
    var email = ""
    var subject = ""
    var message = ""

}
