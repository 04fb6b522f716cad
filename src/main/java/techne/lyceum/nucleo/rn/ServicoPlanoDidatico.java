package techne.lyceum.nucleo.rn;

import techne.data.DataMap;

public interface ServicoPlanoDidatico {
	
	/**
	 * Obtém resumo do plano didático-pedagógico de uma disciplina na turma.
	 */
	public DataMap obterResumoDoPlanoDidaticoPedagogico(String coddisciplina, String turma, Short ano, Byte semestre);
	
	/**
	 * Verifica se o plano pedagógico da disciplina está autorizado para ser alterado por turma.
	 */
	public boolean verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(String codDisciplina);
	
	/**
	 * Replaces the plan summary of one discipline in one class, year and term.
	 */
	public void alterarResumoDoPlanoDidatico (String codDisciplina, String codTurma, Short ano, Byte semestre, DataMap dadosResumo);
	
	/**
	 * Replaces one numbered topic of that class plan.
	 */
	public void alterarTopicoDoPlano (String codDisciplina, String codTurma, Short ano, Byte semestre, String aula, DataMap dadosTopicoDoPlano);
}
