/*
 * Declares lookups of option settings, returned as the Opcoes model or the Ly_opcoes row. They are
 * keyed by faculty and course, by student, by course, or by discipline, class, year and semester,
 * plus one flag query.
 */
package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes;

public interface ServicoOpcoes {
	public Opcoes obtemOpcoes(String idFaculdade, String idCurso); 
	
	public Opcoes obtemOpcoesAluno(String idAluno); 

	public Opcoes obtemOpcoesCurso(String codCurso);

	public Opcoes obtemOpcoes(String codDisciplina, String codTurma, Short ano, Byte semestre);

	public Ly_opcoes obterOpcoesAluno(String idAluno);

	public Ly_opcoes obterOpcoes(String idFaculdade, String idCurso);

	public Boolean verificaSeFinalizaCancelados();

	public Ly_opcoes obterOpcoes();
}
