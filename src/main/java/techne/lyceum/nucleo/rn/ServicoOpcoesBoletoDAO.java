package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;

/**
 * Boleto options are keyed by faculty, course, bank and carteira. The bank, agency and account
 * lookups narrow each other in that order.
 */
public interface ServicoOpcoesBoletoDAO extends IServicoDAO<Ly_opcoes_boleto> {

	public List<DataMap> listarBancosBoletoSearch(String banco);
	
	public DataMap getBancosBoletoSearch(String banco);
	
	public List<DataMap> listarAgenciaBoleto(String faculdade, String banco, Short sequencia);
	
	public List<DataMap> listarAgenciasBoletoSearch(String banco, Short sequencia);
	
	public DataMap getAgenciasBoletoSearch(String banco, Short sequencia);
		
	public List<DataMap> listarContaBancariaBoleto(String faculdade, String banco, Short sequencia, String agencia);
	
	public List<DataMap> listarContasBoletoSearch(String banco, String agencia, Short sequencia);
	
	public DataMap getContaBoletoSearch(String banco, String agencia, Short sequencia);
	
	public List<Ly_opcoes_boleto> obterDadosBoleto(Short sequencia, String faculdade, String curso);

	public List<Ly_opcoes_boleto> listarOpcoesBoleto(String banco, String faculdade, String curso, String codigoBoleto);

	public List<DataMap> listarBancosBoleto(String faculdade, String curso);

	public List<DataMap> listarCarteirasBoleto(String faculdade, String curso, String banco);

	public Ly_opcoes_boleto obterOpcoesBoleto(String faculdade, String curso, String banco, String carteira);

	/**
	 * This overload fetches by id instead of by the faculty, course, bank and carteira
	 * combination.
	 */
	public Ly_opcoes_boleto obterOpcoesBoleto(Long id);
}
