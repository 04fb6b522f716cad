package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.td.PaginacaoTD;

public interface ServicoEmpresa {

	/**
	 * The paged overload takes the CNPJ as text; the unpaged one takes it as a number.
	 */
	List<DataMap> listarEmpresas(String empresa, String nome, String cnpj, PaginacaoTD paginacao);
	List<DataMap> listarEmpresas(String flEmpresa, String flNome, Long flCnpj);
	Ly_empresa obterEmpresaPorCNPJ(String cnpj);
}
