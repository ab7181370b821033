package providers

import java.net.InetAddress
import okhttp3.Dns

/** Resolves the API host to the API_HOST_IP setting when it is set; other hosts by system DNS. */
class DnsResolver : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val ip = NetworkModuleHolder.hostIp.value
        if (ip.isNotEmpty() && hostname == NetworkModuleHolder.host.value) {
            return listOf(InetAddress.getByName(ip))
        }
        return Dns.SYSTEM.lookup(hostname)
    }
}
