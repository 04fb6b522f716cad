package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.td.CriterioAvaliacaoTD;
import techne.lyceum.nucleo.td.SubdisciplinaTD;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean for the evaluation rules used when typing grades. Every lookup is keyed by class,
 * discipline, year and term.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

    private Repositorio repositorio;

    /**
     * Recupera as configurações para digitação de notas.
     *
     * @param codTurma     Código da turma.
     * @param codDisciplina    Código da disciplina.
     * @param ano        Ano
     * @param periodo     Período
     * @return Dados da turma para configuração na digitação de notas.
     */
    @Override
    public DataMap obterConfiguracaoTurmaManterNotas(String codTurma,
            String codDisciplina, Short ano, Byte periodo) {
        StringBuilder consultaDadosTurmaComCurso = new StringBuilder(
                "select c.nome as nomeCurso, d.nome as nomeDisciplina, " +
                        "t.id.turma as codTurma, t.id.ano as ano, " +
                        "   t.id.semestre as semestre, dep.id.faculdade as codFaculdade, " +
                        "   dep.id.dependencia as codDependencia, t.situacaoTurma as situacaoTurma, " +
                        "   isnull (d.grupoConceitoByGrupoNota.grupo,'') as grupoNota, " +
                        "   isnull (d.grupoConceitoByGrupoMedia.grupo,'') as grupoMedia, t.serie as serie, " +
                        "   t.unidadeResponsavel.unidadeEns as unidadeResponsavel, " +
                        "   d.qtdCasasDecimaisDaNota as qtdCasasDecimaisDaNota, " +
                        "   p.idReduzida as idReduzida, t.docente.numFunc as numFunc, " +
                        "   t.ultimoNumeroChamada AS ultimoNumeroChamada " +
                        " from Turma t " +
                        " join t.disciplina d " +
                        " join t.periodoLetivo p " +
                        " left join t.dependencia dep, " +
                        " Curso c " +
                        " where t.id.turma = :codTurma " +
                        " and t.id.disciplina = :codDisciplina " +
                        " and t.curso = c.curso " +
                        " and t.id.ano = :ano " +
                        " and t.id.semestre = :semestre ");

        // Several aliases differ from the query above (curso, nome, turma, faculdade, dependencia
        // against nomeCurso, nomeDisciplina, codTurma, codFaculdade, codDependencia). Callers get
        // different keys depending on which query matched.
        StringBuilder consultaDadosTurmaSemCurso = new StringBuilder(
                "select '' as curso, d.nome, " +
                        "t.id.turma as turma, t.id.ano as ano, " +
                        "   t.id.semestre as semestre, t.dependencia.id.faculdade as faculdade, " +
                        "   t.dependencia.id.dependencia as dependencia, t.situacaoTurma as situacaoTurma, " +
                        "   isnull (d.grupoConceitoByGrupoNota.grupo,'') as grupoNota, " +
                        "   isnull (d.grupoConceitoByGrupoMedia.grupo,'') as grupoMedia, t.serie as serie, " +
                        "   t.unidadeResponsavel.unidadeEns as unidadeResponsavel, " +
                        "   d.qtdCasasDecimaisDaNota as qtdCasasDecimaisDaNota, " +
                        "   p.idReduzida as idReduzida, t.docente.numFunc as numFunc, " +
                        "   t.ultimoNumeroChamada AS ultimoNumeroChamada " +
                        " from Turma t " +
                        " join t.disciplina d " +
                        " join t.periodoLetivo p " +
                        " where t.id.turma = :codTurma " +
                        " and t.id.disciplina = :codDisciplina " +
                        " and not exists (select c2.curso from Curso c2 where c2.curso = t.curso) " +
                        " and t.id.ano = :ano " +
                        " and t.id.semestre = :semestre ");

        // The periodo argument is bound as the "semestre" parameter, matching t.id.semestre in the
        // class key.
        DataMap paramsConsultaDadosTurma = new DataMap();
        paramsConsultaDadosTurma.put("ano", ano);
        paramsConsultaDadosTurma.put("semestre", periodo);
        paramsConsultaDadosTurma.put("codTurma", codTurma);
        paramsConsultaDadosTurma.put("codDisciplina", codDisciplina);

        DataMap dadosTurmaComCurso = repositorio.buscarResultadoUnicoMap(consultaDadosTurmaComCurso.toString(),
                paramsConsultaDadosTurma);
        DataMap dadosTurmaSemCurso = repositorio.buscarResultadoUnicoMap(consultaDadosTurmaSemCurso.toString(),
                paramsConsultaDadosTurma);
        // The two where clauses split on whether t.curso matches a Curso, so for one class key
        // usually only one query returns a row. If both return, the no-course values overwrite
        // shared keys. If neither matches, the result is null.
        if (dadosTurmaSemCurso != null) {
            if (dadosTurmaComCurso != null) {
                dadosTurmaComCurso.putAll(dadosTurmaSemCurso);
            } else {
                dadosTurmaComCurso = dadosTurmaSemCurso;
            }
        }
        return dadosTurmaComCurso;
    }

    /**
     * Lista os sub-períodos de prova para a turma e disciplina.
     *
     * @param codTurma     Código da turma.
     * @param codDisciplina    Código da disciplina.
     * @param ano        Ano
     * @param periodo     Período
     * @param codProva     Código da prova
     * @return Lista de sub-períodos
     */
    @Override
    public List<SubperiodoTD> listarSubPeriodosProva(String codTurma,
            String codDisciplina, Short ano, Byte periodo, String codProva) {
        // Each required argument is checked before any query runs. The exam code is optional.
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        // Native SQL on the LY_ tables. distinct collapses the many exams that share a subperiod
        // into one row each.
        StringBuilder sql = new StringBuilder(
                "select distinct  ISNULL(s.SUBPERIODO, '') as subperiodo, " +
                        " ISNULL(s.DESCRICAO, '') as descricao, s.dt_inicio as dataInicio, " +
                        " s.dt_fim as dataFim " +
                        " from LY_PROVA p, LY_SUBPERIODO_LETIVO s " +
                        " where p.SUBPERIODO = s.SUBPERIODO " +
                        " and p.ANO = s.ANO " +
                        " and p.SEMESTRE = s.PERIODO " +
                        " and p.ANO = :ano " +
                        " and p.SEMESTRE = :semestre " +
                        " and p.DISCIPLINA = :codDisciplina " +
                        " and p.TURMA = :codTurma " +
                        " ");
        DataMap paramsSubPeriodo = new DataMap();
        paramsSubPeriodo.put("ano", ano);
        paramsSubPeriodo.put("semestre", periodo);
        paramsSubPeriodo.put("codDisciplina", codDisciplina);
        paramsSubPeriodo.put("codTurma", codTurma);

        // A null or empty exam code lists subperiods across all exams of the class.
        if (!Validacoes.ehNullOuVazio(codProva)) {
            sql.append(" and p.PROVA = :codProva  ");
            paramsSubPeriodo.put("codProva", codProva);
        }

        // Only the description and subperiod code are copied into each SubperiodoTD.
        List<DataMap> listaSubPeriodoMap = repositorio.buscarSqlMap(sql.toString(), paramsSubPeriodo);
        List<SubperiodoTD> listaSubPeriodo = new ArrayList<SubperiodoTD>();

        if (listaSubPeriodoMap != null && !listaSubPeriodoMap.isEmpty()) {
            for (DataMap m : listaSubPeriodoMap) {
                SubperiodoTD td = new SubperiodoTD();
                td.setDescricao(m.getString("descricao"));
                // Native SQL returns the numeric column as BigDecimal. byteValue keeps only the
                // low 8 bits, so codes above 127 wrap.
                td.setSubperiodo(m.getBigDecimal("subperiodo") != null
                        ? m.getBigDecimal("subperiodo").byteValue()
                        : null);
                listaSubPeriodo.add(td);
            }
        } else {
            return listaSubPeriodo;
        }

        return listaSubPeriodo;
    }

    /**
     * Lista as subdisciplinas de uma turma.
     *
     * @param codTurma     Código da turma.
     * @param codDisciplina    Código da disciplina.
     * @param ano        Ano da prova.
     * @param periodo     Período da prova.
     * @param subperiodo Subperíodo da prova.
     * @return Lista das subdisciplinas ou listagem vazia se não houverem.
     */
    @Override
    public List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma,
            String codDisciplina, Short ano, Byte periodo, Byte subperiodo) {
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        List<SubdisciplinaTD> resultado = new ArrayList<SubdisciplinaTD>();
        // With a subperiod, only the subdisciplines used by exams of that subperiod are returned,
        // ordered by code.
        if (!Validacoes.ehNullOuVazio(subperiodo)) {
            String consultaExisteSub = " select distinct s.subdisciplina, s.descricao " +
                    " from Ly_prova p inner join Ly_subdisciplina s " +
                    "    on p.subdisciplina = s.subdisciplina " +
                    " where p.disciplina = :codDisciplina " +
                    "   and p.turma = :codTurma " +
                    "   and p.ano = :ano " +
                    "   and p.semestre = :semestre " +
                    "   and p.subperiodo = :subperiodo " +
                    " order by s.subdisciplina ";

            DataMap params = new DataMap();
            params.put("codDisciplina", codDisciplina);
            params.put("codTurma", codTurma);
            params.put("ano", ano);
            params.put("semestre", periodo);
            params.put("subperiodo", subperiodo);

            resultado = repositorio.buscarSQLDTO(consultaExisteSub, params, SubdisciplinaTD.class);
        }

        // If no subperiod was given or none matched, this falls back to all subdisciplines of the
        // discipline, ordered by code.
        if (Validacoes.ehNullOuVazio(resultado)) {
            String consultaExisteSub = " select subdisciplina, descricao " +
                    " from Ly_subdisciplina " +
                    " where disciplina = :codDisciplina " +
                    " order by subdisciplina ";

            DataMap params = new DataMap();
            params.put("codDisciplina", codDisciplina);

            resultado = repositorio.buscarSQLDTO(consultaExisteSub, params, SubdisciplinaTD.class);
        }

        return resultado;
    }

    /**
     * Lista as subdisciplinas de uma turma.
     *
     * @param codTurma     Código da turma.
     * @param codDisciplina    Código da disciplina.
     * @param ano        Ano da prova.
     * @param periodo     Período da prova.
     * @return Lista das subdisciplinas ou listagem vazia se não houverem.
     */
    @Override
    public List<SubdisciplinaTD> listarSubDisciplinasProva(String codTurma,
            String codDisciplina, Short ano, Byte periodo) {
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        List<SubdisciplinaTD> resultado = new ArrayList<SubdisciplinaTD>();

        //Verifica se existem subdisciplinas para os parametros informados
        StringBuilder consultaExisteSub = new StringBuilder(
                "select count(*) as countSub " +
                        " from Prova p " +
                        " where p.id.disciplina = :codDisciplina " +
                        " and p.id.turma = :codTurma " +
                        " and p.id.ano = :ano " +
                        " and p.id.semestre = :semestre " +
                        " and p.subdisciplina.id.subdisciplina is not null ");

        DataMap paramsExisteSub = new DataMap();
        paramsExisteSub.put("codDisciplina", codDisciplina);
        paramsExisteSub.put("codTurma", codTurma);
        paramsExisteSub.put("ano", ano);
        paramsExisteSub.put("semestre", periodo);

        DataMap existeSub = repositorio.buscarResultadoUnicoMap(consultaExisteSub.toString(), paramsExisteSub);
        Long countSub = existeSub.getLong("countSub");

        //Caso existam subdisciplinas monta a consulta para selecionar os dados
        if ((countSub != null) && (countSub > 0)) {

            StringBuilder consultaSubDisciplinas = new StringBuilder(
                    "select s.id.subdisciplina as subdisciplina, s.descricao as descricao " +
                            " from Subdisciplina s " +
                            " where s.id.disciplina = :codDisciplina " +
                            " order by s.descricao ");

            DataMap paramsSubDisciplinas = new DataMap();
            paramsSubDisciplinas.put("codDisciplina", codDisciplina);

            List<SubdisciplinaTD> listaSubDisciplinas = repositorio.buscarJPQLDTO(consultaSubDisciplinas.toString(),
                    paramsSubDisciplinas, SubdisciplinaTD.class);

            if (listaSubDisciplinas != null) {
                resultado.addAll(listaSubDisciplinas);
            }
        }

        return resultado;
    }

    /**
     * Recupera os critérios de avaliação para manter notas.
     *
     * @param codTurma         Código da turma.
     * @param codDisciplina        Código da disciplina.
     * @param ano            Ano.
     * @param periodo         Período.
     * @param situacaoTurma Situação da turma.
     * @return Critérios de avaliação para manter notas, conforme a fórmula e tipo.
     */
    @Override
    public CriterioAvaliacaoTD obterCriterioDeAvaliacaoManterNotas(String codTurma,
            String codDisciplina, Short ano, Byte periodo, String situacaoTurma) {

        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        // This explicit check also rejects an empty situation string, because it drives which
        // formula set is read below.
        if (Validacoes.ehNullOuVazio(situacaoTurma)) {
            throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Situação da Turma"));
        }

        // isnull turns missing formulas and minimum concepts into empty strings, so the getters
        // below yield "" rather than null for an existing class.
        StringBuilder consultaFormulas = new StringBuilder(
                "select " +
                        " isnull(t.formulaCriterioAprovacao1,'') as formulaCriterioAprovacao1, " +
                        " isnull(t.formulaCriterioAprovacao2,'') as formulaCriterioAprovacao2, " +
                        " isnull(t.formulaCriterioAprovacao3,'') as formulaCriterioAprovacao3, " +
                        " isnull(t.formulaMediaFinal1,'') as formulaMediaFinal1, " +
                        " isnull(t.formulaMediaFinal2,'') as formulaMediaFinal2, " +
                        " isnull(t.formulaMediaFinal3,'') as formulaMediaFinal3, " +
                        " isnull(t.conceitoMin1,'') as conceitoMin1, " +
                        " isnull(t.conceitoMin2,'') as conceitoMin2, " +
                        " isnull(t.conceitoMin3,'') as conceitoMin3, " +
                        " isnull(t.conceitoMinEx,'') as conceitoMinEx, " +
                        " isnull(t.conceitoMinEx2,'') as conceitoMinEx2 " +
                        " from Turma t " +
                        " where t.id.turma = :codTurma " +
                        " and t.id.disciplina = :codDisciplina " +
                        " and t.id.ano = :ano " +
                        " and t.id.semestre = :periodo ");

        DataMap paramsFormulas = new DataMap();
        paramsFormulas.put("codTurma", codTurma);
        paramsFormulas.put("codDisciplina", codDisciplina);
        paramsFormulas.put("ano", ano);
        paramsFormulas.put("periodo", periodo);

        DataMap dadosFormulas = repositorio.buscarResultadoUnicoMap(consultaFormulas.toString(),
                paramsFormulas);

        CriterioAvaliacaoTD criterioAvaliacao = new CriterioAvaliacaoTD();

        // The class situation maps to the formula one step ahead: ABERTA gives Fórmula 1, FORMULA1
        // gives Fórmula 2, and FORMULA2 gives Fórmula 3. The comparison ignores case. Any other
        // value returns an empty criterion without reading the formulas.
        if (situacaoTurma != null) {
            if (situacaoTurma.toUpperCase().equals("ABERTA")) {
                criterioAvaliacao.setFormula("Fórmula 1");
                criterioAvaliacao.setFormulaCritAvaliacao(dadosFormulas.getString("formulaCriterioAprovacao1"));
                criterioAvaliacao.setFormulaMediaFinal(dadosFormulas.getString("formulaMediaFinal1"));
                criterioAvaliacao.setConceitoMinimo(dadosFormulas.getString("conceitoMin1"));
                criterioAvaliacao.setConceitoMinimoExame(dadosFormulas.getString("conceitoMinEx"));
            }

            if (situacaoTurma.toUpperCase().equals("FORMULA1")) {
                criterioAvaliacao.setFormula("Fórmula 2");
                criterioAvaliacao.setFormulaCritAvaliacao(dadosFormulas.getString("formulaCriterioAprovacao2"));
                criterioAvaliacao.setFormulaMediaFinal(dadosFormulas.getString("formulaMediaFinal2"));
                criterioAvaliacao.setConceitoMinimo(dadosFormulas.getString("conceitoMin2"));
                criterioAvaliacao.setConceitoMinimoExame(dadosFormulas.getString("conceitoMinEx2"));
            }

            if (situacaoTurma.toUpperCase().equals("FORMULA2")) {
                criterioAvaliacao.setFormula("Fórmula 3");
                criterioAvaliacao.setFormulaCritAvaliacao(dadosFormulas.getString("formulaCriterioAprovacao3"));
                criterioAvaliacao.setFormulaMediaFinal(dadosFormulas.getString("formulaMediaFinal3"));
                criterioAvaliacao.setConceitoMinimo(dadosFormulas.getString("conceitoMin3"));
            }
        }

        return criterioAvaliacao;
    }

    /**
     * Consulta para verificar o período de digitação de notas por curso.
     */
    @Override
    public Boolean verificaPeriodoDigitacaoNotasCurso(String codTurma,
            String codDisciplina, Short ano, Byte periodo) {

        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        // Courses come from the series of students enrolled in the class directly or through
        // either subclass, all for the same discipline, year and term.
        StringBuilder consulta = new StringBuilder(
                "select datediff(day, current_date()," +
                        "max(pc.dtDigitaNotaInicio)) as maxInicio, " +
                        "max(pc.dtDigitaNotaInicio) as dtMaxInicio, " +
                        "datediff(day, current_date(),min(dtDigitaNotaFim)) as minFim " +
                        " from PeriodoCursos pc " +
                        " where pc.curso in(select distinct s.id.codCurso " +
                        "           from Matricula m " +
                        "           join m.aluno a " +
                        "           join a.serie s " +
                        "           where m.id.disciplina = :codDisciplina and  " +
                        "(m.id.turma = :codTurma or m.subturma1.id.turma = :codTurma or m.subturma2.id.turma = :codTurma) and " +
                        "            m.id.ano = :ano " +
                        "           and m.id.semestre = :semestre) ");

        DataMap params = new DataMap();
        params.put("codTurma", codTurma);
        params.put("codDisciplina", codDisciplina);
        params.put("ano", ano);
        params.put("semestre", periodo);

        DataMap dadosConsulta = repositorio.buscarResultadoUnicoMap(consulta.toString(), params);

        Integer difMaxInicio = dadosConsulta.getInteger("maxInicio");
        Integer difMinFim = dadosConsulta.getInteger("minFim");
        Date dtMaxInicio = dadosConsulta.getDate("dtMaxInicio");

        boolean foraPeriodo = true;

        // Returns true when typing is outside the window. With no PeriodoCursos row for any
        // matched course, the max start date is null and typing is treated as allowed.
        if (dtMaxInicio == null) {
            foraPeriodo = false;
        } else if (difMaxInicio != null && difMinFim != null) {
            // Uses the latest start and the earliest end across all matched courses, so the open
            // window is where every course's window overlaps. datediff(day, today, date) is
            // negative for past dates. For example, the last start was 3 days ago (-3) and the
            // first end is in 5 days (5), so typing is allowed. The start day and end day both
            // count as inside.
            if (difMaxInicio <= 0 && difMinFim >= 0) {
                foraPeriodo = false;
            }
        }

        return foraPeriodo;
    }

}
