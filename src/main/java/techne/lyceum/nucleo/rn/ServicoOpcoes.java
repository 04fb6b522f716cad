package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes;

public interface ServicoOpcoes {
	public Opcoes obtemOpcoes(String unidadeEnsino, String curso); 
	
	public Opcoes obtemOpcoesAluno(String aluno); 

	public Opcoes obtemOpcoesCurso(String curso);

	public Opcoes obtemOpcoes(String unidadeEnsino, String curso, Short anoLetivo, Byte periLetivo);

	public Ly_opcoes obterOpcoesAluno(String aluno);

	public Ly_opcoes obterOpcoes(String painel, String opcao);

	public Boolean verificaSeFinalizaCancelados();

	public Ly_opcoes obterOpcoes();
}
