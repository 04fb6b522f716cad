/*
 * Reads and checks LY_DEPENDENCIA rows, the dependencies of each faculdade, through the repository
 * inherited from ServicoDependenciaDAOBase. Most queries start from a fixed base and append an AND
 * clause, plus a named parameter in a map, for each filter that was supplied. Some methods return
 * raw DataMap rows and others map rows to Ly_dependencia. Two listing methods add a display column
 * in Java and then re-sort the rows by it. The validarOperacao hook runs on inserts and changes:
 * it checks the ativa flag and replaces each non-empty flex field with the value that
 * ServicoFlexFields returns.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDependenciaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dependencia;
import techne.lyceum.util.Validacoes;

/**
 * Registered as the Spring bean "servicoDependenciaDAO"; the query helpers come from
 * getRepositorio() in the base class.
 */
@Service("servicoDependenciaDAO")
public class ServicoDependenciaDAOImpl extends ServicoDependenciaDAOBase implements ServicoDependenciaDAO {

	/**
	 * Used only by validarFlexFields to check and rewrite the ten FL_FIELD columns.
	 */
	@Autowired 
	private ServicoFlexFields servicoFlexFields;
	
	/**
	 * Each filter applies only when its argument is non-null, and somenteAtivas set to false
	 * behaves the same as null. The codigo_descricao column shows a row with DESCRICAO 'Lab' and
	 * DEPENDENCIA 'L1' as 'Lab (L1)'. A row with no description shows just 'L1'.
	 */
	@Override
	public List<DataMap> listar(String codFaculdade, Boolean somenteAtivas, String tipo) {
		// "WHERE 1 = 1" lets every optional clause below start with AND, whichever filters are
		// present. Each fragment ends with a space so the appended pieces stay separated.
		String sql = "SELECT *, " +
				"  CASE WHEN DESCRICAO IS NULL " +
				"    THEN DEPENDENCIA " +
				"    ELSE DESCRICAO + ' (' +  DEPENDENCIA + ')' END as codigo_descricao" +
				" FROM LY_DEPENDENCIA WHERE 1 = 1 ";
		Map<String, Object> params = new HashMap<>();
		
		if (codFaculdade != null) {
			sql += "AND FACULDADE = :codFaculdade ";
			params.put("codFaculdade", codFaculdade);
		}
		if (somenteAtivas != null && somenteAtivas) {
			sql += "AND ATIVA = 'S' ";
		}
		if (tipo != null) {
			sql += "AND TIPO_DEPEND = :tipo ";
			params.put("tipo", tipo);
		}
		
		// Sorting on ISNULL(DESCRICAO, DEPENDENCIA) places rows without a description by their
		// code, mixed in among the described rows.
		sql += "ORDER BY ISNULL(DESCRICAO, DEPENDENCIA) ASC ";
				
		return this.getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Single-row lookup by the composite key of faculdade and dependencia, mapped to
	 * Ly_dependencia.
	 */
	@Override
	public Ly_dependencia obter(String codFaculdade, String codDependencia) {
		
		// Both codes go through Validacoes.validarCampoObrigatorio before any query runs.
		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade"); 
		Validacoes.validarCampoObrigatorio(codDependencia, "Código da Dependência"); 
		
		String query = " SELECT * FROM LY_DEPENDENCIA "
				+ " WHERE DEPENDENCIA = :codDependencia AND FACULDADE = :codFaculdade ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codFaculdade", codFaculdade);
		params.put("codDependencia", codDependencia);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(query, params, Ly_dependencia.class);
	}
	
	/**
	 * Checks for a row whose code is the literal 'A DEFINIR'. With a null codFaculdade, the check
	 * covers every faculdade.
	 */
	@Override
	public boolean existeDependenciaADefinir(String codFaculdade) {
		
		String consulta = "SELECT 1 FROM LY_DEPENDENCIA d WHERE d.DEPENDENCIA = 'A DEFINIR' ";
		Map<String, Object> params = new HashMap<>();
		
		if (codFaculdade != null) {
			consulta += "AND d.FACULDADE = :codFaculdade ";
			params.put("codFaculdade", codFaculdade);
		}
		
		return getRepositorio().existeRegistroSql(consulta, params);		
	}
	
