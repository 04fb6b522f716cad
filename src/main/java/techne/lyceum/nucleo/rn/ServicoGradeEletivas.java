/*
 * Declares one lookup that returns a String for an elective grade entry, keyed by course, shift,
 * curriculum and discipline codes.
 */
package techne.lyceum.nucleo.rn;

public interface ServicoGradeEletivas {
	
	String obterGradeEletivasCurriculo(String codCurso, String codTurno, String codCurriculo, String codDisciplina);
}
