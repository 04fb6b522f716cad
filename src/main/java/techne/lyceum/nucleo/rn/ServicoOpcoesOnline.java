package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.modelo.OpcoesOnline;

/**
 * Serviço de opções online
 */
public interface ServicoOpcoesOnline {
	
	/**
	 * 
	 * <b>obterOpcoesOnline</b><br>
	 * <p>Obtém as opções para o lyceum online.</p>
	 *
	 * @return Opções online.
	 */
	OpcoesOnline obterOpcoesOnline();
	
	/**
	 * <b>alterarSenhaMestre</b><br>
	 * <p>Alterar a senha mestre.</p>
	 * 
	 * @param senhaMestre Senha mestre
	 */
	void alterarSenhaMestre(final String senhaMestre);
	
	/**
	 * <b>alterarSenhaMestreVisualizacao</b><br>
	 * <p>Alterar a senha mestre do modo de visualização.</p>
	 * 
	 * @param senhaMestreVisualizacao Senha mestre de visualização
	 */
	void alterarSenhaMestreVisualizacao(final String senhaMestreVisualizacao);
}
