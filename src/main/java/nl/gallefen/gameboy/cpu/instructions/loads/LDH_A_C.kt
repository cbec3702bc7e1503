/*
 * Loads A from address 0xFF00 plus C in one step, on the second of two 4-cycle ticks.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LDH_A_C(
    registers: Registers,
    mmu: Mmu
) : Instruction(registers, mmu) {

    override val totalCycles = 8

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }
            4 -> {
                // C is added to 0xFF00 to form the address, so C=0x44 reads from 0xFF44.
                registers.a = mmu.readByte(registers.c + 0xFF00)
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }
}
