/*
 * Declares fetches of online agreement options as OpcoesAcordoTD, either per student by person and
 * student code, or by option number.
 */
package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.td.OpcoesAcordoTD;

public interface ServicoOpcoesAcordo {

	OpcoesAcordoTD consultarOpcoesAcordoOnlineParaAluno(Long codPessoa, String codAluno);
	
	OpcoesAcordoTD buscarOpcoesAcordoOnlineParaAluno(Long codPessoa, String codAluno);

	OpcoesAcordoTD opcoesDoAcordoOnline(Long opcao);

}
