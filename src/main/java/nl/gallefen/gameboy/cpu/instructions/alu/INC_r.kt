/*
 * Executes an 8-bit increment of one of registers A, B, C, D, E, H or L in a single 4-cycle tick.
 * The register is picked by the ordinal passed in. Its old contents are kept in value and handed
 * to the inherited inc. The zero flag is taken from the register after the increment.
 */
package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.RegisterID
import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Increments data in [register] (8 bits)
 */
class INC_r(registers : Registers, mmu : Mmu, private val register: Int) : INC(registers, mmu) {
    override val totalCycles = 4
    /**
     * Only cycle 0 is valid, and that step adds the 4 cycles itself, so calling tick again throws.
     */
    override fun tick() {
        when(currentCycle) {
            0 -> {
                // Z is set when the chosen register reads zero after ++. An unknown ordinal throws
                // before any register or flag changes.
                registers.zFlag = when(register) {
                    RegisterID.A.ordinal -> {
                        value = registers.a
                        registers.a++
                        registers.a == 0
                    }
                    RegisterID.B.ordinal -> {
                        value = registers.b
                        registers.b++
                        registers.b == 0
                    }
                    RegisterID.C.ordinal -> {
                        value = registers.c
                        registers.c++
                        registers.c == 0
                    }
                    RegisterID.D.ordinal -> {
                        value = registers.d
                        registers.d++
                        registers.d == 0
                    }
                    RegisterID.E.ordinal -> {
                        value = registers.e
                        registers.e++
                        registers.e == 0
                    }
                    RegisterID.H.ordinal -> {
                        value = registers.h
                        registers.h++
                        registers.h == 0
                    }
                    RegisterID.L.ordinal -> {
                        value = registers.l
                        registers.l++
                        registers.l == 0
                    }
                    else -> throw Exception("Invalid register: $register")
                }
                // Receives the contents from before the increment, e.g. 0x0F when B went up from
                // 0x0F.
                super.inc(value)

                currentCycle += 4
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
    }
}
