package nl.gallefen.gameboy

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.cpu.instructions.alu.OR_A_HL
import nl.gallefen.gameboy.cpu.instructions.alu.SUB_A_n
import nl.gallefen.gameboy.cpu.instructions.loads.LDI_HL_A
import nl.gallefen.gameboy.cpu.instructions.loads.LD_A_nn
import nl.gallefen.gameboy.cpu.instructions.loads.LD_SP_HL
import nl.gallefen.gameboy.memory.Mmu
import nl.gallefen.gameboy.utils.toHexString

/**
 * Takes the CPU's part for a few instructions: the opcode is fetched by moving PC past it, then the
 * instruction is ticked until its cycles are used.
 */
fun main() {
    val registers = Registers()
    val mmu = Mmu()

    // LD A,(0xC000); SUB A,0x0F; LDI (HL),A; OR A,(HL); LD SP,HL
    listOf(0xFA, 0x00, 0xC0, 0xD6, 0x0F, 0x22, 0xB6, 0xF9)
        .forEachIndexed { i, byte -> mmu.writeByte(0x0100 + i, byte) }
    mmu.writeByte(0xC000, 0x3C)
    mmu.writeByte(0xC011, 0x50)
    registers.PC = 0x0100
    registers.HL = 0xC010

    val program = listOf(
        "LD A,(nn)" to LD_A_nn(registers, mmu),
        "SUB A,n" to SUB_A_n(registers, mmu),
        "LDI (HL),A" to LDI_HL_A(registers, mmu),
        "OR A,(HL)" to OR_A_HL(registers, mmu),
        "LD SP,HL" to LD_SP_HL(registers, mmu)
    )
    for ((name, instruction) in program) {
        execute(registers, instruction)
        println(
            "%-10s A=%s HL=%s SP=%s PC=%s Z=%b N=%b H=%b C=%b".format(
                name, registers.a.toHexString(2), registers.HL.toHexString(), registers.SP.toHexString(),
                registers.PC.toHexString(), registers.zFlag, registers.nFlag, registers.hFlag, registers.cFlag
            )
        )
    }
}

private fun execute(registers: Registers, instruction: Instruction) {
    registers.PC++ // opcode fetch
    instruction.reset()
    while (instruction.currentCycle < instruction.totalCycles) {
        instruction.tick()
    }
}
