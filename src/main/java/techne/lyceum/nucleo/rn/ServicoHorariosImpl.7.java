package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.util.Validacoes;

/**
 * Queries over class timetables and docente assignments (LY_HOR_AULA, LY_AULA_DOCENTE,
 * LY_HOR_OPER) that count weekly classes and list assignments.
 */
@Service ("servicoHorarios")
public class 
ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {

	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoData servicoData;

	// Reads the start and end times of one aula from LY_HOR_OPER for a given day, unidade and
	// turno, and adds horaIni, horaFim and qdteAula to the returned row. The docente, period,
	// disciplina and turma arguments do not filter the query; they are only passed to
	// executaEPAQuantidadeAula. Throws LyceumException when no row matches.
	private DataMap
	buscaQtdAulaHoraIniFim(Short aula, Byte diaSemana, String faculdade, String turno, Long numFunc, Short ano, Byte semestre, String disciplina, String turma) {
		DataMap retorno = new DataMap();

		String sql = "SELECT DISTINCT AULA, "
				+ "HORAINI_AULA, "
				+ "HORAFIM_AULA "
				+ "FROM LY_HOR_OPER  "
				+ "where aula = :aula  "
				+ "and dia_semana = :diaSemana  "
				+ "and faculdade = :faculdade  "
				+ "and turno = :turno  "
				+ "ORDER BY HORAINI_AULA";

		Map<String,Object> params = new HashMap<String, Object>();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) {
			retorno.put("horaIni", retorno.getDate("HORAINI_AULA"));
			retorno.put("horaFim", retorno.getDate("HORAFIM_AULA"));
			// The quantity starts at 1 and goes through executaEPAQuantidadeAula; its result
			// becomes qdteAula.
			BigDecimal qtd = BigDecimal.ONE;
			qtd = executaEPAQuantidadeAula(numFunc, ano, semestre, disciplina, turma, retorno.getDate("HORAINI_AULA"),retorno.getDate("HORAFIM_AULA"), qtd);
			// BigDecimal.equals also compares scale, so only a zero of scale 0 is replaced by 1. A
			// value such as 0.00 is stored as it is.
			if(qtd.equals(BigDecimal.ZERO)){
				retorno.put("qdteAula", new BigDecimal(1));
			}else{
				retorno.put("qdteAula", qtd);
			}
			return retorno;
		} else {
			throw new LyceumException("Atenção! Não há aula "+aula+" cadastrada no horário operacional da unidade.");
		}
	}

	// Counts the docente assignments for one aula slot of the turma whose DATA_FIM has not passed.
	// The bound is inclusive, so an assignment ending at the current instant still counts.
	@Override
	public BigDecimal
	buscaQtdeAulaDocente(String disciplina, String turma, String faculdade, Short ano, Byte semestre, String turno, Byte diaSemana, Short aula) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");

		BigDecimal qtd = BigDecimal.ZERO;

		String sql = " Select isnull( count(*),0) qtde "
					+" From LY_AULA_DOCENTE  "
					+" Where TURNO = :turno " 
					+" AND FACULDADE = :faculdade " 
					+" AND DISCIPLINA = :disciplina " 
					+" AND TURMA = :turma " 
					+" AND ANO = :ano " 
					+" AND SEMESTRE = :semestre " 
					+" AND AULA = :aula " 
					+" AND DIA_SEMANA = :diaSemana " 
					+" AND DATA_FIM >= :dataCorrente ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno",turno);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		params.put("faculdade",faculdade);
		params.put("ano",ano);
		params.put("semestre",semestre);
		params.put("aula",aula);	
		params.put("diaSemana",diaSemana);	
		params.put("dataCorrente", servicoData.getDataHoraCorrenteDate());
		DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);
		if (resultado != null) {
			qtd = resultado.getBigDecimal("qtde");
		}	
		// A count has no fraction, so setScale(0) needs no rounding mode here. With no result row
		// the method returns 0.
		return qtd.setScale(0);
	}

	// Returns the frequency-weighted class count of a turma's active docente assignments,
	// optionally limited by tipo and excluding one docente.
	@Override
	public BigDecimal
	somaQtdeAulaPorFrequencia(String disciplina, String turma, String faculdade, Short ano, Byte semestre, String turno, String tipo, Long numFunc) {
		BigDecimal soma = BigDecimal.ZERO;
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Map<String,Object> params = new HashMap<String, Object>();
		// Each hour row is weighted by its frequency before summing: QUINZENAL counts half and
		// MENSAL a quarter, so rows of 4 weekly, 4 quinzenal and 4 mensal give 4 + 2 + 1 = 7. The
		// DATA_FIM bound is strict, while buscaQtdeAulaDocente uses >=, so an assignment ending
		// exactly at the current instant is counted there but not here.
		String sql = "select isnull(sum(  CASE UPPER(HA.FREQUENCIA) "
							+" WHEN 'QUINZENAL' THEN (ISNULL(QTDE_AULA,0)/2) "
							+" WHEN 'MENSAL'    THEN (ISNULL(QTDE_AULA,0)/4) " 
							+" ELSE ISNULL(QTDE_AULA, 0) end  ),0) as qtde "
					+" from LY_HOR_AULA ha "
					+" INNER JOIN ly_aula_docente ad ON HA.TURNO = AD.TURNO AND HA.FACULDADE = AD.FACULDADE AND HA.AULA = AD.AULA AND HA.DIA_SEMANA = AD.DIA_SEMANA AND HA.DISCIPLINA = ad.DISCIPLINA AND HA.TURMA = AD.TURMA AND HA.ANO = AD.ANO AND HA.SEMESTRE = AD.SEMESTRE " 
					+" where HA.TURNO = :turno "
					+" AND HA.FACULDADE = :faculdade "
					+" AND HA.DISCIPLINA = :disciplina "
					+" AND HA.TURMA = :turma "
					+" AND HA.ANO = :ano "
					+" AND HA.SEMESTRE = :semestre "
					+" and ad.DATA_FIM > :dataCorrente ";//filtrar pela data fim do cadastro pois aí o registro não estará mais ativo.

		if (tipo != null) {
			sql += " AND HA.TIPO = :tipo ";
			params.put("tipo", tipo);
		}
		
		if (numFunc != null) {
			// When numFunc is given, that docente's own rows are excluded, so the sum covers only
			// the other docentes of the same turma.
			sql += "  AND AD.NUM_FUNC <> "+":numFunc";
			params.put("numFunc", numFunc);
		}
				
		params.put("turno",turno);
		params.put("faculdade",faculdade);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		params.put("ano",ano);
		params.put("semestre",semestre);	
		params.put("dataCorrente", servicoData.getDataHoraCorrenteDate());
		DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);
		if (resultado != null) {
			soma = resultado.getBigDecimal("qtde");
		}
		// Truncates toward zero at two decimals, so 2.375 becomes 2.37. With no result row the
		// method returns 0.00.
		return soma.setScale(2, RoundingMode.DOWN);
	}

	// Returns the number of classes in one slot of a docente. It reads the slot's times and
	// frequency from LY_HOR_AULA, passes them with a starting quantity of 1 to
	// executaEPAQuantidadeAula, and halves the result for quinzenal slots. tipo filters only when
	// given, and a missing slot raises LyceumException.
	@Override
	public BigDecimal
	calculaQuantidadeAula(Short ano, Byte semestre, String turno, String turma, String disciplina, String tipo, String faculdade,Byte diaSemana,Short aula,Long numFunc) {
		BigDecimal qtd = new BigDecimal(1);
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
		
		Map<String,Object> params = new HashMap<String, Object>();
		String sql = " select distinct HORAINI_AULA,  HORAFIM_AULA, HA.FREQUENCIA " 
					+" from LY_HOR_AULA ha " 
					+" Where HA.TURNO = :turno " 
					+" AND HA.FACULDADE = :faculdade "
					+" AND HA.DISCIPLINA = :disciplina " 
					+" AND HA.TURMA = :turma " 
					+" AND HA.ANO = :ano " 
					+" AND HA.SEMESTRE = :semestre " 
					+" AND HA.DIA_SEMANA = :diaSemana "
					+" AND HA.AULA = :aula ";
	
		if (tipo != null) {
			sql += "AND HA.TIPO = :tipo ";
			params.put("tipo", tipo);
		}
		
		params.put("turno",turno);
		params.put("faculdade",faculdade);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		params.put("ano",ano);
		params.put("semestre",semestre);	
		params.put("diaSemana",diaSemana);	
		params.put("aula",aula);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) {
			retorno.put("horaIni", retorno.getDate("HORAINI_AULA"));
			retorno.put("horaFim", retorno.getDate("HORAFIM_AULA"));
			String frequencia = retorno.getString("FREQUENCIA");
			qtd = executaEPAQuantidadeAula(numFunc, ano, semestre, disciplina, turma, retorno.getDate("HORAINI_AULA"), retorno.getDate("HORAFIM_AULA"), qtd);
			// Only a frequency equal to "Quinzenal", in any letter case, halves the value here.
			// Every other frequency, MENSAL included, keeps it whole, which differs from the
			// weighting in somaQtdeAulaPorFrequencia.
			if("Quinzenal".equalsIgnoreCase(frequencia)){
				qtd = qtd.divide(new BigDecimal(2)); 
			}
			// setScale(0) is given no rounding mode, so it throws ArithmeticException whenever qtd
			// still has a fraction. After the quinzenal halving, an odd value such as 3 becomes
			// 1.5 and fails here, while 4 becomes 2.
			return qtd.setScale(0);	
		} else {
			throw new LyceumException("Atenção! Não há aula cadastrada com esse código." );
		}
	}

	// Returns the weekly class total of the disciplina plus the total of its grade row for curso,
	// turno and curriculo. A missing row counts as zero, so disciplina 2+1+0 and grade 2+0+1 give
	// 6.
	@Override
	public BigDecimal
	validaAulasSemanais(String disciplina, String curso, String turno, String curriculo) {

		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(curso, "Código do Curso");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo");

		String sql = "SELECT isnull(AULAS_SEM_AULA,0) as AULAS_SEM_AULA,"
				+ " isnull(AULAS_SEM_LAB,0) as AULAS_SEM_LAB, "
				+ " isnull(AULAS_SEM_ATIV,0) as AULAS_SEM_ATIV"
				+ " FROM LY_DISCIPLINA"
				+ " where disciplina = :disciplina";
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);

		BigDecimal sAulas_Teoricas = BigDecimal.ZERO;
		BigDecimal sAulas_Praticas = BigDecimal.ZERO;
		BigDecimal sAulas_Ativ = BigDecimal.ZERO;
		BigDecimal sTotal_Aulas = BigDecimal.ZERO;

		if(retorno != null) {
			sAulas_Teoricas = retorno.getBigDecimal("AULAS_SEM_AULA");
			sAulas_Praticas = retorno.getBigDecimal("AULAS_SEM_LAB");
			sAulas_Ativ = retorno.getBigDecimal("AULAS_SEM_ATIV");
			sTotal_Aulas = sAulas_Teoricas.add(sAulas_Praticas).add(sAulas_Ativ);
		}

		sql = "SELECT isnull(AULAS_SEM_AULA,0) as AULAS_SEM_AULA,"
				+ " isnull(AULAS_SEM_LAB,0) as AULAS_SEM_LAB, "
				+ " isnull(AULAS_SEM_ATIV,0) as AULAS_SEM_ATIV"
				+ " FROM LY_GRADE"
				+ " where disciplina = :disciplina"
				+ " and curso = :curso"
				+ " and turno = :turno"
				+ " and curriculo = :curriculo";
		Map<String,Object> params2 = new HashMap<String, Object>();
		params2.put("disciplina", disciplina);
		params2.put("curso", curso);
		params2.put("turno", turno);
		params2.put("curriculo", curriculo);
		retorno = repositorio.buscaResultadoUnicoSql(sql, params2);

		BigDecimal sAulas_Teoricas_Grd = BigDecimal.ZERO;
		BigDecimal sAulas_Praticas_Grd = BigDecimal.ZERO;
		BigDecimal sAulas_Ativ_Grd = BigDecimal.ZERO;
		BigDecimal sTotal_Aulas_Grd = BigDecimal.ZERO;

		if(retorno != null) {
			sAulas_Teoricas_Grd = retorno.getBigDecimal("AULAS_SEM_AULA");
			sAulas_Praticas_Grd = retorno.getBigDecimal("AULAS_SEM_LAB");
			sAulas_Ativ_Grd = retorno.getBigDecimal("AULAS_SEM_ATIV");
			sTotal_Aulas_Grd = sAulas_Teoricas_Grd.add(sAulas_Praticas_Grd).add(sAulas_Ativ_Grd);
		}

		BigDecimal total = sTotal_Aulas_Grd.add(sTotal_Aulas);

		return total;
	}

	@Override
	public List<DataMap> 
	listarAulasDocente(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codDocente) {
		StringBuilder consulta = new StringBuilder("SELECT ");
			consulta.append("ad.TURNO as turno, ");
			consulta.append("ad.FACULDADE as faculdade, ");
			consulta.append("ad.DIA_SEMANA as dia_semana, ");
			consulta.append("ad.AULA as aula, ");
			consulta.append("ad.DISCIPLINA as disciplina, ");
			consulta.append("ad.TURMA as turma, ");
			consulta.append("ad.ANO as ano, ");
			consulta.append("ad.SEMESTRE as semestre, ");
			consulta.append("ad.NUM_FUNC as num_func, ");
			consulta.append("ad.TIPO as tipo, ");
			consulta.append("ad.DATA_INICIO as data_inicio, ");
			consulta.append("ad.DATA_FIM as data_fim, ");
			consulta.append("ha.DEPENDENCIA as dependencia, ");
			consulta.append("ha.QTDE_AULA as qtde_aula, ");
			consulta.append("ha.HORAINI_AULA as horaini_aula, ");
			consulta.append("ha.HORAFIM_AULA as horafim_aula, ");
			consulta.append("ha.FREQUENCIA as frequencia ");
		consulta.append("FROM LY_AULA_DOCENTE ad ");
			consulta.append("INNER JOIN LY_HOR_AULA ha ON ");
				consulta.append("ha.FACULDADE = ad.FACULDADE ");
				consulta.append("AND ha.TURNO = ad.TURNO ");
				consulta.append("AND ha.DISCIPLINA = ad.DISCIPLINA ");
				consulta.append("AND ha.TURMA = ad.TURMA ");
				consulta.append("AND ha.ANO = ad.ANO ");
				consulta.append("AND ha.SEMESTRE = ad.SEMESTRE ");
				consulta.append("AND ha.DIA_SEMANA = ad.DIA_SEMANA ");
				consulta.append("AND ha.AULA = ad.AULA ");
		
		Map<String,Object> pars = new HashMap<String, Object>();
		// When no filter is given, the join is returned whole, without a WHERE clause.
		if (codDisciplina == null && codTurma == null && ano == null && semestre == null && codDocente == null) {
			return this.repositorio.buscarSqlMap(consulta.toString());
		}else {
			consulta.append("WHERE ");
			// The flag puts AND before every condition after the first, so blocks can be reordered
			// or added without producing invalid SQL. Filters here compare for equality.
			boolean maisDeUmParametro = false;
			if (codDisciplina != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.DISCIPLINA = :codDisciplina ");
				pars.put("codDisciplina", codDisciplina);
				maisDeUmParametro = true;
			}
			if (codTurma != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.TURMA = :codTurma ");
				pars.put("codTurma", codTurma);
				maisDeUmParametro = true;
			}
			if (ano != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.ANO = :ano ");
				pars.put("ano", ano);
				maisDeUmParametro = true;
			}
			if (semestre != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.SEMESTRE = :semestre ");
				pars.put("semestre", semestre);
				maisDeUmParametro = true;
			}
			if (codDocente != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.NUM_FUNC = :codDocente ");
				pars.put("codDocente", codDocente);
				maisDeUmParametro = true;
			}
			return this.repositorio.buscarSqlMap(consulta.toString(), pars);
		}
	}

	@Override
	public List<DataMap> 
	listarAulasDocenteSemDadosHorarioAula(
		String turno, String codUnidadeResponsavel, String codFaculdade, String codDisciplina, String nomeDisciplina,
	    String codTurma, Short ano, Byte semestre, String codDependencia, Long codDocente, String nomeDocente,
		Byte diaSemana, Short aula) {
		
		// DISTINCT over columns that leave out DIA_SEMANA, AULA and the times collapses a
		// docente's several slots into one row per assignment, dependencia and frequencia.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT ");
			consulta.append("ad.ANO as ano, ");
			consulta.append("ad.DISCIPLINA as disciplina, ");
			consulta.append("ad.FACULDADE as faculdade, ");
			consulta.append("ad.NUM_FUNC as num_func, ");
			consulta.append("ad.TURMA as turma, ");
			consulta.append("ad.SEMESTRE as semestre, ");
			consulta.append("ad.TIPO as tipo, ");
			consulta.append("ad.TURNO as turno, ");
			consulta.append("ad.DATA_INICIO as data_inicio, ");
			consulta.append("ad.DATA_FIM as data_fim, ");
			consulta.append("ha.DEPENDENCIA as dependencia, ");
			consulta.append("ha.FREQUENCIA as frequencia ");
		consulta.append("FROM LY_AULA_DOCENTE ad ");
			consulta.append("INNER JOIN LY_HOR_AULA ha ON ");
				consulta.append("ha.FACULDADE = ad.FACULDADE ");
				consulta.append("AND ha.TURNO = ad.TURNO ");
				consulta.append("AND ha.DISCIPLINA = ad.DISCIPLINA ");
				consulta.append("AND ha.TURMA = ad.TURMA ");
				consulta.append("AND ha.ANO = ad.ANO ");
				consulta.append("AND ha.SEMESTRE = ad.SEMESTRE ");
				consulta.append("AND ha.DIA_SEMANA = ad.DIA_SEMANA ");
				consulta.append("AND ha.AULA = ad.AULA ");
		  
		Map<String,Object> pars = new HashMap<String, Object>();
		if (turno == null && 
			codUnidadeResponsavel == null && 
			codFaculdade == null &&
			codDisciplina == null && 
			nomeDisciplina == null && 
			codTurma == null && 
			ano == null && 
			semestre == null && 
			codDependencia == null && 
			codDocente == null && 
			nomeDocente == null && 
			diaSemana == null && 
			aula == null) {
			return this.repositorio.buscarSqlMap(consulta.toString());
		}else {
			// Every filter below is a LIKE with % on both sides, so it matches partially, numbers
			// included: aula 1 also returns 10, 11 and 21, and docente 12 also returns 112.
			consulta.append("WHERE ");
			boolean maisDeUmParametro = false;
			if (turno != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.TURNO like :turno ");
				pars.put("turno", turno == null ? null : "%" + turno + "%");
				maisDeUmParametro = true;
			}

			if (codUnidadeResponsavel != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				// Unidade responsável is matched through the turma of the assignment, because
				// LY_AULA_DOCENTE has no such column in this query.
				consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ");
				consulta.append("WHERE t.DISCIPLINA = ad.DISCIPLINA ");
				consulta.append("AND t.TURMA = ad.TURMA ");
				consulta.append("AND t.ANO = ad.ANO ");
				consulta.append("AND t.SEMESTRE = ad.SEMESTRE ");
				consulta.append("AND t.UNIDADE_RESPONSAVEL like :codUnidadeResponsavel) ");
				pars.put("codUnidadeResponsavel", codUnidadeResponsavel == null ? null : "%" + codUnidadeResponsavel + "%");
				maisDeUmParametro = true;
			}

			if (codFaculdade != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.FACULDADE like :codFaculdade ");
				pars.put("codFaculdade", codFaculdade == null ? null : "%" + codFaculdade + "%");
				maisDeUmParametro = true;
			}

			if (codDisciplina != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.DISCIPLINA like :codDisciplina ");
				pars.put("codDisciplina", codDisciplina == null ? null : "%" + codDisciplina + "%");
				maisDeUmParametro = true;
			}

			if (nomeDisciplina != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("EXISTS (SELECT 1 FROM LY_DISCIPLINA disc ");
				consulta.append("WHERE disc.DISCIPLINA = ad.DISCIPLINA ");
				consulta.append("AND disc.NOME like :nomeDisciplina) ");
				pars.put("nomeDisciplina", nomeDisciplina == null ? null : "%" + nomeDisciplina + "%");
				maisDeUmParametro = true;
			}

			if (codTurma != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.TURMA like :codTurma ");
				pars.put("codTurma", codTurma == null ? null : "%" + codTurma + "%");
				maisDeUmParametro = true;
			}

			if (ano != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.ANO like :ano ");
				pars.put("ano", ano == null ? null : "%" + ano.toString() + "%");
				maisDeUmParametro = true;
			}

			if (semestre != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.SEMESTRE like :semestre ");
				pars.put("semestre", semestre == null ? null : "%" + semestre.toString() + "%");
				maisDeUmParametro = true;
			}

			if (codDependencia != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ha.DEPENDENCIA like :codDependencia ");
				pars.put("codDependencia", codDependencia == null ? null : "%" + codDependencia + "%");
				maisDeUmParametro = true;
			}

			if (codDocente != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.NUM_FUNC like :codDocente ");
				pars.put("codDocente", codDocente == null ? null : "%" + codDocente + "%");
				maisDeUmParametro = true;
			}

			if (nomeDocente != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("EXISTS (SELECT 1 FROM LY_DOCENTE d ");
				consulta.append("WHERE d.NUM_FUNC = ad.NUM_FUNC ");
				consulta.append("AND d.NOME_COMPL like :nomeDocente) ");
				pars.put("nomeDocente", nomeDocente == null ? null : "%" + nomeDocente + "%");
				maisDeUmParametro = true;
			}

			if (diaSemana != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.DIA_SEMANA like :diaSemana ");
				pars.put("diaSemana", diaSemana == null ? null : "%" + diaSemana.toString() + "%");
				maisDeUmParametro = true;
			}

			if (aula != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.AULA like :aula ");
				pars.put("aula", aula == null ? null : "%" + aula.toString() + "%");
				maisDeUmParametro = true;
			}
			return this.repositorio.buscarSqlMap(consulta.toString(), pars);
		}
	}

}
