/*
 * Read-only shift queries run directly through the injected Repositorio: an existence check by
 * code, a list of shifts optionally limited to those used by a course's curricula, and a
 * description lookup. Each method builds SQL with named parameters and hands it to the repository,
 * so setRepositorio must have run before any call.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@Service("servicoTurno")
public class ServicoTurnoImpl implements ServicoTurno
{
	/**
	 * Repositorio para acesso ao banco de dados.
	 */
	private Repositorio repositorio;

	@Autowired
	public void setRepositorio(Repositorio repositorio)
	{
		this.repositorio = repositorio;
	}

	public Boolean verificarExisteTurno(String codTurno)
	{
		// The code is checked as a required field before any query is built.
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");

		Boolean existeTurno = false;
		
		DataMap parametros = new DataMap();
		parametros.put("codTurno", codTurno);
		
		String consultaSQL = " SELECT 1 AS existe FROM LY_TURNO  WHERE TURNO = :codTurno";
		DataMap turno = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);	
		
		// A null or empty result leaves the answer false; any returned row means a LY_TURNO with
		// that code exists.
		if (!Validacoes.ehNullOuVazio(turno))
		{
			existeTurno = true;
		}
		
		return existeTurno;
	}
	
	public List<DataMap> listarTurnos(String codCurso)
	{
		String consulta = "SELECT "
				          + "   t.TURNO as turno, "
            		      + "   t.MNEMONICO as mnemonico, "
            		      + "   t.DESCRICAO as descricao, "
            		      + "   t.TURNO+' - '+t.DESCRICAO as turno_descricao "
            		      + "FROM LY_TURNO t ";

		Map<String, Object> params = new HashMap<String, Object>();

		// Without a course every shift is listed; with one, e.g. course 'ADM', only shifts
		// appearing in at least one LY_CURRICULO row for 'ADM' are kept.
		if(!Validacoes.ehNullOuVazio(codCurso)) 
		{
			consulta += "WHERE EXISTS (SELECT 1 FROM LY_CURRICULO curr WHERE curr.TURNO = t.TURNO AND curr.CURSO = :codCurso) ";
			params.put("codCurso", codCurso);
		}

		consulta += "ORDER BY t.TURNO ";
		
		return repositorio.buscarSqlMap(consulta, params);
	}
	
	public String obterDescricaoDoTurno(String codTurno)
	{
		// A blank code short-circuits to null without querying, the same answer as a code with no
		// row.
		if (Validacoes.ehNullOuVazio(codTurno))
		{
			return null;
		}
		
		String consulta = "SELECT DESCRICAO FROM LY_TURNO WHERE TURNO = :codTurno ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codTurno", codTurno);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		return (itemMap == null) ? null : itemMap.getString("DESCRICAO");
	}
}
