/*
 * Answers municipality lookups with SQL run on the injected Repositorio field rather than on
 * getRepositorio(). It returns a list of federal units and two filtered listings of HD_MUNICIPIO.
 * Each listing starts from where 1 = 1 and adds a clause only for non-empty arguments, so passing
 * no filters returns every municipality, subject to the QueryAttributes.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoMunicipioDAOBase;
import techne.hades.nucleo.tabela.Hd_municipio;
import techne.lyceum.util.Validacoes;

@Service("ServicoMunicipioDAO")
public class ServicoMunicipioDAOImpl extends ServicoMunicipioDAOBase implements ServicoMunicipioDAO 
{
	@Autowired
	Repositorio repositorio;
	
	public ServicoMunicipioDAOImpl() 
	{
		super();
	}
	
	@Override
	protected void validarOperacao(Hd_municipio entidadeVelha, Hd_municipio entidadeNova, OperacaoDAO operacao) {}

	@Override
	public List<DataMap> listarUnidadesFederais() 
	{
		// Each row gives the code as sigla and, as nome, a label that joins the code and the name
		// with " - ".
		String sql = "SELECT SIGLA AS sigla, SIGLA + ' - ' + NOME AS nome FROM UF";
		return repositorio.buscarSqlMap(sql);
	}

	@Override
	public List<DataMap> listarMunicipios(String municipio, String uf, QueryAttributes queryAttr) 
	{
		String sql = "SELECT * \n FROM HD_MUNICIPIO \n";
		sql += " WHERE 1 = 1 \n";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(municipio))
		{
			sql += " AND NOME LIKE :municipio ";
			// This is a prefix match: municipio "Sao" becomes Sao%, which matches names that start
			// with it.
			params.put("municipio", municipio+"%");
		}
		if(!Validacoes.ehNullOuVazio(uf))
		{
			sql += " AND UF = :uf";
			params.put("uf", uf);
		}
		// No ORDER BY is added, so the row order is left to the database.
		return repositorio.buscarSqlMap(sql, params,queryAttr);
	}

	@Override
	public List<DataMap> listarMunicipiosPorCodigo(String municipio, QueryAttributes queryAttr) {
		String sql = "SELECT * \n FROM HD_MUNICIPIO \n";
		sql += " WHERE 1 = 1 \n";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(municipio))
		{
			sql += " AND municipio = :municipio ";
			params.put("municipio", municipio);
		}
		return repositorio.buscarSqlMap(sql, params,queryAttr);
	}	
}
