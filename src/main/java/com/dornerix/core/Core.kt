/*
 * Exposes the native core's functions as top-level Kotlin functions. Each one passes its arguments
 * unchanged to the static method of the same role in Airgap_coreKt and returns that method's
 * result.
 */
package com.dornerix.core

// The Kotlin files import the core's functions as top-level names; the binding itself is the Java class Airgap_coreKt.

fun activateApiUrl(): String = Airgap_coreKt.activateApiUrl()

fun deviceIdFor(raw: String): String = Airgap_coreKt.deviceIdFor(raw)

fun generatePin(): String = Airgap_coreKt.generatePin()

fun isSealedPayload(bytes: ByteArray): Boolean = Airgap_coreKt.isSealedPayload(bytes)

fun licenseKeyIn(text: String): String? = Airgap_coreKt.licenseKeyIn(text)

fun packFilePath(path: String, light: Boolean): FfiPack = Airgap_coreKt.packFilePath(path, light)

fun packFolderPath(path: String, light: Boolean): FfiPack = Airgap_coreKt.packFolderPath(path, light)

fun preflightForPack(pack: FfiPack): FfiEstimate = Airgap_coreKt.preflightForPack(pack)

/**
 * The UShort port is passed as a Short with the same 16 bits, so a port of 65535 reaches the
 * binding as -1.
 */
fun ticketPayload(name: String, ip: String, port: UShort, pin: String): String =
    Airgap_coreKt.ticketPayload_DZ5xr6s(name, ip, port.toShort(), pin)

fun verifyUnlock(code: String, device: String): FfiUnlock = Airgap_coreKt.verifyUnlock(code, device)
