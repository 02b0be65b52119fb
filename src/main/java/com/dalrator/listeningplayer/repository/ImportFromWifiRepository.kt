/*
 * Finds the device's IPv4 address for Wi‑Fi import and passes import requests on to
 * MediaRepository. The interfaces it checks depend on the current networkState. `ipAddress` is
 * recomputed on every read by scanning the system's network interfaces. It is null if the state is
 * neither WIFI nor MOBILE, or if no named interface has a usable address.
 */
package com.dalrator.listeningplayer.repository

import com.prilania.architecture.core.BaseRepository
import com.prilania.tools.initializer.NetworkState
import com.prilania.tools.initializer.networkState
import java.net.Inet4Address
import java.net.NetworkInterface
import javax.inject.Inject

class ImportFromWifiRepository @Inject constructor(): BaseRepository() {
    @Inject
    lateinit var mediaRepository: MediaRepository

    val ipAddress: String?
        get() {
            var ip: String? = null
            when(networkState) {
                NetworkState.WIFI -> {
                    // On Wi‑Fi, wlan1 is checked only when wlan0 yields no address.
                    ip = getInet4AddressByType("wlan0")
                    ip ?: let {
                        ip = getInet4AddressByType("wlan1")
                    }
                }
                NetworkState.MOBILE -> {
                    // In the mobile state, eth0 is checked first and eth1 only as a fallback.
                    ip = getInet4AddressByType("eth0")
                    ip ?: let {
                        ip = getInet4AddressByType("eth1")
                    }
                }
                else -> {
                }
            }
            return ip
        }

    /**
     * Returns the first non-loopback IPv4 address of an interface whose name matches exactly. IPv6
     * addresses are skipped. If a matching interface has no usable address, the scan moves on and
     * may return null.
     */
    private fun getInet4AddressByType(networkInterfaceName: String): String? {
        val interfaces = NetworkInterface.getNetworkInterfaces()
        while (interfaces.hasMoreElements()) {
            val networkInterface = interfaces.nextElement()
            if (networkInterface.name == networkInterfaceName) {
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (address !is Inet4Address) continue
                    if (address.isLoopbackAddress) continue
                    return address.hostAddress
                }
            }
        }
        return null
    }

    /**
     * The arguments are forwarded unchanged. Entries in srtPaths and the folderId itself may be
     * null.
     */
    suspend fun import(mediaPaths: List<String>, srtPaths: List<String?>, folderId: String?) {
        mediaRepository.importByMediaPath(mediaPaths, srtPaths, folderId)
    }
}
