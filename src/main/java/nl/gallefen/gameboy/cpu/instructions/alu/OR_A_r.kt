/*
 * Performs an OR of A with one of registers A to L in a single 4-cycle tick. It passes that
 * register's contents to the shared or(), which stores the result in A, sets Z from it and clears
 * N, H and C.
 */
package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.RegisterID
import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Take the logical or for each bit in A with register, and store result in A
 */
class OR_A_r(registers: Registers, mmu: Mmu, private val register: Int) : OR(registers, mmu) {
    override val totalCycles = 4

    override fun tick() {
        when(currentCycle) {
            0 -> {
                // E.g. A=0x0F and B=0xF0 give A=0xFF with Z clear. An OR with A itself leaves A
                // unchanged.
                value = when(register) {
                    RegisterID.A.ordinal -> registers.a
                    RegisterID.B.ordinal -> registers.b
                    RegisterID.C.ordinal -> registers.c
                    RegisterID.D.ordinal -> registers.d
                    RegisterID.E.ordinal -> registers.e
                    RegisterID.H.ordinal -> registers.h
                    RegisterID.L.ordinal -> registers.l
                    else -> throw Exception("Invalid register: $register")
                }
                super.or(value)

                currentCycle += 4
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
    }
}
