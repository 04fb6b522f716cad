package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_controle_caixa;

/**
 *Classe de serviço para controle a usuário caixa
 * 
 */
public interface ServicoControleCaixaDAO
		extends
			IServicoDAO<Ly_controle_caixa> {
	
	/**
	 * Método para verificar se o usuario em questão está 'ok' para fechamento de caixa.
	 * @param usuario  usuário solicitante da operação.
	 */
	void verificaFechamentoDeCaixa(String usuario);
	
	/**
	 * Método para verificar se o usuario em questão está 'ok' para abertura de caixa.
	 * @param usuario  usuário solicitante da operação.
	 */
	void verificaAberturaDeCaixa(String usuario);
	
	/**
	 * Método para validar se existe abertura e fechamento correto.
	 * @param usuario  usuário solicitante da operação.
	 */
    void validaAberturaFechamentoCaixaCorreto(final String usuario);
    
    
    /**
     * Método para listar controle de caixa.
     * @param usuario  usuário solicitante da operação.
     * @param dataInicio data de inicio para a consulta.
     * @param dataFim data de fim para a consulta.
     */
    List<Ly_controle_caixa> listarControleCaixa(String usuario, Date dataInicio, Date dataFim);
    
    
    /**
     * Método para verificar se existe um listar controle de caixa em aberto por usuário logado.
     * @param usuario  usuário solicitante da operação.
     */
    Boolean verificaSeExisteControleCaixaAbertoParaUsuario(String usuario);
    
    
    /**
     * Método para obter listar controle de caixa.
     * @param usuario  usuário solicitante da operação.
     */
    Ly_controle_caixa obterControleCaixaEmAbertoUsuario(String usuario);
    
    
    
    /**
     * Método para verificar se o usuário em questão tem um caixa aberto.
     * @param usuario  usuário solicitante da operação.
     */
    void validaCaixa(String usuario);

}
