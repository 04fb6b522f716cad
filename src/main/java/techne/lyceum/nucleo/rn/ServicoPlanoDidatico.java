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
	public boolean verificarSeResumoPlanoDidaticoPedagogicoPodeSerAlterado(String coddisciplina);
	
	/**
	 * Replaces the plan summary of one discipline in one class, year and term.
	 */
	public void alterarResumoDoPlanoDidatico (String disciplina, String turma, Short ano, Byte semestre, DataMap resumo);
	
	/**
	 * Replaces one numbered topic of that class plan.
	 */
	public void alterarTopicoDoPlano (String disciplina, String turma, Short ano, Byte semestre, String numero, DataMap topico);
}
