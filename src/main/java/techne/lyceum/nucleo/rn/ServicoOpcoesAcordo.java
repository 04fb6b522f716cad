package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.td.OpcoesAcordoTD;

public interface ServicoOpcoesAcordo {

	OpcoesAcordoTD consultarOpcoesAcordoOnlineParaAluno(Long aluno, String opcao);
	
	OpcoesAcordoTD buscarOpcoesAcordoOnlineParaAluno(Long aluno, String opcao);

	OpcoesAcordoTD opcoesDoAcordoOnline(Long aluno);

}
