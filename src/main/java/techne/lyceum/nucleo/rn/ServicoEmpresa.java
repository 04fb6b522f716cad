/*
 * Lookups on companies: two filtered listings, one of them paged, and fetching a single Ly_empresa
 * by CNPJ.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.td.PaginacaoTD;

public interface ServicoEmpresa {

	List<DataMap> listarEmpresas(String codEmpresa, String nomeEmpresa, String cnpj, PaginacaoTD paginacao);
	List<DataMap> listarEmpresas(String codEmpresa, String razaoCNPJ, Long pessoa);
	Ly_empresa obterEmpresaPorCNPJ(String cnpj);
}