	/**
	 * Returns null when no row matches. It also returns null when the row's DESCRICAO is null. The
	 * codes are not validated here, unlike in obter.
	 */
	@Override
	public String obterDescricaoDaDependencia(String codFaculdade, String codDependencia) {
		String sql = 
				"SELECT DESCRICAO as descricao " + 
				"FROM LY_DEPENDENCIA " + 
				"WHERE FACULDADE = :codFaculdade AND DEPENDENCIA = :codDependencia ";
		Map<String, Object> params = new HashMap<>();
		params.put("codFaculdade", codFaculdade);
		params.put("codDependencia", codDependencia);
		DataMap itemMap = this.getRepositorio().buscaResultadoUnicoSql(sql, params);
		return itemMap == null ? null : itemMap.getString("descricao");
	}

	/**
	 * Only INSERCAO and ALTERACAO are checked, and every other operation passes through.
	 * entidadeNova can be changed in place, because validarFlexFields writes back the flex values
	 * it gets from the service.
	 */
	@Override
	protected void validarOperacao(Ly_dependencia entidadeVelha, Ly_dependencia entidadeNova, OperacaoDAO operacao) {
		
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// The ativa value is checked by Validacoes.validarCampoSimNao under the message key
			// shown.
			Validacoes.validarCampoSimNao(entidadeNova.getAtiva(), "ServicoDependenciaDAO.campo.ativa.invalido");
			validarFlexFields(entidadeNova);
		}
		
	}

	/**
	 * A null entity is ignored. For each of FL_FIELD_01 to FL_FIELD_10, a non-empty value is sent
	 * to validarFlexField with the table LY_DEPENDENCIA and that column name, and the value
	 * returned replaces it. Null or empty fields are left untouched.
	 */
	private void validarFlexFields(Ly_dependencia entidade) {
		if (entidade == null)
			return;
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(this.servicoFlexFields.validarFlexField("LY_DEPENDENCIA", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}

	/**
	 * Lists each faculdade that has active dependencies once, by DISTINCT, with the full name
	 * taken from LY_FACULDADE.
	 */
	@Override
	public List<DataMap> listarFaculdadeDependencia() {
		String sql = "  SELECT DISTINCT d.FACULDADE codFaculdade, F.NOME_COMP nomeFaculdade FROM LY_DEPENDENCIA d   "
				+ "		JOIN LY_FACULDADE f ON d.FACULDADE = f.FACULDADE"
				+ "			    	WHERE ATIVA = 'S' ORDER BY d.FACULDADE "
				+ "                     ";
		// Both branches return the same list, so a null or empty result is passed back as the
		// repository gave it.
		List<DataMap> busca = this.getRepositorio().buscarSqlMap(sql);
		if (!Validacoes.ehNullOuVazio(busca)) {
			for (DataMap fac : busca) {
				// Builds the label "code - name", for example codFaculdade F1 with name Centro
				// gives "F1 - Centro". The list is then ordered by this label, not by the SQL
				// ORDER BY.
				fac.put("descrFac" , String.format("%s - %s", fac.getString("codFaculdade"), fac.getString("nomeFaculdade")));
			}
			DataMap.orderBy(busca, "descrFac");
			return busca;
		}
		return busca;
	}

	/**
	 * A null or empty faculdade returns a new empty list without querying.
	 */
	@Override
	public List<DataMap> listarDependenciaFaculdade(String faculdade) {		
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			// The SQL ORDER BY is on FACULDADE, which is the same for every row under this filter.
			// The real order comes from the descrDependencia sort below.
			String sql = " SELECT DEPENDENCIA dependencia, DESCRICAO descricao FROM LY_DEPENDENCIA  "
					+ "WHERE ATIVA = 'S' AND FACULDADE =:faculdade ORDER BY FACULDADE "
					+ "            ";
			DataMap param = new DataMap();
			param.put("faculdade", faculdade);
			List<DataMap> busca = this.getRepositorio().buscarSqlMap(sql, param);
			if (!Validacoes.ehNullOuVazio(busca)) {
				for (DataMap fac : busca) {
					// Label "dependencia - descricao", for example "L1 - Lab". A null descricao is
					// printed by String.format as the text null.
					fac.put("descrDependencia" , String.format("%s - %s", fac.getString("dependencia"), fac.getString("descricao")));
				}
				
				DataMap.orderBy(busca, "descrDependencia");
				return busca;
			}
			return busca;		
		}
		return new ArrayList<>();
	}

	/**
	 * The inner join with ly_unidade_fisica on faculdade = unidade_fis leaves out dependencies
	 * with no matching physical unit. Paging and other options go through queryAttributes
	 * unchanged.
	 */
	@Override
	public List<Ly_dependencia> listar(String faculdade, String dependencia, String tipo, String ativaInativaTodas,QueryAttributes queryAttributes) {		
		Map<String, Object> param = new HashMap<String, Object>();
		String sql = "SELECT d.*, uf.NOME_COMP FROM LY_DEPENDENCIA d inner join ly_unidade_fisica uf on d.faculdade = uf.unidade_fis WHERE 1 = 1 ";
		if (!Validacoes.ehNullOuVazio(faculdade)) {
 			sql += " AND d.FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}
		
		if (!Validacoes.ehNullOuVazio(dependencia)) {
 			sql += " AND d.DEPENDENCIA like :dependencia ";
			// Substring match: the input "L1" becomes the pattern "%L1%".
			param.put("dependencia", "%" + dependencia + "%");
		}	
		
		if (!Validacoes.ehNullOuVazio(tipo)) {
 			sql += " AND d.TIPO_DEPEND = :tipo ";
			param.put("tipo", tipo);
		}	
		
		// "ATIVA" filters on 'S' and "INATIVA" on 'N', both case-insensitive. Any other value,
		// such as "TODAS", adds no ATIVA filter.
		if (!Validacoes.ehNullOuVazio(ativaInativaTodas)) {
			if(ativaInativaTodas.equalsIgnoreCase("ATIVA"))
				sql += " AND d.ATIVA = 'S' ";
			else if(ativaInativaTodas.equalsIgnoreCase("INATIVA"))
				sql += " AND d.ATIVA = 'N' ";
		}	
		
		
		sql += " ORDER BY d.FACULDADE, d.DEPENDENCIA ";
		
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_dependencia.class, queryAttributes);		
	}

	/**
	 * Builds a seven-day grid for one unit, from dataInicial through dataInicial plus 6 days. The
	 * first half of the UNION returns the scheduled agenda entries. The second half adds an empty
	 * row for each dependency on each day with no agenda. The result is ordered by description,
	 * code and date.
	 */
	@Override
	public List<DataMap> listarAgendasDependencias(String unidadeFisica, String turno, String dependencia, Date dataInicial, String tipoDepend, Boolean somenteAtivas, String[] listaDependencias) {
		// The unit and the start date are required, since both drive every part of the query.
		Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física");
		Validacoes.validarCampoObrigatorio(dataInicial, "Data Inicial");
		
		// Each label is "HH:MM-HH:MM:& text". CONVERT style 114 gives hh:mi:ss:mmm, and VARCHAR(5)
		// keeps only hh:mi. An entry from 08:00 to 09:40 with no matching discipline shows the
		// agenda DESCRICAO. With a discipline, DISCIPLINA_TURMA gives "08:00-09:40:& MAT1 - T1",
		// NOME_DISCIPLINA_TURMA uses di.NOME, and NOME_DISCIPLINA leaves out the turma.
		String sql = "select * from " + 
				"( select a.AGENDA, a.DEPENDENCIA, dt.DATA, d.DESCRICAO,                                                           " + 
				"CASE ISNULL(di.DISCIPLINA,'NULL')                                                                                                 " + 
				"WHEN 'NULL' THEN (CONVERT(VARCHAR(5),a.HORA_INICIO,114) + '-' + CONVERT(VARCHAR(5),a.HORA_FIM,114) + ':& ' + a.DESCRICAO)         " + 
				"ELSE (CONVERT(VARCHAR(5),a.HORA_INICIO,114) + '-' + CONVERT(VARCHAR(5),a.HORA_FIM,114) + ':& ' + a.DISCIPLINA + ' - ' + a.TURMA)  " + 
				"END AS DISCIPLINA_TURMA,                                                                                                          " + 
				
				"CASE ISNULL(di.DISCIPLINA,'NULL')                                                                                                 " + 
				"WHEN 'NULL' THEN (CONVERT(VARCHAR(5),a.HORA_INICIO,114) + '-' + CONVERT(VARCHAR(5),a.HORA_FIM,114) + ':& ' + a.DESCRICAO)         " + 
				"ELSE (CONVERT(VARCHAR(5),a.HORA_INICIO,114) + '-' + CONVERT(VARCHAR(5),a.HORA_FIM,114) + ':& ' + di.NOME + ' - ' + a.TURMA)       " + 
				"END AS NOME_DISCIPLINA_TURMA,                                                                          " + 
				
				"CASE ISNULL(di.DISCIPLINA,'NULL')                                                                                                  " + 
				"WHEN 'NULL' THEN (CONVERT(VARCHAR(5),a.HORA_INICIO,114) + '-' + CONVERT(VARCHAR(5),a.HORA_FIM,114) + ':& ' + a.DESCRICAO)          " + 
				"ELSE (CONVERT(VARCHAR(5),a.HORA_INICIO,114) + '-' + CONVERT(VARCHAR(5),a.HORA_FIM,114) + ':& ' + di.NOME )                         " + 
				"END AS NOME_DISCIPLINA                                                                         " + 
				"from (select convert(date,:data) as DATA union                                                 " + 
				"select convert(date,dateadd(day, 1, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 2, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 3, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 4, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 5, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 6, :data)) as DATA ) dt                                       " + 
				"inner join ly_agenda a on convert(date,a.DATA) = dt.DATA                                       " + 
				"inner join ly_dependencia d on a.dependencia = d.dependencia  and a.faculdade = d.faculdade    " + 
				"left join ly_disciplina di on a.disciplina = di.disciplina                                     " + 
				"where a.faculdade = :unidadeFisica                                                             " + 
				"and (:turno is null or a.turno = :turno )                                                      " + 
				"and (:dependencia is null or a.dependencia = :dependencia)                                     " + 
				"and (:tipoDepend is null or d.tipo_depend = :tipoDepend)                                      " ;
		
		// This filter and the ativa filter must be added to both halves of the UNION, so the
		// agenda rows and the empty rows cover the same dependencies.
		if (listaDependencias != null && listaDependencias.length > 0) {
			sql += " and a.dependencia in ( :listaDependencia )  ";
		}		
		if (somenteAtivas != null && somenteAtivas) {			
			sql += " and d.ATIVA = 'S'";
		}
		
		
		// Placeholder rows: every dependency of the unit is crossed with the seven days, and
		// AGENDA and all three labels are null.
		sql += " UNION                                                                                             " + 
				"select distinct null as AGENDA, d.DEPENDENCIA, dt.DATA, d.DESCRICAO, null as DISCIPLINA_TURMA, null as   NOME_DISCIPLINA_TURMA, null as  NOME_DISCIPLINA                                      " + 
				"from ly_dependencia d,                                                                         " + 
				"(select convert(date,:data) as DATA union                                                      " + 
				"select convert(date,dateadd(day, 1, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 2, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 3, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 4, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 5, :data)) as DATA union                                      " + 
				"select convert(date,dateadd(day, 6, :data)) as DATA ) dt                                       " + 
				"where d.faculdade = :unidadeFisica                                                             " + 
				"and (:dependencia is null or d.dependencia = :dependencia)                                     " + 
				"and (:tipoDepend is null or d.tipo_depend = :tipoDepend)                                      " ;
		
		if (listaDependencias != null && listaDependencias.length > 0) {
			sql += " and d.dependencia in ( :listaDependencia )  ";
		}		
		if (somenteAtivas != null && somenteAtivas) {			
			sql += " and d.ATIVA = 'S'";
		}
								 
		// Drops the days on which the dependency already has an agenda in the chosen turno, or in
		// any turno when turno is null. A day booked only in another turno still gets an empty
		// row.
		sql += " and dt.DATA not in (select convert(date,a.DATA)                                                   " + 
				"from  ly_agenda a                                                                              " + 
				"where a.faculdade = d.faculdade                                                                " + 
				"and d.dependencia = a.dependencia                                                              " + 
				"and (:turno is null or a.turno = :turno)    )                                                  " + 
				") x order by x.DESCRICAO, x.DEPENDENCIA, x.DATA ";
	
		
		// All parameters are set even when null, so that every placeholder in both halves is
		// bound.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidadeFisica", unidadeFisica);
		params.put("turno", turno);
		params.put("dependencia", dependencia);
		params.put("data", dataInicial);
		params.put("tipoDepend", tipoDepend);
		// When a list is given, dependencia is reset to null. This disables the single-code
		// filter, so only the IN list restricts the rows. The array is copied into a List and
		// bound as :listaDependencia.
		if (listaDependencias != null && listaDependencias.length > 0) {
			params.put("dependencia", null);
			List<String> listaDepend = new ArrayList<>();
			for (String dep : listaDependencias) {
				listaDepend.add(dep);
			}
			params.put("listaDependencia", listaDepend);
		}
		return this.getRepositorio().buscarSqlMap(sql, params);
	}
	
	/**
	 * Only active rows are returned. faculdade, dependencia and descricao are substring LIKE
	 * matches, so faculdade "F1" also matches "F10". numeroAlunos must match exactly, and a null
	 * value skips that filter. The \r\n breaks only lay out the SQL text.
	 */
	@Override
	public List<Ly_dependencia> listarDependencia(String faculdade, String dependencia, String descricao, Integer numeroAlunos) {
		String sql = ""
				+ "SELECT \r\n"
				+ "   *\r\n"
				+ "FROM \r\n"
				+ "  LY_DEPENDENCIA\r\n"
				+ "WHERE\r\n"
				+ "  ATIVA = 'S' \r\n";
		Map<String,Object> parameters = new HashMap<String,Object>();
		if(!Validacoes.ehNullOuVazio(faculdade)){
			sql+= ""
					+ "  AND FACULDADE like :faculdade\r\n";
			parameters.put("faculdade", "%"+faculdade+"%");
		}
		if(!Validacoes.ehNullOuVazio(dependencia)){
			sql+= ""
					+ "  AND DEPENDENCIA like :dependencia\r\n";
			
			parameters.put("dependencia", "%"+dependencia+"%");
		}
		if(!Validacoes.ehNullOuVazio(descricao)){
			sql+= ""
					+ "  AND DESCRICAO like :descricao\r\n";
			
			parameters.put("descricao", "%"+descricao+"%");
		}
		
		if(!Validacoes.ehNullOuVazio(numeroAlunos)){
			sql+= ""
					+ "  AND NUM_ALUNOS=:numeroAlunos\r\n";
			
			parameters.put("numeroAlunos", numeroAlunos);
		}
		sql+= ""
				+ "ORDER BY \r\n"
				+ "  FACULDADE\r\n"
				+ "  ,DEPENDENCIA\r\n";
		return getRepositorio().buscarSQLDTO(sql, parameters,Ly_dependencia.class);
		
	}

	

}
