/*
 * Loads A from the byte addressed by BC, DE or HL on the second of two 4-cycle ticks. The register
 * is chosen by a number given at construction.
 */
package nl.gallefen.gameboy.cpu.instructions.loads

import nl.gallefen.gameboy.cpu.RegisterID
import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

class LD_A_rr(
    registers: Registers,
    mmu: Mmu,
    private val register: Int
) : Instruction(registers, mmu) {

    override val totalCycles = 8

    override fun tick() {
        when (currentCycle) {
            0 -> {
            }
            4 -> {
                val address = when (register) {
                    RegisterID.BC.ordinal -> registers.BC
                    RegisterID.DE.ordinal -> registers.DE
                    RegisterID.HL.ordinal -> registers.HL
                    else -> throw Exception("Invalid register: $register")
                }
                registers.a = mmu.readByte(address)
            }
            else -> throw IllegalStateException("Invalid cycle count: $currentCycle")
        }
        currentCycle += 4
    }

}
