/*
 * Declares the boleto option service over Ly_opcoes_boleto. Lookups narrow step by step: banks,
 * then agencies within a bank, then accounts within an agency, then carteiras within an account.
 * Each step takes the codes chosen in the earlier steps. The bank code is a Short in some methods
 * and a String in others. Full option records can be fetched by their four key fields or by
 * numeric id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;

public interface ServicoOpcoesBoletoDAO extends IServicoDAO<Ly_opcoes_boleto> {

	public List<DataMap> listarBancosBoletoSearch(String nomeBanco);
	
	public DataMap getBancosBoletoSearch(String banco);
	
	public List<DataMap> listarAgenciaBoleto(String agencia, String nomeAgencia, Short banco);
	
	public List<DataMap> listarAgenciasBoletoSearch(String nomeAgencia, Short banco);
	
	public DataMap getAgenciasBoletoSearch(String agencia, Short banco);
		
	public List<DataMap> listarContaBancariaBoleto(String contaBanco, String titular, Short banco, String agencia);
	
	public List<DataMap> listarContasBoletoSearch(String titular, String agencia, Short banco);
	
	public DataMap getContaBoletoSearch(String contaBancaria, String agencia, Short banco);
	
	public List<Ly_opcoes_boleto> obterDadosBoleto(Short banco, String agencia, String contaBanco);

	public List<Ly_opcoes_boleto> listarOpcoesBoleto(String banco, String agencia, String conta, String carteira);

	public List<DataMap> listarBancosBoleto(String banco, String nomeBanco);

	public List<DataMap> listarCarteirasBoleto(String banco, String agencia, String conta);

	/**
	 * Both obterOpcoesBoleto overloads return a single record, one located by bank, agency,
	 * account and carteira, the other by id.
	 */
	public Ly_opcoes_boleto obterOpcoesBoleto(String banco, String agencia, String conta, String carteira);

	public Ly_opcoes_boleto obterOpcoesBoleto(Long id);
}
