package nl.gallefen.gameboy.cpu

/**
 * Register ids; instructions take the ordinal as their `register: Int`.
 */
enum class RegisterID {
    A, B, C, D, E, H, L, BC, DE, HL, SP
}
