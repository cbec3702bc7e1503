package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.RegisterID
import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Substract from A data in [register] and store the result in A.
 */
class SUB_A_r(registers : Registers, mmu : Mmu, private val register: Int) : SUB(registers, mmu) {
    /**
     * One 4-cycle step: the register is read and subtracted from A in a single tick.
     */
    override val totalCycles = 4

    override fun tick() {
        when(currentCycle) {
            0 -> {
                // Source is chosen by the RegisterID ordinal; any ordinal other than A–L throws.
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
                // With register A, value equals A, so the result is 0 with Z set.
                super.sub(value)

                // Advancing to 4 means a second tick falls into the else branch and throws.
                currentCycle += 4
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
    }
}
