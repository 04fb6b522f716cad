/*
 * Serves curriculum responsibility data with native SQL built on the inherited repository. Most
 * listings start from a base query and append one AND clause, with a matching named parameter, for
 * each filter that is not null or empty, so leaving a filter out widens the result.
 * replicaSecretarioCurso validates its required inputs, picks the target courses, checks each one
 * for the given curriculum in the given shift, and writes one LY_RESP_CURRICULO row per course
 * that passes.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoRespCurriculoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_resp_curriculo;

@Service("ServicoRespCurriculoDAO")
public class ServicoRespCurriculoDAOImpl extends ServicoRespCurriculoDAOBase implements ServicoRespCurriculoDAO {
	
	@Autowired
	private Repositorio repositorio;
	

	/**
	 * Saves go through with no extra rule.
	 */
	@Override
	protected void validarOperacao(Ly_resp_curriculo entidadeVelha, Ly_resp_curriculo entidadeNova, OperacaoDAO operacao) {
	}
	
	
	@Override
	public List<Ly_resp_curriculo> listaRespCurriculo(final Short ano, final Byte periodo, 
				final String curso, final String turno, final String curriculo, final Short serie){
		
		List<Ly_resp_curriculo> listar = new ArrayList<Ly_resp_curriculo>();
		
		// The comma join with LY_CURSO drops responsibility rows whose course has no row in
		// LY_CURSO and adds the course name as NOMECURSO. For example, with ano=2024 and
		// curso='ADM' and all else empty, only the ANO and RC.CURSO clauses are appended.
		StringBuilder querySQL = new StringBuilder(" SELECT ID_RESP_CURRICULO, ANO, PERIODO, RC.CURSO, TURNO, "
				+ " CURRICULO, SERIE, RC.NOME, FUNCAO, C.NOME AS NOMECURSO "
				+ " FROM LY_RESP_CURRICULO RC, LY_CURSO C "
				+ " WHERE RC.CURSO = C.CURSO " 
				+ "						");
		
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		if(!Validacoes.ehNullOuVazio(ano)){
			querySQL.append(" AND ANO =:ano ");
			params.put("ano", ano);
		}
		
		if(!Validacoes.ehNullOuVazio(periodo)){
			querySQL.append(" AND PERIODO =:periodo ");
			params.put("periodo", periodo);
		}
		
		if(!Validacoes.ehNullOuVazio(curso)){
			// RC is needed here because both joined tables have a CURSO column.
			querySQL.append(" AND RC.CURSO =:curso ");
			params.put("curso", curso);
		}
		
		if(!Validacoes.ehNullOuVazio(turno)){
			querySQL.append(" AND TURNO =:turno ");
			params.put("turno", turno);
		}
		
		if(!Validacoes.ehNullOuVazio(curriculo)){
			querySQL.append(" AND CURRICULO =:curriculo ");
			params.put("curriculo", curriculo);
		}
		
		if(!Validacoes.ehNullOuVazio(serie)){
			querySQL.append(" AND SERIE =:serie ");
			params.put("serie", serie);
		}
		
		// Rows are mapped onto Ly_resp_curriculo, and the empty list built above is replaced.
		listar = getRepositorio().buscarSQLDTO(querySQL.toString(), params, Ly_resp_curriculo.class);
		
		return listar;
	}
	
	@Override
	public List<DataMap> buscaCurso(final String codCurso, final String nomeCurso){
		// WHERE 1 = 1 lets every optional filter begin with AND, whichever ones are present.
		StringBuilder querySQL = new StringBuilder(" SELECT CURSO, NOME "
				+ " FROM VW_CURSO "
				+ " WHERE 1 = 1 ");
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codCurso)){
			querySQL.append(" AND CURSO = :curso ");
			params.put("curso", codCurso);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeCurso)){
			querySQL.append(" AND NOME LIKE :nomeCurso ");
			// Wrapping the name in % makes it a substring match: "Eng" becomes "%Eng%", which also
			// finds "Engenharia".
			params.put("nomeCurso", new StringBuilder("%").append(nomeCurso).append("%").toString());
		}
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(querySQL.toString(), params);
		
		return retorno;
	}
	
	
	@Override
	public List<DataMap> listaSerie(final String codCurso, final String codTurno, final String codCurriculo){
		// DISTINCT drops repeated SERIE and DESCRICAO pairs that would otherwise appear once per
		// course, shift or curriculum when those filters are left empty.
		StringBuilder querySQL = new StringBuilder(" SELECT DISTINCT SERIE, DESCRICAO "
				+ " FROM LY_SERIE "
				+ " WHERE 1 = 1");
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codCurso)){
			querySQL.append(" AND CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}
		
		if(!Validacoes.ehNullOuVazio(codTurno)){
			querySQL.append(" AND TURNO = :codTurno ");
			params.put("codTurno", codTurno);
		}
		
		if(!Validacoes.ehNullOuVazio(codCurriculo)){
			querySQL.append(" AND CURRICULO = :codCurriculo ");
			params.put("codCurriculo", codCurriculo);
		}
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(querySQL.toString(), params);
		
		return retorno;
		
	}
	
	@Override
	public List<DataMap> listaTurno(){
		String querySQL = " SELECT DISTINCT TURNO, DESCRICAO "
				+ "  FROM LY_TURNO                     "
				+ " ORDER BY TURNO ";
		
		// This overload takes no parameters, since the query has no filters.
		List<DataMap> retorno = getRepositorio().buscarSqlMap(querySQL);
		
		
		
		return retorno;
	}
	
	@Override
	public List<DataMap> listaCurriculo(final String codCurso, final String codTurno){
		StringBuilder querySQL = new StringBuilder(" SELECT DISTINCT CURRICULO "); 
		querySQL.append(" FROM LY_CURRICULO "); 
		querySQL.append(" WHERE 1 = 1"); 
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codCurso)){
			querySQL.append(" AND CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}
		
		if(!Validacoes.ehNullOuVazio(codTurno)){
			querySQL.append(" AND TURNO = :codTurno ");
			params.put("codTurno", codTurno);
		}
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(querySQL.toString(), params);
		
		return retorno;
	}
	
	
	@Override
	public List<DataMap> listaAnoLetivo(){
		// Newest year first.
		String querySQL = " SELECT DISTINCT ANO	"
				+ "     FROM LY_PERIODO_LETIVO  "
				+ " ORDER BY ANO DESC	 ";
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(querySQL);
		
		return retorno;
	}
	
	@Override
	public List<DataMap> listaPeriodoLetivo(final Long ano){
		
		List<DataMap> retorno = new ArrayList<DataMap>();
		
		// A null or empty year returns an empty list without querying.
		if(!Validacoes.ehNullOuVazio(ano)){
		
			StringBuilder querySQL = new StringBuilder(" SELECT DISTINCT PERIODO ");
			querySQL.append(" FROM LY_PERIODO_LETIVO ");
			querySQL.append(" WHERE 1 = 1");
			
			DataMap params = new DataMap();
			
			if(!Validacoes.ehNullOuVazio(ano)){
				querySQL.append(" AND ANO = :ano ");
				params.put("ano", ano);
			}
			
			// The ORDER BY has to come after every WHERE clause, so it is appended last.
			querySQL.append(" ORDER BY PERIODO ");
			
			retorno = getRepositorio().buscarSqlMap(querySQL.toString(), params);
	
		}
		
		return retorno;
		
	}
	
	@Override
	public void replicaSecretarioCurso(final DataMap dadosReplica){
		// Values are read from the map by these exact keys; curso and serie are not validated, so
		// either can be left empty.
		Short ano = dadosReplica.getShort("ano");
		Byte periodo = dadosReplica.getByte("periodo");
		String curso = dadosReplica.getString("curso");
		String turno = dadosReplica.getString("turno");
		String curriculo = dadosReplica.getString("curriculo");
		Short serie = dadosReplica.getShort("serie");
		String secretario = dadosReplica.getString("secretario");
		String funcao = dadosReplica.getString("funcao");
		
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(secretario, "Secretário do Curso");
		Validacoes.validarCampoObrigatorio(funcao, "Função do Secretário do Curso");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo");
		
		// With no curso given, no WHERE is added, and every course in VW_CURSO becomes a target.
		StringBuilder querySQL = new StringBuilder(" SELECT DISTINCT CURSO "
		    		+ "   FROM VW_CURSO "
		    		+ "        ");
		    Map<String, Object> parametros = new HashMap<String, Object>();
		    
		    if(!Validacoes.ehNullOuVazio(curso)){
		    	querySQL.append(" WHERE CURSO = :curso ");
		    	parametros.put("curso", curso);
		    }
		    
		    querySQL.append(" ORDER BY CURSO ");
		    
		    
		   List<DataMap> cursos = getRepositorio().buscarSqlMap(querySQL.toString(), parametros);
		   
		   
		   // Insere o secretário apenas nos cursos que possuem currículo no turno informado
		   for(DataMap item: cursos){
				// Only whether the result is empty matters; the given curriculo must exist for
				// this course and shift.
				String queryCurr = "SELECT CURRICULO FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
				 Map<String, Object> pars = new HashMap<String, Object>();
				 pars.put("curso", item.getString("curso"));
				 pars.put("turno", turno);
				 pars.put("curriculo", curriculo);
				 
				 // A course is skipped when it has no curriculum with this code in the chosen
				 // shift.
				 List<DataMap> listaCurr =  getRepositorio().buscarSqlMap(queryCurr, pars);
				 if(!Validacoes.ehNullOuVazio(listaCurr)){
		    	String queryInsert = "INSERT INTO LY_RESP_CURRICULO (ANO,  "
		    			+ "                                       PERIODO,  "
		    			+ "                                       CURSO,  " 
		    			+ "                                       TURNO,  " 
		    			+ "                                       CURRICULO,  "  
		    			+ "                                       SERIE,   " 
		    			+ "                                       NOME,  " 
		    			+ "                                       FUNCAO) " 
		    			+ "                             VALUES (:ano, " 
		    			+ "                                      :periodo, " 
		    			+ "                                      :curso, " 
		    			+ "                                      :turno, " 
		    			+ "                                      :curriculo,  "
		    			+ "                                      :serie,  " 
		    			+ "                                      :nome, " 
		    			+ "                                      :funcao) "   ;
		    			
		    	
		    	Map<String, Object> params = new HashMap<String, Object>();
		    	
		    	params.put("ano", ano);
		    	params.put("periodo", periodo);
		    	params.put("curso", item.getString("curso"));
		    	params.put("turno", turno);
		    	params.put("curriculo", curriculo);
		    	// serie may be null, since it is never checked as required.
		    	params.put("serie", serie);
		    	params.put("nome", secretario);
		    	params.put("funcao", funcao);
		    	
		    	// Runs once for each course that passed the curriculum check, so a call without
		    	// curso can insert one row per course.
		    	getRepositorio().executaInsert(queryInsert, params);
				 }
		   }
	}
	
	@Override
	public List<DataMap> listaSecretario(){
		// DISTINCT returns each secretary name once, even when it appears on many responsibility
		// rows.
		String querySQL = " SELECT DISTINCT NOME	"
				+ "     FROM LY_RESP_CURRICULO  "
				+ " ORDER BY NOME ".toString();
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(querySQL);
		
		return retorno;
	}
	
	@Override
	public List<DataMap> listaFuncao(){
		// Lists the codes and descriptions of LY_FUNCAO, sorted by code.
		String querySQL = " SELECT FUNCAO, DESCRICAO "
				+ " FROM LY_FUNCAO "
				+ " ORDER BY FUNCAO  ";
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(querySQL);
		
		return retorno;
	}

}
