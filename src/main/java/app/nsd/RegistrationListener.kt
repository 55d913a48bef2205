package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/** A registration listener that calls [onChange] whenever the registration changes. */
class RegistrationListener(private val onChange: () -> Unit) : NsdManager.RegistrationListener {
    override fun onServiceRegistered(info: NsdServiceInfo) = onChange()

    override fun onRegistrationFailed(info: NsdServiceInfo, errorCode: Int) = onChange()

    override fun onServiceUnregistered(info: NsdServiceInfo) = onChange()

    override fun onUnregistrationFailed(info: NsdServiceInfo, errorCode: Int) = onChange()
}
