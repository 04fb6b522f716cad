package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {


	private Repositorio repositorio;

	/**
	 * Lists the classes of a discipline that a student may switch to for the configured year and
	 * period, one query per discipline level. Each returned row carries "vagas", "disciplina" and
	 * "grupo".
	 */
	@Override
	public List<DataMap> listarTurmasParaTroca(String codAluno, String disciplina, String codGrupo, ConfigMatricula configMatricula,
			   Integer nivelFiltro, String turnoFiltro, String unidadeFiltro, List<Integer> diasSemanaFiltro,
			   boolean verificaVagasFiltro) {


		Map<String, Object> parsA = new HashMap<>();
		Map<String, Object> parsB = new HashMap<>();
		Map<String, Object> pars_consulta = new HashMap<>();

		List<DataMap> turmas0 = new ArrayList<>();
		List<DataMap> turmas1 = new ArrayList<>();
		List<DataMap> turmas2 = new ArrayList<>();
		StringBuilder sql;
		Map<String, Object> pars;
		String tipo = null;
		String nivel0 = null;
		String nivel1 = null;
		String nivel2 = null;
		String sTurmaPref = null;
		String sCurso = null;
		String sTurno = null;
		String sCurriculo = null;

		String sUnidadeFisica = null;

		// "VAZIO" marks that no group was given. The preferred-class restriction and its fallback
		// apply only in that case.
		String sGrupo = "VAZIO";
		List<DataMap> retorno = new ArrayList<>();

		// An empty group code is treated the same as null.
		if(codGrupo != null && !"".equals(codGrupo)){
			sGrupo = codGrupo;
		}

		// Only null is rejected. An empty code still runs the queries.
		if(codAluno == null){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		if(configMatricula == null){
			configMatricula = new ConfigMatricula();
		}

		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		// Anything other than exactly "Matrícula", including null, counts as pre-enrollment.
		Boolean preMatricula = !"Matrícula".equals(configMatricula.getTipomatricula());

		StringBuilder sql1 = new StringBuilder(" select a.TURMA_PREF as turma_pref, ");
		sql1.append(" a.CURSO as curso, ");
		sql1.append("   a.CURRICULO as curriculo, ");
		sql1.append("   a.TURNO as turno, ");
		sql1.append("   a.UNIDADE_FISICA as unidade_fisica, ");
		sql1.append("  a.SERIE as serie ");
		sql1.append("   from LY_ALUNO a where a.aluno = :codAluno ");

		Map<String, Object> pars1 = new HashMap<>();

		pars1.put("codAluno", codAluno);
		DataMap aluno = repositorio.buscaResultadoUnicoSql(sql1.toString(), pars1);

		java.math.BigDecimal sSerie = null;
		// If the student row is missing, the course, shift, curriculum, preferred class and series
		// all stay null.
		if(aluno != null){
			sTurmaPref = aluno.getString("turma_pref");
			sCurso = aluno.getString("curso");
			sCurriculo = aluno.getString("curriculo");
			sTurno = aluno.getString("turno");
			sUnidadeFisica = aluno.getString("unidade_fisica");

			// Before the progression has run, the target series is the next one. For example, a
			// stored serie of 3 becomes 4.
			if(configMatricula.getProgressaojarealizada()){
				sSerie = aluno.getBigDecimal("serie");
			}else{
				sSerie = aluno.getBigDecimal("serie").add(BigDecimal.ONE);
			}
		}

		pars = new HashMap<>();

		pars.put("disciplina", disciplina);
		sql = new StringBuilder(" SELECT d.TIPO as tipo,  t.NIVEL0 as nivel0,  ");
		sql.append("  t.NIVEL1 as nivel1, ");
		sql.append("  t.NIVEL2 as nivel2    from LY_DISCIPLINA d  ");
		sql.append("  inner join LY_TIPO_DISCIPLINA t  on d.TIPO = t.TIPO  where d.disciplina = :disciplina");

		List<DataMap> nivel = repositorio.buscarSqlMap(sql.toString(),pars);

		// With no type row, every level is null. The level 0 query then runs without a level
		// condition, and levels 1 and 2 are skipped.
		if(nivel.size() > 0){
			tipo = nivel.get(0).getString("tipo");
			nivel0 = nivel.get(0).getString("nivel0");
			nivel1 = nivel.get(0).getString("nivel1");
			nivel2 = nivel.get(0).getString("nivel2");

		}



		StringBuilder consultaA = new StringBuilder(" SELECT t.turma as turma, t.turno as turno, t.nivel as nivel,");
		consultaA.append(" dep.dependencia + ' - ' + dep.descricao as  dependencia, t.DT_INICIO as dataInicio, t.DT_FIM as dataFim, ");
		consultaA.append(" t.faculdade, uf.nome_comp, t.num_alunos as num_alunos, t.ano as ano, t.semestre as periodo,");
		consultaA.append(" t.num_func, doc.NOME_COMPL as nomeDocente, t.NIVEL_PRESENCA ");
		consultaA.append(" from LY_DISCIPLINA d join LY_TURMA t ");
		consultaA.append(" on d.DISCIPLINA = t.DISCIPLINA ");
		consultaA.append(" left join ly_unidade_fisica uf on t.faculdade = uf.unidade_fis ");
		consultaA.append(" left join ly_dependencia dep on t.faculdade = dep.faculdade and dep.dependencia = t.dependencia ");
		consultaA.append(" left join ly_docente doc on doc.num_func = t.num_func ");
		consultaA.append(" where t.SIT_TURMA <> 'Desativada' ");
		consultaA.append(" and d.disciplina = :disciplina  ");

		consultaA.append(" and t.ANO = :ano ");

		StringBuilder consultaB = new StringBuilder(" SELECT t.turma as turma, t.turno as turno, t.nivel as nivel,");
		consultaB.append(" dep.dependencia + ' - ' + dep.descricao as  dependencia, t.DT_INICIO as dataInicio, t.DT_FIM as dataFim, ");
		consultaB.append(" t.faculdade, uf.nome_comp, t.num_alunos as num_alunos, t.ano as ano, t.semestre as periodo,");
		consultaB.append(" t.num_func, doc.NOME_COMPL as nomeDocente, t.NIVEL_PRESENCA  ");
		consultaB.append(" from LY_TIPO_DISCIPLINA d , LY_TURMA t ");
		consultaB.append(" left join ly_docente doc on doc.num_func = t.num_func ");
		consultaB.append(" left join ly_unidade_fisica uf on t.faculdade = uf.unidade_fis ");
		consultaB.append(" left join ly_dependencia dep on t.faculdade = dep.faculdade and dep.dependencia = t.dependencia ");
		consultaB.append(" where t.SIT_TURMA <> 'Desativada' ");
		consultaB.append(" and d.tipo = :tipo ");
		consultaB.append(" and t.disciplina = :disciplina  ");

		consultaB.append(" and t.ANO = :ano ");

		//params consultas

		pars.put("disciplina", disciplina);
		pars.put("ano", ano);

		//partes opcionais consultaA

		StringBuilder opcoesA = new StringBuilder("");
		if(periodo != null){
			opcoesA.append(" and t.semestre = :periodo ");
			parsA.put("periodo", periodo);
		}
		if(configMatricula.getVer_unidade_fisica() && !Validacoes.ehNullOuVazio(sUnidadeFisica)){
			opcoesA.append(" and t.faculdade = :faculdade ");
			parsA.put("faculdade", sUnidadeFisica);
		}else if(!Validacoes.ehNullOuVazio(unidadeFiltro)){
			opcoesA.append(" and t.faculdade = :faculdade ");
			parsA.put("faculdade", unidadeFiltro);
		}

		if(configMatricula.getVer_curso()){
			opcoesA.append(" and (t.curso = :curso or t.curso is null) ");
			parsA.put("curso", sCurso);
		}

		if(configMatricula.getVerturno()){
			opcoesA.append(" and (t.turno = :turno or t.ESPECIAL = 'S') ");
			parsA.put("turno", sTurno);
		}else if(!Validacoes.ehNullOuVazio(turnoFiltro)){
			opcoesA.append(" and (t.turno= :turno) ");
			parsA.put("turno", turnoFiltro);
		}

		if(configMatricula.getVer_curriculo()){
			opcoesA.append(" and (t.curriculo = :curriculo or t.curriculo is null) ");
			parsA.put("curriculo", sCurriculo);
		}

		if(configMatricula.getPre_matricula_preferencial()){

			opcoesA.append(" and exists(select 1 from VW_DISC_TURMA_PREF v ");
			opcoesA.append(" where v.disciplina = d.disciplina ");
			opcoesA.append(" and t.turma = v.turma and v.curso = :curso ");
			opcoesA.append(" and v.turno = :turno and v.curriculo = :curriculo ");
			opcoesA.append(" and v.ano = :ano ");

			if(periodo != null){
				opcoesA.append(" and v.semestre = :periodo ");
			}

			opcoesA.append(" and v.dt_inicio - :dia_atual <= 0 ");
			opcoesA.append(" and (v.turma = :turmapref or v.oferta = 'S')) ");

			// These keys overwrite the ones set earlier in parsA. For example, a turno taken from
			// turnoFiltro is replaced by the student's own turno.
			parsA.put("curso",sCurso);
			parsA.put("turno",sTurno);
			parsA.put("curriculo",sCurriculo);
			parsA.put("dia_atual",new Date());
			parsA.put("turmapref", sTurmaPref);
		}

		if(configMatricula.getPrematr_ver_dtini_turma() && configMatricula.getMin_dias_antecip_prematr() != null){
			opcoesA.append(" and t.DT_INICIO - :dia_atual <= :dias ");
			parsA.put("dia_atual", new Date());
			parsA.put("dias", configMatricula.getMin_dias_antecip_prematr());
		}

		// filtro por dias da semana: turmas com aula nos dias informados ou sem horário cadastrado

		if (diasSemanaFiltro != null && !diasSemanaFiltro.isEmpty())
		{
			opcoesA.append(" and (exists (select 1 from LY_HOR_AULA hor");
			opcoesA.append(" where hor.ANO = t.ANO  and hor.SEMESTRE = t.SEMESTRE and hor.DISCIPLINA = t.DISCIPLINA  and hor.TURMA = t.TURMA and hor.FACULDADE = t.FACULDADE ");
			// A class also passes the weekday filter if it has no schedule rows at all.
			opcoesA.append(" and hor.DIA_SEMANA in (:diasSemana") .append(") ) ");

			opcoesA.append(" or ");
			opcoesA.append(" not exists (select 1 from LY_HOR_AULA hor");

			opcoesA.append(" where hor.ANO = t.ANO  and hor.SEMESTRE = t.SEMESTRE and hor.DISCIPLINA = t.DISCIPLINA  and hor.TURMA = t.TURMA and hor.FACULDADE = t.FACULDADE )) ");

			parsA.put("diasSemana", diasSemanaFiltro);
		}



		//partes opcionais consulta b

		StringBuilder opcoesB = new StringBuilder("");

		/*Regra para priorizar turmas com vagas se o parâmetro na configuração de matrícula estiver "Sim"*/
		if(configMatricula.getPriorizacao()){
			// This only excludes classes whose num_alunos is 0. It does not reorder the list.
			opcoesB.append(" and t.num_alunos <> 0 ");
		}

		if(mostrarApenasTurmaPreferencial(codAluno, sCurso, sTurno, sCurriculo, sSerie, sTurmaPref, configMatricula)){
			if("VAZIO".equals(sGrupo)){
				opcoesB.append(" and t.turma = :turmapref ");
				parsB.put("turmapref",sTurmaPref);
			}
		}

		StringBuilder opcoesC = new StringBuilder("");
		if(preMatricula && configMatricula.getTurma_obrigatoria()){
				// A class passes if it is not flagged as scheduled, or if it is flagged and has at
				// least one LY_HOR_AULA row.
				opcoesC = new StringBuilder(" and (t.TEM_HORARIO = 'N' or ");
				opcoesC.append("(t.TEM_HORARIO = 'S' and exists(select 1 ");
				opcoesC.append(" from Ly_hor_aula h ");
				opcoesC.append(" where h.disciplina = d.disciplina ");
				opcoesC.append(" and h.turma = t.turma ");
				opcoesC.append(" and h.ano = t.ano  and h.semestre = t.semestre)))");

		}



		//CONSULTAS

		if(nivelFiltro == null || nivelFiltro == 0) {
			//01 -  NIVEL 0



			if(!Validacoes.ehNullOuVazio(nivel0)){

				// como é nivel 0 pode ser só verificado se tem o nivel 0
				sql = new StringBuilder(consultaA);
				sql.append(opcoesA);
				sql.append(opcoesB);
				sql.append(opcoesC);
				sql.append("and t.NIVEL = :nivel ");

				pars_consulta.clear();
				pars_consulta.put("nivel", nivel0);
				// The later putAll calls win on duplicate keys, so parsB overrides parsA, and
				// parsA overrides pars.
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.putAll(parsB);

			}else{


					sql = new StringBuilder(consultaA);
					sql.append(opcoesA);
					sql.append(opcoesB);
					sql.append(opcoesC);

					pars_consulta.clear();
					pars_consulta.putAll(pars);
					pars_consulta.putAll(parsA);
					pars_consulta.putAll(parsB);
			}
			turmas0 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);

		}

		// With no level filter, levels 1 and 2 are queried in addition to level 0.
		if(!Validacoes.ehNullOuVazio(nivel1) && (nivelFiltro == null || nivelFiltro == 1) ) {

			// como é nivel 1 pode ser só verificado se tem o nivel 1
			sql = new StringBuilder(consultaA);
			sql.append(opcoesA);
			sql.append(opcoesB);
			sql.append(opcoesC);
			sql.append(" and t.nivel = :nivel ");

			pars_consulta.clear();
			pars_consulta.put("nivel", nivel1);
			pars_consulta.putAll(pars);
			pars_consulta.putAll(parsA);
			pars_consulta.putAll(parsB);

			turmas1 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
		}

		if(!Validacoes.ehNullOuVazio(nivel2) && (nivelFiltro == null || nivelFiltro == 2)) {

			// como é nivel 2 pode ser só verificado se tem o nivel 2
			sql = new StringBuilder(consultaA);
			sql.append(opcoesA);
			sql.append(opcoesB);
			sql.append(opcoesC);
			sql.append(" and t.nivel = :nivel ");

			pars_consulta.clear();
			pars_consulta.put("nivel", nivel2);
			pars_consulta.putAll(pars);
			pars_consulta.putAll(parsA);
			pars_consulta.putAll(parsB);

			turmas2 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
		}

		// Fallback when the preferred-class restriction left no level 0 classes and no group was
		// given. The queries are rerun without opcoesB so that other classes are offered. They
		// replace the earlier turmas0, turmas1 and turmas2 results.
		if(turmas0.size() == 0 && mostrarApenasTurmaPreferencial(codAluno, sCurso, sTurno, sCurriculo, sSerie, sTurmaPref, configMatricula)  && "VAZIO".equals(sGrupo)){


			if(!Validacoes.ehNullOuVazio(nivel0) && (nivelFiltro == null || nivelFiltro == 0)) {
				//sem a opção B que verifica a turma = :turmapref
				sql =new StringBuilder(consultaA);
				sql.append(opcoesA);
				sql.append(opcoesC);
				sql.append(" and t.nivel = :nivel ");

				pars_consulta.clear();
				pars_consulta.put("nivel", nivel0);
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);

				turmas0 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);

				if(!Validacoes.ehNullOuVazio(nivel1) && (nivelFiltro == null || nivelFiltro == 1)) {

					// consultaB checks the level against the discipline type's columns in
					// LY_TIPO_DISCIPLINA, not against a bound :nivel. It also leaves out opcoesC.
					sql =new StringBuilder(consultaB);
					sql.append(opcoesA);
					sql.append(" and d.nivel1 = t.nivel ");


					pars_consulta.clear();
					pars_consulta.put("tipo", tipo);
					pars_consulta.putAll(pars);
					pars_consulta.putAll(parsA);

					turmas1 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
				}
				if(!Validacoes.ehNullOuVazio(nivel2) && (nivelFiltro == null || nivelFiltro == 2)) {

					sql =new StringBuilder(consultaB);
					sql.append(opcoesA);
					// Level 2 is matched against t.nivelOfertado, while level 1 is matched against
					// t.nivel.
					sql.append(" and d.nivel2 = t.nivelOfertado ");

					pars_consulta.clear();
					pars_consulta.put("tipo", tipo);
					pars_consulta.putAll(pars);
					pars_consulta.putAll(parsA);

					turmas2 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
				}
			}else{

				sql = new StringBuilder(consultaB);
				sql.append(opcoesA);
				sql.append(opcoesC);

				pars_consulta.clear();
				pars_consulta.put("tipo", tipo);
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);

				turmas0 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);



			}
		}


		// Results are ordered by level: 0, then 1, then 2.
		retorno.addAll(turmas0);
		retorno.addAll(turmas1);
		retorno.addAll(turmas2);

		// a configuração de matrícula pode obrigar a verificação de vagas

		DataMap includeMatr = include_Matricula(codAluno, ano, periodo, new Date(), configMatricula.getDtfim());
		// The config setting forces the vacancy check even when the caller passed false.
		if( configMatricula.getVervaga() ){
			verificaVagasFiltro = true;
		}

		/*
		 *  Tratamento para ver se a turma tem vagas; se não tiver, é retirada da lista de turmas a serem trocadas.
		 */

		List<DataMap> retornoCopia = new ArrayList<>();
		// Removing rows from retorno while iterating it would throw
		// ConcurrentModificationException, so the loop below walks this copy instead. The rows
		// themselves are shared, so the "vagas" value written below also appears on the rows kept
		// in retorno.
		for(DataMap n : retorno){
			retornoCopia.add(n);
		}

		for(DataMap m : retornoCopia){
			Long vagasDisponiveis = buscarVagasDisponiveis(disciplina, m.getString("turma"), ano, periodo, null );
			m.put("vagas", vagasDisponiveis);
			// A class is dropped only when it has no free places and the check is on, either by
			// the flag or config, or by the enrollment record's VerificaVagaDisponivel.
			if (vagasDisponiveis <= 0 && (verificaVagasFiltro || includeMatr.getBoolean("VerificaVagaDisponivel"))){
				retorno.remove(m);
			}

		}

		// The placeholder row is added only after vacancy filtering has emptied the list. It also
		// requires pre-enrollment with no mandatory class, no preferential pre-enrollment, and a
		// level filter that is absent or 0.
		if(!configMatricula.getTurma_obrigatoria() && retorno.isEmpty() && TipoMatricula.PreMatricula.equals(configMatricula.getTipoMatriculaEnum())
				&& !configMatricula.getPre_matricula_preferencial() && ( nivelFiltro == null || nivelFiltro == 0) ){

				DataMap semTurma = new DataMap();
				semTurma.put("turma", "Sem Turma Definida");
				semTurma.put("ano", configMatricula.getAno());
				semTurma.put("periodo", configMatricula.getPeriodo());
				semTurma.put("nivel", nivel0);
				retorno.add(semTurma);
		}

		// Every row, including the placeholder, gets the caller's codGrupo. That value can be null
		// or empty, not the "VAZIO" marker.
		for(DataMap m : retorno){
			m.put("disciplina", disciplina);
			m.put("grupo", codGrupo);
		}

		return retorno;
	}




}
