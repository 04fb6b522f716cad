/*
 * Spring service for Hd_padaces rows, with a validation hook that accepts every operation. Both
 * listar variants read the whole table ordered by code through the inherited repository.
 * listarPadraoAcesso adds optional filters on code and name and runs them through the injected
 * Repositorio.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoPadacesDAOBase;
import techne.hades.nucleo.tabela.Hd_padaces;
import techne.lyceum.util.Validacoes;

@Service("ServicoPadacesDAO")
public class ServicoPadacesDAOImpl extends ServicoPadacesDAOBase implements ServicoPadacesDAO
{

	@Autowired
	private Repositorio repositorio;
	
	@Override
	protected void validarOperacao(Hd_padaces entidadeVelha, Hd_padaces entidadeNova,
			OperacaoDAO operacao)
	{

	}
	
    @Override
    public List<Hd_padaces> listar(QueryAttributes queryAttributes)
    {
       final String sql = "SELECT * from Hd_padaces order by padaces ";
       return this.getRepositorio().buscarSQLDTO(sql, null, Hd_padaces.class, queryAttributes);
    }

	@Override
	public List<DataMap> listarPadraoAcesso(String padrao, String nome)
	{
		DataMap param = new DataMap();
		// WHERE 1=1 lets each optional filter be appended with AND whatever else is set; with
		// neither argument given, the query returns every row.
		String sql = " SELECT PADACES, NOME FROM HD_PADACES WHERE 1=1";
		
		if(!Validacoes.ehNullOuVazio(padrao)){
			param.put("padrao", padrao);
			sql += " AND PADACES = :padrao ";
		}
		
		if(!Validacoes.ehNullOuVazio(nome)){
			// The name matches anywhere in the column: nome abc becomes %abc%.
			param.put("nome", new StringBuilder("%").append(nome).append("%").toString());
			sql += " AND NOME LIKE :nome ";
		}
		
		return repositorio.buscarSqlMap(sql, param);
	}

	@Override
	public List<Hd_padaces> listar()
	{
		return this.getRepositorio().buscarSQLDTO("SELECT * FROM HD_PADACES ORDER BY PADACES", null, Hd_padaces.class);
	}
}
