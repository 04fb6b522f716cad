/*
 * Serves empresa searches as the Spring bean empresaON by forwarding each call unchanged.
 * listarEmpresas goes to ServicoEmpresa and the other three methods go to ServicoEmpresaDAO.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoEmpresa;
import techne.lyceum.nucleo.rn.ServicoEmpresaDAO;
import techne.lyceum.nucleo.tabela.Ly_empresa;

@Service("empresaON")
public class EmpresaONImpl implements EmpresaON
{
	@Autowired private ServicoEmpresa servicoEmpresa;
	@Autowired private ServicoEmpresaDAO servicoEmpresaDAO;
	
	@Override
	public List<DataMap> listarEmpresas(String codEmpresa, String razaoSocialOuCNPJ, Long pessoa)
	{
		return servicoEmpresa.listarEmpresas(codEmpresa, razaoSocialOuCNPJ, pessoa);
	}

	/**
	 * Looks up by the same code as obterEmpresaPeloCodigo below but returns the Ly_empresa entity,
	 * whereas that method returns a DataMap built by the delegate.
	 */
	@Override
	public Ly_empresa obterEmpresa(String empresa)
	{
		return servicoEmpresaDAO.obter(empresa);
	}

	@Override
	public List<DataMap> listarEmpresaPorPessoa(String empresa, String razaoSocial, Long pessoa)
	{
		return servicoEmpresaDAO.listarEmpresaPorPessoa(empresa, razaoSocial, pessoa);
	}

	@Override
	public DataMap obterEmpresaPeloCodigo(String codEmpresa)
	{
		return servicoEmpresaDAO.obterEmpresaPeloCodigo(codEmpresa);
	}
}
