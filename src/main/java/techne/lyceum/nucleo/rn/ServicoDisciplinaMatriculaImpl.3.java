package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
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

/**
 * Lists the classes a student can take for one discipline, with each level-0 class followed by its
 * level-1 and level-2 subclasses.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {

	private Repositorio repositorio;

	@Override
	public List<DataMap> listarTurmas(final String codAluno, final String disciplina, final String codGrupo,
									  ConfigMatricula configMatricula, String turnoFiltro, String unidadeFiltro,
									  List<Integer> diasSemanaFiltro, boolean verificaVagasFiltro)
	{

		Map<String, Object> parsA = new HashMap<>();
		Map<String, Object> parsB = new HashMap<>();
		Map<String, Object> pars_consulta = new HashMap<>();

		List<DataMap> turmas0 = new ArrayList<>();
		List<DataMap> turmas1 = new ArrayList<>();
		List<DataMap> turmas2 = new ArrayList<>();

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
		// below apply only while it holds.
		String sGrupo = "VAZIO";

		List<DataMap> retorno = new ArrayList<>();

		if (codGrupo != null && !"".equals(codGrupo)) {
			sGrupo = codGrupo;
		}

		// Only null is rejected here. An empty or unknown code gets past this check and leaves
		// every student field null.
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		if (configMatricula == null) {
			configMatricula = new ConfigMatricula();
		}

		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		// Any type other than exactly "Matrícula", including null, counts as pre-enrollment.
		Boolean preMatricula = !"Matrícula".equals(configMatricula.getTipomatricula());

		StringBuilder sql = new StringBuilder(" select a.TURMA_PREF as turma_pref, "
				+ " a.CURSO as curso, " + "   a.CURRICULO as curriculo, "
				+ "   a.TURNO as turno, " + "   a.UNIDADE_FISICA as unidade_fisica,"
				+ "   a.SERIE as serie    from LY_ALUNO a where a.aluno = :codAluno ");

		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);

		DataMap aluno = repositorio.buscaResultadoUnicoSql(sql.toString(),
				pars);

		BigDecimal sSerie = null;

		if (aluno != null) {
			sTurmaPref = aluno.getString("turma_pref");
			sCurso = aluno.getString("curso");
			sCurriculo = aluno.getString("curriculo");
			sTurno = aluno.getString("turno");
			sUnidadeFisica = aluno.getString("unidade_fisica");

			// If progression has not run yet, the student is treated as being in the next series,
			// e.g. serie 3 becomes 4.
			if (configMatricula.getProgressaojarealizada()) {
				sSerie = aluno.getBigDecimal("serie");
			} else {
				sSerie = aluno.getBigDecimal("serie").add(BigDecimal.ONE);
			}
		}

		pars = new HashMap<>();
		pars.put("disciplina", disciplina);

		sql = new StringBuilder(
				" SELECT d.TIPO as tipo, " + " t.NIVEL0 as nivel0, "
						+ "   t.NIVEL1 as nivel1,  " + " t.NIVEL2 as nivel2 "
						+ "   from LY_DISCIPLINA d "
						+ "   inner join LY_TIPO_DISCIPLINA t  on d.TIPO = t.TIPO "
						+ " where d.disciplina = :disciplina");

		List<DataMap> nivel = repositorio.buscarSqlMap(sql.toString(), pars);

		// An unknown discipline leaves tipo and all levels null, so a single query runs with no
		// level filter.
		if (nivel.size() > 0) {
			tipo = nivel.get(0).getString("tipo");
			nivel0 = nivel.get(0).getString("nivel0");
			nivel1 = nivel.get(0).getString("nivel1");
			nivel2 = nivel.get(0).getString("nivel2");
		}

		// :num_nivel is echoed into every row so each class carries the level it was fetched for
		// (0, 1, 2 or null).
		StringBuilder consultaA = new StringBuilder(
				" SELECT t.turma as turma, t.turno as turno, t.nivel as nivel, :num_nivel as numNivel "
						+ ", dep.dependencia + ' - ' + dep.descricao as  dependencia, t.DT_INICIO as dataInicio, "
						+ "t.DT_FIM as dataFim, t.faculdade, uf.nome_comp,  "
						+ "t.num_alunos as num_alunos, t.ano as ano, t.semestre as periodo, t.num_func, "
						+ "doc.NOME_COMPL as nomeDocente, t.NIVEL_PRESENCA  "
						+ " from LY_TURMA t "
						+ "left join ly_docente doc on doc.num_func = t.num_func "
						+ " left join ly_unidade_fisica uf on t.faculdade = uf.unidade_fis "
						+ " left join ly_dependencia dep on t.faculdade = dep.faculdade and dep.dependencia = t.dependencia "
						+ " where t.SIT_TURMA <> 'Desativada' "
						+ " and t.disciplina = :disciplina "
						+ "  and t.ANO = :ano ");

		// Joins the discipline-type table so the fallback can match subclasses through d.nivel1
		// and d.nivel2 instead of a fixed level.
		StringBuilder consultaB = new StringBuilder(
				" SELECT t.turma as turma, t.turno as turno, t.nivel as nivel, :num_nivel as numNivel"
						+ ", dep.dependencia + ' - ' + dep.descricao as  dependencia,  t.DT_INICIO as dataInicio, "
						+ "t.DT_FIM as dataFim, t.faculdade, uf.nome_comp, "
						+ "t.num_alunos as num_alunos, t.ano as ano, t.semestre as periodo, t.num_func, "
						+ "doc.NOME_COMPL as nomeDocente, t.NIVEL_PRESENCA "
						+ "   from LY_TIPO_DISCIPLINA d , LY_TURMA t "
						+ " left join ly_docente doc on doc.num_func = t.num_func "
						+ " left join ly_unidade_fisica uf on t.faculdade = uf.unidade_fis "
						+ " left join ly_dependencia dep on t.faculdade = dep.faculdade and dep.dependencia = t.dependencia "
						+ " where t.SIT_TURMA <> 'Desativada' "
						+ " and d.tipo = :tipo "
						+ " and t.disciplina = :disciplina "
						+ "  and t.ANO = :ano ");

		pars.put("disciplina", disciplina);
		pars.put("ano", ano);

		// Filters built from the student and the config. Their values go into parsA, and every
		// query below uses them.
		StringBuilder opcoesA = new StringBuilder("");

		if (periodo != null) {
			opcoesA.append(" and t.semestre = :periodo ");
			parsA.put("periodo", periodo);
		}

		// The configured unit check wins over unidadeFiltro. Non-presential classes pass either
		// way.
		if (configMatricula.getVer_unidade_fisica()
				&& !(Validacoes.ehNullOuVazio(sUnidadeFisica))) {
			opcoesA.append(" and (t.nivel_presenca = 'Não Presencial' OR t.faculdade = :faculdade ) ");
			parsA.put("faculdade", sUnidadeFisica);
		} else if (!Validacoes.ehNullOuVazio(unidadeFiltro)) {
			opcoesA.append(" and (t.nivel_presenca = 'Não Presencial' OR t.faculdade = :faculdade ) ");
			parsA.put("faculdade", unidadeFiltro);
		}

		if (configMatricula.getVer_curso()) {
			opcoesA.append(" and (t.curso = :curso or t.curso is null) ");
			parsA.put("curso", sCurso);
		}

		// The student's own shift also admits classes marked ESPECIAL. The caller's turnoFiltro
		// does not.
		if (configMatricula.getVerturno()) {
			opcoesA.append(" and (t.nivel_presenca = 'Não Presencial' OR (t.turno = :turno or t.ESPECIAL = 'S')) ");
			parsA.put("turno", sTurno);
		} else if (!Validacoes.ehNullOuVazio(turnoFiltro)) {
			opcoesA.append(" and (t.nivel_presenca = 'Não Presencial' OR t.turno= :turno) ");
			parsA.put("turno", turnoFiltro);
		}

		if (configMatricula.getVer_curriculo()) {
			opcoesA.append(" and (t.curriculo = :curriculo or t.curriculo is null) ");
			parsA.put("curriculo", sCurriculo);
		}

		if (configMatricula.getPre_matricula_preferencial()) {
			opcoesA.append(" and exists(select 1 from VW_DISC_TURMA_PREF v "
					+ " where v.disciplina = t.disciplina "
					+ " and t.turma = v.turma and v.curso = :curso "
					+ " and v.turno = :turno and v.curriculo = :curriculo "
					+ " and v.ano = :ano ");

			if (periodo != null) {
				opcoesA.append(" and v.semestre = :periodo ");
			}

			// Keeps preferred offers starting today or later, and only the student's preferred
			// class or classes flagged as oferta.
			opcoesA.append(" and DATEDIFF(DAY,GETDATE(),v.DT_INICIO) >= 0 "
					+ " and (v.turma = :turmapref or v.oferta = 'S')) ");

			// These keys are shared with the filters above, so the student's curso and turno
			// replace any turnoFiltro value in every query.
			parsA.put("curso", sCurso);
			parsA.put("turno", sTurno);
			parsA.put("curriculo", sCurriculo);
			parsA.put("turmapref", sTurmaPref);
		}

		// Example: with dias = 5, a class starting in 3 days is excluded.
		if (configMatricula.getPrematr_ver_dtini_turma()
				&& (configMatricula.getMin_dias_antecip_prematr() != null)) {
			opcoesA.append(" and DATEDIFF(DAY, GETDATE(), t.DT_INICIO) >= :dias ");
			parsA.put("dias", configMatricula.getMin_dias_antecip_prematr());
		}

		// Keeps classes with at least one lesson on a chosen weekday, plus classes with no
		// schedule rows at all. An empty list is skipped because "in ()" is not valid SQL.
		if ((diasSemanaFiltro != null) && !diasSemanaFiltro.isEmpty()) {
			opcoesA.append(" and (" +
					"exists (select 1 from LY_HOR_AULA hor where hor.ANO = t.ANO " +
					" and hor.SEMESTRE = t.SEMESTRE and hor.DISCIPLINA = t.DISCIPLINA " +
					" and hor.TURMA = t.TURMA and hor.FACULDADE = t.FACULDADE " +
					" and hor.DIA_SEMANA in (:diasSemana) ) " +
					" or  not exists (select 1 from LY_HOR_AULA hor where hor.ANO = t.ANO " +
					" and hor.SEMESTRE = t.SEMESTRE and hor.DISCIPLINA = t.DISCIPLINA " +
					" and hor.TURMA = t.TURMA and hor.FACULDADE = t.FACULDADE )) ");
			parsA.put("diasSemana", diasSemanaFiltro);
		}

		StringBuilder opcoesB = new StringBuilder("");

		// opcoesB holds filters that the fallback below leaves out.
		if (configMatricula.getPriorizacao()) {
			opcoesB.append(" and t.num_alunos <> 0 ");
		}

		if (mostrarApenasTurmaPreferencial(codAluno, sCurso, sTurno,
				sCurriculo, sSerie, sTurmaPref, configMatricula)
				&& "VAZIO".equals(sGrupo)) {
			opcoesB.append(" and t.turma = :turmapref ");
			parsB.put("turmapref", sTurmaPref);
		}

		StringBuilder opcoesC = new StringBuilder("");

        // In pre-enrollment with a mandatory class, a class flagged as having a schedule must
        // actually have schedule rows.
        if(preMatricula && configMatricula.getTurma_obrigatoria()) {
            opcoesC = new StringBuilder(" and (t.TEM_HORARIO = 'N' or (t.TEM_HORARIO = 'S' and exists"
                    + "(select 1  from Ly_hor_aula h  where h.disciplina = t.disciplina "
                    + " and h.turma = t.turma  and h.ano = t.ano  and h.semestre = t.semestre)))");
        }

		// Later putAll calls override earlier keys. turmapref is set in both parsA and parsB with
		// the same value.
		if(!Validacoes.ehNullOuVazio(nivel0)){

			sql = new StringBuilder(consultaA);
			sql.append(opcoesA); sql.append(opcoesB); sql.append(opcoesC);
			sql.append("and t.NIVEL = :nivel ");

			pars_consulta.clear();
			pars_consulta.put("nivel", nivel0);
			pars_consulta.put("num_nivel",0);
			pars_consulta.putAll(pars);
			pars_consulta.putAll(parsA);
			pars_consulta.putAll(parsB);

		}else{
			sql = new StringBuilder(consultaA);
			sql.append(opcoesA); sql.append(opcoesB); sql.append(opcoesC);
			
			pars_consulta.clear();
			pars_consulta.put("num_nivel", null);
			pars_consulta.putAll(pars);
			pars_consulta.putAll(parsA);
			pars_consulta.putAll(parsB);
		}


		turmas0 = repositorio.buscarSqlMap(sql.toString(),
				pars_consulta);

		this.verificarVaga(turmas0, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);

		List<DataMap> retornoFinalOrdenadoPorSubturmas = new ArrayList<>();

		for(DataMap turma0 : turmas0) {

			// Without association rows, every class of the sublevel matches this level-0 class.
			// With them, only its linked SUBTURMA1 and SUBTURMA2 classes match.
			boolean existeAssociacaoSubturma = this.existeAssociacaoSubturma(disciplina, turma0.getString("turma"), ano, periodo);

			if(!Validacoes.ehNullOuVazio(nivel1)){

				sql = new StringBuilder(consultaA);
				sql.append(opcoesA); sql.append(opcoesB); sql.append(opcoesC);
				sql.append(" and t.nivel = :nivel ");

				if(existeAssociacaoSubturma){
					sql.append(" and exists (select 1 from LY_ASSOC_TURMA_SUBTURMA ats "
							+ "where ats.ano = t.ano and ats.periodo = t.semestre "
							+ " and ats.DISCIPLINA = t.DISCIPLINA and ats.turma = :turmaNivel0 and ats.SUBTURMA1 = t.TURMA) ");
				}

				pars_consulta.clear();
				pars_consulta.put("nivel", nivel1);
				if(existeAssociacaoSubturma) pars_consulta.put("turmaNivel0",turma0.getString("turma"));
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.putAll(parsB);
				pars_consulta.put("num_nivel",1);

				turmas1 = repositorio.buscarSqlMap(sql.toString(),
						pars_consulta);

				this.verificarVaga(turmas1, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);
			}

			if(!Validacoes.ehNullOuVazio(nivel2)){

				sql = new StringBuilder(consultaA);

				sql.append(opcoesA); sql.append(opcoesB); sql.append(opcoesC);
				sql.append(" and t.nivel = :nivel ");

				if(existeAssociacaoSubturma){
					sql.append(" and exists (select 1 from LY_ASSOC_TURMA_SUBTURMA ats "
							+ "where ats.ano = t.ano and ats.periodo = t.semestre "
							+ " and ats.DISCIPLINA = t.DISCIPLINA and ats.turma = :turmaNivel0 and ats.SUBTURMA2 = t.TURMA) ");
				}

				pars_consulta.clear();
				pars_consulta.put("nivel",nivel2);
				if(existeAssociacaoSubturma) pars_consulta.put("turmaNivel0",turma0.getString("turma"));
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.putAll(parsB);
				pars_consulta.put("num_nivel",2);

				turmas2 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);

				this.verificarVaga(turmas2, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);

			}

			// A level-0 class is kept only if each configured sublevel found at least one
			// subclass. Any other combination, including nivel2 without nivel1, drops it.
			if(Validacoes.ehNullOuVazio(nivel1) && Validacoes.ehNullOuVazio(nivel2)){
				retornoFinalOrdenadoPorSubturmas.add(turma0);
			}else if(!Validacoes.ehNullOuVazio(nivel1) && (turmas1.size()!=0) && Validacoes.ehNullOuVazio(nivel2)){
				retornoFinalOrdenadoPorSubturmas.add(turma0);
				retornoFinalOrdenadoPorSubturmas.addAll(turmas1);
			}else if(!Validacoes.ehNullOuVazio(nivel1) && (turmas1.size()!=0) &&
					!Validacoes.ehNullOuVazio(nivel2) && (turmas2.size()!=0)){

				retornoFinalOrdenadoPorSubturmas.add(turma0);

				retornoFinalOrdenadoPorSubturmas.addAll(turmas1);

				retornoFinalOrdenadoPorSubturmas.addAll(turmas2);
			}
		}

		retorno.addAll(retornoFinalOrdenadoPorSubturmas);

		// Runs when the preferred-class restriction left no level-0 class and no group was given.
		// It reruns without opcoesB, so the turma_pref and num_alunos filters are gone.
		if ((turmas0.size() == 0)
				&& mostrarApenasTurmaPreferencial(codAluno, sCurso, sTurno,
				sCurriculo, sSerie, sTurmaPref, configMatricula)
				&& "VAZIO".equals(sGrupo)) {


			retorno.clear();
			retornoFinalOrdenadoPorSubturmas.clear();

			// Subclasses here are matched by discipline type through consultaB, and opcoesC is not
			// applied to them.
			if(!Validacoes.ehNullOuVazio(nivel0)){
				sql = new StringBuilder(consultaA);
				sql.append(opcoesA); sql.append(opcoesC);
				sql.append(" and t.nivel = :nivel ");

				pars_consulta.clear();
				pars_consulta.put("nivel", nivel0);
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.put("num_nivel", 0);

				turmas0 = repositorio.buscarSqlMap(sql.toString(),
						pars_consulta);

				this.verificarVaga(turmas0, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);


				for(DataMap turma0 : turmas0) {
					boolean existeAssociacaoSubturma = this.existeAssociacaoSubturma(disciplina, turma0.getString("turma"), ano, periodo);
					if(!Validacoes.ehNullOuVazio(nivel1)){
						sql = new StringBuilder(consultaB);
						sql.append(opcoesA); 
						sql.append(" and d.nivel1 = t.nivel ");
						if(existeAssociacaoSubturma){
							sql.append(" and exists (select 1 from LY_ASSOC_TURMA_SUBTURMA ats "
									+ "where ats.ano = t.ano and ats.periodo = t.semestre "
									+ " and ats.DISCIPLINA = t.DISCIPLINA and ats.turma = :turmaNivel0 and ats.SUBTURMA1 = t.TURMA) ");
						}

						pars_consulta.clear();
						pars_consulta.put("tipo", tipo);
						if(existeAssociacaoSubturma) pars_consulta.put("turmaNivel0", turma0.getString("turma"));
						pars_consulta.putAll(pars);
						pars_consulta.putAll(parsA);
						pars_consulta.put("num_nivel", 1);

						turmas1 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
						this.verificarVaga(turmas1, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);
					}

					if(!Validacoes.ehNullOuVazio(nivel2)){
						sql = new StringBuilder(consultaB);
						sql.append(opcoesA); 
						sql.append(" and d.nivel2 = t.nivelOfertado ");
						if(existeAssociacaoSubturma){
							sql.append(" and exists (select 1 from LY_ASSOC_TURMA_SUBTURMA ats "
									+ "where ats.ano = t.ano and ats.periodo = t.semestre "
									+ " and ats.DISCIPLINA = t.DISCIPLINA and ats.turma = :turmaNivel0 and ats.SUBTURMA2 = t.TURMA) ");
						}

						pars_consulta.clear();
						pars_consulta.put("tipo", tipo);
						if(existeAssociacaoSubturma) pars_consulta.put("turmaNivel0", turma0.getString("turma"));
						pars_consulta.putAll(pars);
						pars_consulta.putAll(parsA);
						pars_consulta.put("num_nivel",2);

						turmas2 = repositorio.buscarSqlMap(sql.toString(), pars_consulta);
						this.verificarVaga(turmas2, codAluno, disciplina, ano, periodo, configMatricula, verificaVagasFiltro);
					}


					if(Validacoes.ehNullOuVazio(nivel1) && Validacoes.ehNullOuVazio(nivel2)){
						retornoFinalOrdenadoPorSubturmas.add(turma0);
					}else if(!Validacoes.ehNullOuVazio(nivel1) && (turmas1.size()!=0) && Validacoes.ehNullOuVazio(nivel2)){
						retornoFinalOrdenadoPorSubturmas.add(turma0);
						retornoFinalOrdenadoPorSubturmas.addAll(turmas1);
					}else if(!Validacoes.ehNullOuVazio(nivel1) && (turmas1.size()!=0) &&
							!Validacoes.ehNullOuVazio(nivel2) && (turmas2.size()!=0)){

						retornoFinalOrdenadoPorSubturmas.add(turma0);

						retornoFinalOrdenadoPorSubturmas.addAll(turmas1);

						retornoFinalOrdenadoPorSubturmas.addAll(turmas2);
					}
				}
				retorno.addAll(retornoFinalOrdenadoPorSubturmas);

			}else{
				sql = new StringBuilder(consultaB);
				sql.append(opcoesA); sql.append(opcoesC);

				pars_consulta.clear();
				pars_consulta.put("tipo", tipo);
				pars_consulta.putAll(pars);
				pars_consulta.putAll(parsA);
				pars_consulta.put("num_nivel", null);

				turmas0 = repositorio.buscarSqlMap(sql.toString(),
						pars_consulta);

				retorno.addAll(turmas0);

			}


		}

		// An empty pre-enrollment result gets a placeholder row when the class is not mandatory
		// and preferential pre-enrollment is off. The row carries only year, period and nivel0.
		if (!configMatricula.getTurma_obrigatoria() && retorno.isEmpty() &&
				TipoMatricula.PreMatricula.equals(configMatricula.getTipoMatriculaEnum())
				&& !configMatricula.getPre_matricula_preferencial()) {

			DataMap semTurma = new DataMap();
			semTurma.put("turma", "Sem Turma Definida");
			semTurma.put("ano", configMatricula.getAno());
			semTurma.put("periodo", configMatricula.getPeriodo());
			semTurma.put("nivel", nivel0);

			retorno.add(semTurma);
		}

		// Every row, including the placeholder, is tagged with the discipline and the codGrupo as
		// received, which may be null or empty rather than "VAZIO".
		for (DataMap m : retorno) {
			m.put("disciplina", disciplina);
			m.put("grupo", codGrupo);
		}

		return retorno;
	}

	// Remove da lista as turmas sem vaga para o aluno, quando a verificação de vagas está ativa
	private void verificarVaga(List<DataMap> listTurmas, String codAluno, String codDisciplina, short ano, byte periodo, ConfigMatricula configMatricula, boolean verificaVagasFiltro) {
		boolean verificaVagas = false;

		// Runs if either the config or the caller asks for the vacancy check.
		if(configMatricula.getVervaga() || verificaVagasFiltro){
			verificaVagas = true;
		}

		if(!verificaVagas){
			return;
		}

		// Iterating a copy lets entries be removed from listTurmas without a
		// ConcurrentModificationException.
		List<DataMap> retornoCopia = new ArrayList<>();

		for (DataMap t : listTurmas){
			retornoCopia.add(t);
		}

		for (DataMap m : retornoCopia) {

			if (!verificaVagasDisponiveis(codDisciplina, m.getString("turma"), ano, periodo, codAluno)) {
				// remove(Object) drops the first element equal to m.
				listTurmas.remove(m);
			}
		}
	}

}
