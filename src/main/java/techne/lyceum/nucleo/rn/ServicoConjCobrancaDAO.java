package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conj_cobranca;

/**
 * Interface para os todos os serviços relacionados à tabela {@link Ly_conj_cobranca}.
 */
public interface ServicoConjCobrancaDAO extends IServicoDAO<Ly_conj_cobranca>{

	/**
	 * Lista as cobranças atribuídas a um conjunto de cobrança.
	 * @param conj_cobranca O conjunto de cobranças.
	 * @return A lista de cobranças para o conjunto informado.
	 */
	public List<Ly_conj_cobranca> listar(String conj_cobranca);

	/**
	 * Visualiza o conjunto de cobrança.
	 * @return Conjunto de cobrança visualizado.
	 */
	public List<Ly_conj_cobranca> listarConjuntoDeCobrancas();

	/**
	 * Visualiza o conjunto cobranca destino.
	 * @param conj_cobranca O Conjunto Cobranca.
	 * @return O Conjunto Cobranca Destino.
	 */
	public List<Ly_conj_cobranca> listarConjDestino(String conj_cobranca);
	
	/**
	 * Transfere cobranças para o conjunto cobrança destino.
	 * @param transferencia O Array de cobranças.
	 * @param conj_antigo O Conjunto de Cobranças Origem.
	 * @param conj_novo O Conjunto de Cobranças Destino.
	 */
	public void transfCobrancas(Long[] transferencia, String conj_antigo, String conj_novo);

	/**
	 * Verifica se uma consulta SQL é válida.
	 * @param consulta A consulta SQL a ser verificada.
	 */
	public void verificarQuery(String consulta);
	
	/**
	 * Executa uma consulta SQL.
	 * @param consulta A consulta SQL a ser executada.
	 * @param conjunto O conjunto de cobrança para aplicar a consulta.
	 */
	public void executarQuery(String consulta, String conjunto);
}
