package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.util.Validacoes;

@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma{

	private Repositorio repositorio;

	/**
	 * Método que lista todas as turmas sem repetição (distinct)
	 * @param ano
	 * @param semestre
	 * @param codTurno
	 * @param codCurso
	 * @param codUnidadeResponsavel
	 * @param codFaculdade
	 * @param apenasTurmasComGradeSerie
	 * @return Lista com o cód da turma e o turno correspondente
	 */
	@Override
	public List<DataMap> listarTurmasSemRepeticao(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, Boolean apenasTurmasComGradeSerie) {
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT "+
						"   t.TURMA as turma, "+ //coluna 0
						"   t.TURNO as turno "+ //coluna 1
						"FROM LY_TURMA t ");
		
		// A null Boolean counts as false, so no grade join is added.
		if(apenasTurmasComGradeSerie != null && apenasTurmasComGradeSerie) {
			consulta.append("INNER JOIN LY_GRADE_TURMA gt ON gt.DISCIPLINA = t.DISCIPLINA AND gt.TURMA = t.TURMA AND gt.ANO = t.ANO AND gt.SEMESTRE = t.SEMESTRE ");
		}
		
		// With every filter null the query runs with no WHERE clause and lists all turmas.
		// apenasTurmasComGradeSerie is not checked here because its join was already appended
		// above.
		if(ano==null && semestre==null && codTurno==null && codCurso==null && codUnidadeResponsavel==null && codFaculdade==null){
			return this.repositorio.buscarSqlMap(consulta.toString());

		}
		Map<String, Object> pars = new HashMap<String, Object>();
		// WHERE 1 = 1 lets every optional filter below start with AND, whichever ones are present.
		consulta.append("WHERE 1 = 1 ");
		
		
		if (ano != null){
			consulta.append("AND "); 
			consulta.append("t.ANO = :ano ");
			pars.put("ano", ano);
		}

		if (semestre != null) {
			consulta.append("AND ");
			consulta.append("t.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
		}

		if (codTurno != null){
			consulta.append("AND "); 
			consulta.append("t.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
		}

		if (codCurso != null){
			consulta.append("AND ");
			consulta.append("t.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
		}

		if (codUnidadeResponsavel != null){
			consulta.append("AND "); 
			consulta.append("t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
		}
		if (codFaculdade != null){
			consulta.append("AND ");
			consulta.append("t.FACULDADE = :codFaculdade ");
			pars.put("codFaculdade", codFaculdade);
		}

		List<DataMap> turmas = this.repositorio.buscarSqlMap(consulta.toString(), pars);
		return turmas;

	}
	
	/**
	 * Método que lista o maior total de aulas semanais
	 * @param ano
	 * @param periodo
	 * @param codTurma
	 * @return total de aulas semanais
	 */
	@Override
	public BigDecimal obterTotalAulasSemanaisDaTurma(Short ano, Byte periodo, String codTurma){
		
		Validacoes.validarCampoObrigatorio(ano,"Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		
		// The inner query sums AULAS_SEM_AULA per CURSO/TURNO/CURRICULO grade holding the turma's
		// disciplina, and the outer query keeps the largest sum. For example, grades summing 20
		// and 25 give 25. With no matching rows, MAX returns one row with NULL.
		String consulta = "SELECT MAX(x.total_aulas_semanais) as max_aulas_semanais "+
							"FROM "+
							"  ("+
							"    SELECT SUM(g.AULAS_SEM_AULA) as total_aulas_semanais"+
							"    FROM LY_GRADE g"+
							"     INNER JOIN LY_TURMA t ON t.DISCIPLINA = g.DISCIPLINA"+
							"     WHERE t.ANO = :ano AND t.SEMESTRE = :periodo AND t.TURMA = :codTurma"+
							"    GROUP BY g.CURSO, g.TURNO, g.CURRICULO "+
							"  ) x ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codTurma", codTurma);
		
		DataMap resultadoMap = this.repositorio.buscaResultadoUnicoSql(consulta,params);
		
		// A missing row and a NULL maximum both reach the caller as null.
		return resultadoMap==null?null:resultadoMap.getBigDecimal("max_aulas_semanais");
	
	}


	@Override
	public List<DataMap> listarTurmasGradesSeries(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, 
			final String codTurma, final String nomeTurma, Short codSerie) {
		StringBuilder consulta = new StringBuilder(
				"SELECT DISTINCT TURMA FROM LY_GRADE g " + 
						" INNER JOIN LY_TURMA T ON T.DISCIPLINA = G.DISCIPLINA INNER JOIN VW_CURSO c on c.CURSO = g.CURSO ");
		
		
		// With every filter null the query is returned unfiltered. Any single non-null filter
		// switches to the parameterised path below.
		if(ano==null && semestre==null && codTurno==null && codCurso==null && codUnidadeResponsavel==null && codFaculdade==null &&
				codTurma == null && nomeTurma == null && codSerie == null){
			return this.repositorio.buscarSqlMap(consulta.toString());

		}
		Map<String, Object> pars = new HashMap<String, Object>();
		consulta.append("WHERE 1 = 1 ");
		
		
		if (ano != null){
			consulta.append("AND t.ANO = :ano ");
			pars.put("ano", ano);
		}

		if (semestre != null) {
			consulta.append("AND t.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
		}

		if (codTurno != null){
			consulta.append("AND g.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
		}

		if (codCurso != null){
			consulta.append("AND g.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
		}

		if (codUnidadeResponsavel != null){
			consulta.append("AND t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
		}
		if (codFaculdade != null){
			consulta.append("AND t.FACULDADE = :codFaculdade ");
			pars.put("codFaculdade", codFaculdade);
		}
		
		if (codTurma != null){
			consulta.append("AND t.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
		if (nomeTurma != null){
			consulta.append("AND t.TURMA like :nomeTurma ");
			// The name is wrapped for a substring match, so "3A" becomes "%3A%". Any % or _ typed
			// by the caller also acts as a LIKE wildcard.
			pars.put("nomeTurma", nomeTurma == null ? null : "%"+ nomeTurma +"%");
		}
		
		if(codSerie != null){
			consulta.append("AND g.SERIE_IDEAL = :codSerie ");
			pars.put("codSerie", codSerie);
		}

		List<DataMap> turmas = this.repositorio.buscarSqlMap(consulta.toString(), pars);
		return turmas;
	}
	

	@Override
	public List<DataMap> listarDisciplinasGradesSeries(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, 
			final String codDisciplina, final String nomeDisciplina,final String codTurma, final Short serie) {
		StringBuilder consulta = new StringBuilder(
				"select distinct g.DISCIPLINA, d.NOME from LY_GRADE g" + 
						" inner join LY_TURMA t " + 
						" on  g.DISCIPLINA = t.DISCIPLINA" + 
						" inner join LY_DISCIPLINA d" + 
						" on t.DISCIPLINA = d.DISCIPLINA inner join VW_CURSO c on c.CURSO = g.CURSO ");
		
		
		if(ano==null && semestre==null && codTurno==null && codCurso==null && codUnidadeResponsavel==null && codFaculdade==null &&
				codDisciplina == null && nomeDisciplina == null && codTurma == null && serie == null){
			return this.repositorio.buscarSqlMap(consulta.toString());

		}
		Map<String, Object> pars = new HashMap<String, Object>();
		consulta.append("WHERE 1 = 1 ");

		
		// The filters are all ANDed together, so the order they are appended in does not change
		// the result.
		if(serie != null){
			consulta.append("AND g.SERIE_IDEAL = :serie ");
			pars.put("serie", serie);
		}
		
		if (ano != null){
			consulta.append("AND t.ANO = :ano ");
			pars.put("ano", ano);
		}

		if (semestre != null) {
			consulta.append("AND t.SEMESTRE = :semestre ");
			pars.put("semestre", semestre);
		}

		if (codTurno != null){
			consulta.append("AND g.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
		}

		if (codCurso != null){
			consulta.append("AND g.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
		}

		if (codUnidadeResponsavel != null){
			consulta.append("AND t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
		}
		if (codFaculdade != null){
			consulta.append("AND t.FACULDADE = :codFaculdade ");
			pars.put("codFaculdade", codFaculdade);
		}
		
	
		
		if (codDisciplina != null) {
			consulta.append("AND g.DISCIPLINA= :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}
		if (nomeDisciplina != null) {
			consulta.append("AND d.NOME like :nomeDisciplina ");
			// Same substring wrapping as the turma name: "Mat" matches any NOME containing it.
			pars.put("nomeDisciplina", nomeDisciplina == null ? null : "%"+ nomeDisciplina +"%");
		}
		if (codTurma != null) {
			consulta.append("AND t.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
	
		List<DataMap> disciplinas = this.repositorio.buscarSqlMap(consulta.toString(), pars);
		return disciplinas;
		
	}
	
	/**
	 * Método que lista as turmas da lotação para um determinado Docente, verificando ainda em Aula_Docente, Agenda, Turma Docente e turmas associadas aos orientadores
	 * @param unidade_ensino
	 * @param disciplina
	 * @param ano
	 * @param semestre
	 * @param docente
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarTurmasDocente(String unidade_ensino, String disciplina, Short ano, Byte semestre, Long docente){


		// This empty list is replaced by the query result below.
		List<DataMap> listaTurma = new ArrayList<DataMap>();
		
		Validacoes.validarCampoObrigatorio(disciplina,"Disciplina");
		Validacoes.validarCampoObrigatorio(docente, "Código Docente");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Período");
	
	    //PARAMETROS
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
	    parametros.put("ano", ano);
	    parametros.put("semestre", semestre);
	    parametros.put("docente", docente);
		
		
	    //CONSULTA
		StringBuilder sql = new StringBuilder(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");
		sql.append(" where t.num_func = :docente ");
		sql.append(" AND t.SEMESTRE = :semestre ");						
		sql.append(" AND t.DISCIPLINA = :disciplina ");					
		sql.append(" AND t.ANO = :ano ");
		
		if (unidade_ensino != null){
			// Every branch binds the same named parameter, so the later puts just overwrite it
			// with the same value. Each branch must append the filter, or that branch would ignore
			// the unit.
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		
		sql.append(" UNION  ");
		
		sql.append(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");

		sql.append(" INNER JOIN LY_AULA_DOCENTE a");
		sql.append("  ON a.ano = t.ano ");
		sql.append("   and a.semestre = t.semestre ");
		sql.append("   and a.disciplina = t.disciplina ");
		sql.append("   and a.turma = t.turma ");

		sql.append("   where a.num_func = :docente ");
		sql.append(" AND t.SEMESTRE = :semestre ");
		sql.append(" AND t.DISCIPLINA = :disciplina ");
		sql.append(" AND t.ANO = :ano ");
		
		if (unidade_ensino != null){
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		
		sql.append(" UNION  ");
		
		sql.append(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");
		
		sql.append(" INNER JOIN LY_AGENDA a");
		sql.append("  ON a.ano = t.ano ");
		sql.append("   and a.semestre = t.semestre ");
		sql.append("   and a.disciplina = t.disciplina ");
		sql.append("   and a.turma = t.turma ");
		sql.append("   where a.num_func = :docente ");
		sql.append(" AND t.SEMESTRE = :semestre ");
		sql.append(" AND t.DISCIPLINA = :disciplina ");
		sql.append(" AND t.ANO = :ano ");
		
		if (unidade_ensino != null){
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		
		sql.append(" UNION  ");
		
		sql.append(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");
		

		sql.append(" INNER JOIN LY_TURMA_DOCENTE a");
		sql.append("  ON a.ano = t.ano ");
		// LY_TURMA_DOCENTE stores the period in PERIODO, which is matched here against t.SEMESTRE.
		sql.append("   and a.periodo = t.semestre ");
		sql.append("   and a.disciplina = t.disciplina ");
		sql.append("   and a.turma = t.turma ");

		sql.append("   where a.num_func = :docente ");
		sql.append(" AND t.SEMESTRE = :semestre ");
		sql.append(" AND t.DISCIPLINA = :disciplina ");
        sql.append(" AND t.ANO = :ano ");
        
		if (unidade_ensino != null){
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		
		sql.append(" UNION  ");
		
		sql.append(" SELECT DISTINCT t.TURMA AS turma from ly_turma t ");
		
		// This branch reaches the turma through its association by CURSO, TURNO and CURRICULO, not
		// through a disciplina join. The disciplina filter therefore applies only to t.
		sql.append(" INNER JOIN ly_turmas_associadas tAss ");
		sql.append(" on t.turma = tAss.turma_associada and");
		sql.append("    t.curso = tAss.curso and");
		sql.append("    t.turno = tAss.turno and");
		sql.append("    t.curriculo = tAss.curriculo  ");

		sql.append(" inner join ly_turmas_orientadores tOrient ");
		sql.append(" on tAss.chave =  tOrient.chave ");
		
		sql.append("   where tOrient.num_func = :docente  ");
		sql.append(" AND t.SEMESTRE = :semestre ");
		sql.append(" AND t.DISCIPLINA = :disciplina ");
		sql.append(" AND t.ANO = :ano ");
		
		if (unidade_ensino != null){
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		} 
		// The ORDER BY follows the last UNION branch and sorts the combined result. It refers to
		// t.TURMA, the column every branch returns as turma.
		sql.append(" ORDER BY t.TURMA ");
		
		listaTurma = this.repositorio.buscarSqlMap(sql.toString(), parametros);
	
		return listaTurma;
		
	}


	@Override
	public List<DataMap> listarTurmasSecretaria(Short ano, Byte periodo, String codCurso, String codTurno, String codCurriculo, Short codSerie, String codDisciplina, 
			String codUnidadeEnsino) {
		

		// There is no early return here. WHERE 1 = 1 is always present, so with no filters every
		// row of VW_TURMA is returned.
		String consulta = "SELECT DISTINCT t.TURMA as TURMA, SIT_TURMA as situcao FROM VW_TURMA t ";
		consulta +=	" WHERE 1 = 1 ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		if (ano != null) {
			consulta += "AND t.ANO = :ano ";
			pars.put("ano", ano);
		}
		if (periodo != null) {
			consulta += "AND t.SEMESTRE = :periodo ";
			pars.put("periodo", periodo);
		}

		if (codCurso != null) {
			// A turma matches a curso either through its own CURSO or when any LY_GRADE row for
			// its disciplina belongs to that curso. The same :codCurso value is bound to both
			// places.
			consulta += "AND (t.CURSO = :codCurso OR EXISTS (SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = t.DISCIPLINA AND g.CURSO = :codCurso)) ";
			pars.put("codCurso", codCurso);
		}

		if (codTurno != null) {
			consulta += "AND t.TURNO = :codTurno ";
			pars.put("codTurno", codTurno);
		}
		if (codCurriculo != null) {
			// The curriculo filter has the same either/or rule as the curso filter, checked
			// against LY_GRADE.CURRICULO.
			consulta += "AND (t.CURRICULO = :codCurriculo OR EXISTS (SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = t.DISCIPLINA AND g.CURRICULO = :codCurriculo)) ";
			pars.put("codCurriculo", codCurriculo);
		}
		
		if (codSerie != null) {
			// A turma matches a serie either through its own SERIE or through the SERIE_IDEAL of a
			// grade row for its disciplina.
			consulta += "AND (t.SERIE = :codSerie OR EXISTS (SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = t.DISCIPLINA AND g.SERIE_IDEAL = :codSerie)) ";
			pars.put("codSerie", codSerie);
		}
		if (codDisciplina != null) {
			consulta += "AND t.DISCIPLINA= :codDisciplina ";
			pars.put("codDisciplina", codDisciplina);
		}
		if (codUnidadeEnsino != null) {
			consulta += "AND t.UNIDADE_RESPONSAVEL= :codUnidadeEnsino ";
			pars.put("codUnidadeEnsino", codUnidadeEnsino);
		}
		
		List<DataMap> turmas = this.repositorio.buscarSqlMap(consulta,pars);
		return turmas;


	}


	@Override
	public List<DataMap> listarTurmasCadastroAlunosLote(Short ano, Byte periodo, 
			String codCurso, String codTurno, String codCurriculo, Short codSerie, 
			String codDisciplina, String codUnidadeEnsino) {
		
		
		String consulta = "SELECT DISTINCT t.TURMA as TURMA FROM VW_TURMA t ";
		// Only turmas whose SIT_TURMA is 'Aberta' are listed. Unlike listarTurmasSecretaria,
		// curso, curriculo and serie are matched only against the turma's own columns.
		consulta +=	" WHERE 1 = 1 AND T.SIT_TURMA = 'Aberta' ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		if (ano != null) {
			consulta += "AND t.ANO = :ano ";
			pars.put("ano", ano);
		}
		if (periodo != null) {
			consulta += "AND t.SEMESTRE = :periodo ";
			pars.put("periodo", periodo);
		}

		if (codCurso != null) {
			consulta += "AND t.CURSO = :codCurso ";
			pars.put("codCurso", codCurso);
		}

		if (codTurno != null) {
			consulta += "AND t.TURNO = :codTurno ";
			pars.put("codTurno", codTurno);
		}
		if (codCurriculo != null) {
			consulta += "AND t.CURRICULO = :codCurriculo ";
			pars.put("codCurriculo", codCurriculo);
		}
		if (codSerie != null) {
			consulta += "AND t.SERIE = :codSerie ";
			pars.put("codSerie", codSerie);
		}
		if (codDisciplina != null) {
			consulta += "AND t.DISCIPLINA= :codDisciplina ";
			pars.put("codDisciplina", codDisciplina);
		}
		if (codUnidadeEnsino != null) {
			consulta += "AND t.UNIDADE_RESPONSAVEL= :codUnidadeEnsino ";
			pars.put("codUnidadeEnsino", codUnidadeEnsino);
		}
		
		List<DataMap> turmas = this.repositorio.buscarSqlMap(consulta,pars);
		return turmas;
	}


	
	
	/**
	 * SIT_MATRICULA and DT_ULTALT are always set by this update. It is limited to the row matching
	 * aluno, disciplina, turma, ano and semestre, and it runs inside one transaction.
	 */
	@Transactional
	@Override
	public void atualizarSituacaoALunoReprovadoParaTrancadoMatricula(String codAluno, Short ano, Byte periodo,
			String codDisciplina, String codTurma, String Sit_Matricula, Short Serie_Calculo, String Sit_Detalhe,
			String CobrancaSeparada) {

		// All required-field errors are collected into one exception and raised together. The
		// UPDATE is built only after every required field is present.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina,"Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano,"Ano",lyceumException);
		Validacoes.validarCampoObrigatorio(periodo,"Período",lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		String atualizacao = "";
		atualizacao = " update LY_MATRICULA set SIT_MATRICULA = :sitMatricula ";
		
		// Optional columns are set only when a value is given; otherwise they keep their stored
		// value. SERIE_CALCULO is written into the SQL text as a number via shortValue, not bound
		// as a parameter.
		if(!Validacoes.ehNullOuVazio(Serie_Calculo))
			atualizacao += "\t\t\t\t\t\t   , SERIE_CALCULO = "+ Serie_Calculo.shortValue() ;

		if(!Validacoes.ehNullOuVazio(Sit_Detalhe))
			atualizacao +="\t\t\t\t\t\t   , SIT_DETALHE = :sitDetalhe ";
		
		if(!Validacoes.ehNullOuVazio(CobrancaSeparada))
			atualizacao +="\t\t\t\t\t\t   , COBRANCA_SEP = :cobrancaSeparada ";
		
								
		// DT_ULTALT is always set to the database's current time through getdate(). The tabs only
		// add whitespace to the SQL text.
		atualizacao +="\t   , dt_ultalt = getdate() "+
						" where \tALUNO = :codAluno "+
								" \t\t\tand DISCIPLINA = :codDisciplina "+
								"\t\t\tand TURMA = :codTurma "+
								" \t\t\tand ANO = :ano "+
								" \t\t\tand SEMESTRE = :periodo  ";

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		// valores textuais vão como parâmetros, não concatenados no SQL
		params.put("sitMatricula", Sit_Matricula.toString());
		// These parameters are added under the same conditions that added :sitDetalhe and
		// :cobrancaSeparada to the UPDATE. Both places must change together, or a placeholder
		// would be left without a value.
		if(!Validacoes.ehNullOuVazio(Sit_Detalhe))
			params.put("sitDetalhe", Sit_Detalhe);
		if(!Validacoes.ehNullOuVazio(CobrancaSeparada))
			params.put("cobrancaSeparada", CobrancaSeparada);

		this.repositorio.executaSQL(atualizacao, params);
	}


	
}
