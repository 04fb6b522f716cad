package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_empresa;

/**
 * Contract for company lookups. A company can be fetched by code either as the Ly_empresa entity
 * or as a DataMap of basic fields.
 */
public interface EmpresaON
{
	/* Listagem de empresas por codigo, razão social ou CNPJ */
	List<DataMap> listarEmpresas(String codEmpresa, String razaoSocialOuCNPJ, Long pessoa);
	
	/**
	 * Obtém empresa pelo codigo
	 * essa listagem retorna a entidade Ly_empresa */
	Ly_empresa obterEmpresa(String empresa);
	
	/** Listagem de empresas por pessoa */
	List<DataMap> listarEmpresaPorPessoa(String empresa, String razaoSocial, Long pessoa);

	/**
	 * Obtém empresa pelo codigo
	 * essa listagem retorna um DataMap contendo dados básicos da empresa em questao */
	DataMap obterEmpresaPeloCodigo(String codEmpresa);
	
}
