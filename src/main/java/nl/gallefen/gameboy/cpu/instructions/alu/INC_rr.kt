/*
 * Increments the 16-bit pair BC, DE or HL, or the stack pointer, over two 4-cycle ticks totalling
 * 8. The first tick only spends time and the second does the increment. No flags are touched here.
 */
package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.RegisterID
import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

/**
 * Increments data in [register] (16 bits)
 */
class INC_rr(registers : Registers, mmu : Mmu, private val register: Int) : Instruction(registers, mmu) {
    override val totalCycles = 8
    override fun tick() {
        when(currentCycle) {
            0 -> {
            }
            4 -> {
                // SP goes through incSP() rather than ++. An unknown ordinal only throws at cycle
                // 4, after the idle first tick.
                when(register) {
                    RegisterID.BC.ordinal -> {
                        registers.BC++
                    }
                    RegisterID.DE.ordinal -> {
                        registers.DE++
                    }
                    RegisterID.HL.ordinal -> {
                        registers.HL++
                    }
                    RegisterID.SP.ordinal -> {
                        registers.incSP()
                    }
                    else -> throw Exception("Invalid register: $register")
                }
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }

        currentCycle += 4
    }
}
