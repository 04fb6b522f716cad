package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * The class is registered under the bean name "servicoFrequencia". Caller values are always bound
 * as named parameters, and only fixed SQL text is appended to the queries.
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

    private Repositorio repositorio;

    /**
     * {@inheritDoc}
     */
    @Override
    public Long obterCodAgendaPorListaFrequencia(final Long codLista) {
        // All lookups reject missing keys before querying. The label passed is the field name used
        // in the validation message.
        Validacoes.validarCampoObrigatorio(codLista, "C\u00f3digo da Lista da Frequ\u00eancia");

        StringBuilder consulta = new StringBuilder("select agenda from ly_agenda where lista = :codLista");

        DataMap params = new DataMap();
        params.put("codLista", codLista);
        // Only the first row is used. The query has no ORDER BY, so if several agenda rows share
        // the list, which one is returned depends on the database.
        List<DataMap> resultado = repositorio.buscarSql(consulta.toString(), params);

        if (resultado != null && !resultado.isEmpty()) {
            BigDecimal codAgenda = resultado.get(0).getBigDecimal("agenda");
            if (codAgenda != null) {
                // longValue drops any fractional part. It also keeps only the low 64 bits of a
                // value beyond the long range.
                return codAgenda.longValue();
            }
        }

        // Null means no agenda row for the list, or a row whose agenda column is null.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date obterDataBaixaLancamentoPorAula(final String codDisciplina, final String codTurma, final Short ano,
            final Byte semestre, final Date dataAula) {
        Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(dataAula, "Data da Aula");

        // The alias dataBaixa must match the key read from the row map below.
        StringBuilder consulta = new StringBuilder("select DT_BAIXA as dataBaixa ")
                .append("\tfrom LY_LISTA_FREQ ")
                .append("\twhere DISCIPLINA = :codDisciplina ")
                .append("\tand turma = :codTurma ")
                .append("\tand ANO = :ano ")
                .append("\tand SEMESTRE = :semestre ")
                .append("\tand DT_AULA = :dataAula ");

        DataMap params = new DataMap();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("dataAula", dataAula);
        List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), params);

        // Only the first matching list is used. Null is returned when there is no row or when the
        // row map is empty, which includes a null DT_BAIXA.
        if (resultado != null && !resultado.isEmpty()) {
            DataMap mapDataBaixa = resultado.get(0);
            if (mapDataBaixa != null && !mapDataBaixa.isEmpty()) {
                return mapDataBaixa.getDate("dataBaixa");
            }
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarMesesAgenda(final String codDisciplina, final String codTurma, final Short ano,
            final Byte semestre) {
        // Every key is required, so the agenda query always filters on all four columns.
        Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");

        // The label is month/year with no zero padding. March 2024 gives "3/2024" and December
        // 2024 gives "12/2024". varchar(2) and varchar(4) hold a month from 1 to 12 and a
        // four-digit year. DISTINCT leaves one row per calendar month that has agenda entries.
        StringBuilder consulta = new StringBuilder("select distinct convert(varchar(2),month(data)) + '/' + ")
                .append("convert(varchar(4),year(data)) as mes, ")
                .append("month(data) as mesData, ")
                .append("year(data) as anoData from ly_agenda ")
                .append("        where ano = :ano ")
                .append("\t\t and semestre = :semestre ")
                .append("\t\t and disciplina = :codDisciplina ")
                .append("\t\t and turma = :codTurma ")
                .append("\t\t Order by anoData, mesData asc ");

        DataMap params = new DataMap();
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);

        // The result is returned as the repository gives it, without a null or empty check.
        return repositorio.buscarSql(consulta.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean verificarExisteListaFrequencia(final Long lista, final String disciplina, final String turma,
            final Short ano, final Byte semestre) {
        // Nothing here is validated. A null argument is bound as null, and "= null" never matches
        // in SQL, so the result is false rather than an error. The result itself is never null.
        Boolean existeListaFrequencia = false;

        DataMap parametros = new DataMap();
        parametros.put("lista", lista);
        parametros.put("disciplina", disciplina);
        parametros.put("turma", turma);
        parametros.put("ano", ano);
        parametros.put("semestre", semestre);

        String consultaSQL = " SELECT 1 AS existe "
                + " FROM LY_LISTA_FREQ "
                + " WHERE DISCIPLINA = :disciplina "
                + "   AND TURMA = :turma "
                + "   AND ANO = :ano "
                + "   AND SEMESTRE = :semestre "
                + "   AND LISTA = :lista ";
        DataMap listaFrequencia = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);

        if (listaFrequencia != null && !listaFrequencia.isEmpty()) {
            existeListaFrequencia = true;
        }

        return existeListaFrequencia;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarListasFrequencia(final String codDisciplina, final Short ano, final Byte periodo,
            final String codTurma, final Long lista, final String codTurno, final String codUnidadeFisica,
            final String codUnidadeResponsavel, final String codCurso, final Long numFunc,
            final Date dtInicio, final Date dtFim,
            final Boolean ehReposicao, final Boolean temBaixa) {

        // The LEFT JOIN keeps lists that have no matching LY_HOR_AULA row, and their class start
        // and end times come back null. DISTINCT collapses repeats when several hour rows match.
        StringBuilder consulta = new StringBuilder("SELECT DISTINCT ")
                .append("lf.DISCIPLINA as disciplina, ")
                .append("lf.TURMA as turma, ")
                .append("lf.ANO as ano, ")
                .append("lf.SEMESTRE as semestre, ")
                .append("lf.LISTA as lista, ")
                .append("lf.IMAGEM as imagem, ")
                .append("lf.TURNO as turno, ")
                .append("lf.FACULDADE as faculdade, ")
                .append("lf.DIA_SEMANA as dia_semana, ")
                .append("lf.AULA as aula, ")
                .append("ha.HORAINI_AULA as horaini_aula, ")
                .append("ha.HORAFIM_AULA as horafim_aula, ")
                .append("lf.DT_AULA as dt_aula, ")
                .append("lf.QTD_ALUNOS as qtd_alunos, ")
                .append("lf.REPOSICAO as reposicao, ")
                .append("lf.DT_BAIXA as dt_baixa ")
                .append("FROM LY_LISTA_FREQ lf ")
                .append("LEFT JOIN LY_HOR_AULA ha ON ha.TURNO = lf.TURNO AND ha.FACULDADE = lf.FACULDADE ")
                .append("AND ha.DIA_SEMANA = lf.DIA_SEMANA AND ha.AULA = lf.AULA ")
                .append("AND ha.DISCIPLINA = lf.DISCIPLINA AND ha.TURMA = lf.TURMA ")
                .append("AND ha.ANO = lf.ANO AND ha.SEMESTRE = lf.SEMESTRE ");

        // This all-null check must list every filter parameter. If a filter is added below but
        // left out here, a call with only that filter appends "WHERE " with nothing after it and
        // the SQL is invalid.
        if (codDisciplina == null && ano == null && periodo == null && codTurma == null && lista == null
                && codTurno == null && codUnidadeFisica == null && codUnidadeResponsavel == null
                && codCurso == null && numFunc == null && dtInicio == null && dtFim == null
                && ehReposicao == null && temBaixa == null) {
            return repositorio.buscarSqlMap(consulta.toString());
        }

        Map<String, Object> pars = new HashMap<>();
        boolean maisDeUmParametro = false;
        // From here on at least one filter is non-null, so WHERE is always followed by a
        // condition. The flag records that a condition was already written, so each later one is
        // prefixed with AND. Every fragment ends with a space so the next one concatenates
        // cleanly.
        consulta.append("WHERE ");

        if (codDisciplina != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.DISCIPLINA = :codDisciplina ");
            pars.put("codDisciplina", codDisciplina);
            maisDeUmParametro = true;
        }

        if (ano != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.ANO = :ano ");
            pars.put("ano", ano);
            maisDeUmParametro = true;
        }

        if (periodo != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // periodo is compared against the SEMESTRE column.
            consulta.append("lf.SEMESTRE = :periodo ");
            pars.put("periodo", periodo);
            maisDeUmParametro = true;
        }

        if (codTurma != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.TURMA = :codTurma ");
            pars.put("codTurma", codTurma);
            maisDeUmParametro = true;
        }

        if (lista != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.LISTA = :lista ");
            pars.put("lista", lista);
            maisDeUmParametro = true;
        }

        if (codTurno != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.TURNO = :codTurno ");
            pars.put("codTurno", codTurno);
            maisDeUmParametro = true;
        }

        if (codUnidadeFisica != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // codUnidadeFisica is compared against the FACULDADE column.
            consulta.append("lf.FACULDADE = :codUnidadeFisica ");
            pars.put("codUnidadeFisica", codUnidadeFisica);
            maisDeUmParametro = true;
        }

        if (codUnidadeResponsavel != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // EXISTS filters the list rows without joining LY_TURMA, so several matching turma
            // rows cannot multiply the results. This subquery and the CURSO one each have their
            // own alias t.
            consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ")
                    .append("WHERE t.DISCIPLINA = lf.DISCIPLINA AND t.TURMA = lf.TURMA ")
                    .append("AND t.ANO = lf.ANO AND t.SEMESTRE = lf.SEMESTRE ")
                    .append("AND t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel) ");
            pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
            maisDeUmParametro = true;
        }

        if (codCurso != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ")
                    .append("WHERE t.DISCIPLINA = lf.DISCIPLINA AND t.TURMA = lf.TURMA ")
                    .append("AND t.ANO = lf.ANO AND t.SEMESTRE = lf.SEMESTRE ")
                    .append("AND t.CURSO = :codCurso) ");
            pars.put("codCurso", codCurso);
            maisDeUmParametro = true;
        }

        if (numFunc != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // Only lists with an agenda entry for the given employee on the same list number pass
            // this filter.
            consulta.append("EXISTS (SELECT 1 FROM LY_AGENDA a ")
                    .append("WHERE a.DISCIPLINA = lf.DISCIPLINA AND a.TURMA = lf.TURMA ")
                    .append("AND a.ANO = lf.ANO AND a.SEMESTRE = lf.SEMESTRE ")
                    .append("AND a.LISTA = lf.LISTA AND a.NUM_FUNC = :numFunc) ");
            pars.put("numFunc", numFunc);
            maisDeUmParametro = true;
        }

        if (dtInicio != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // Bounds are inclusive. A list with a null DT_AULA passes both date filters, so
            // undated lists are always kept when a period is given.
            consulta.append("(lf.DT_AULA is null OR lf.DT_AULA >= :dtInicio) ");
            pars.put("dtInicio", dtInicio);
            maisDeUmParametro = true;
        }

        if (dtFim != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("(lf.DT_AULA is null OR lf.DT_AULA <= :dtFim) ");
            pars.put("dtFim", dtFim);
            maisDeUmParametro = true;
        }

        // The boolean filters bind no parameter. pars can therefore be empty while the WHERE
        // clause is still complete.
        if (ehReposicao != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // True matches only 'S'. False matches 'N' or null. Any other stored value matches
            // neither branch.
            if (ehReposicao) {
                consulta.append("lf.REPOSICAO = 'S' ");
            } else {
                consulta.append("(lf.REPOSICAO is null OR lf.REPOSICAO = 'N') ");
            }
            maisDeUmParametro = true;
        }

        if (temBaixa != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            if (temBaixa) {
                consulta.append("lf.DT_BAIXA is not null ");
            } else {
                consulta.append("lf.DT_BAIXA is null ");
            }
            maisDeUmParametro = true;
        }

        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarAlunosListasFrequencia(final String codDisciplina, final Short ano,
            final Byte periodo, final String codTurma, final Long lista, final String codTurno,
            final String codUnidadeFisica, final String codUnidadeResponsavel, final String codCurso,
            final Long numFunc, final Date dtInicio, final Date dtFim,
            final Boolean ehReposicao, final Boolean temBaixa) {

        // Each student in the list's image gives one row. A list with no image entries still
        // appears once, with null student columns. LY_COMP_LISTA is joined on ci.ALUNO, so the
        // occurrence and observation columns are filled only for students found in the image.
        StringBuilder consulta = new StringBuilder("SELECT DISTINCT ")
                .append("lf.DISCIPLINA as disciplina, ")
                .append("lf.TURMA as turma, ")
                .append("lf.ANO as ano, ")
                .append("lf.SEMESTRE as semestre, ")
                .append("lf.LISTA as lista, ")
                .append("lf.IMAGEM as imagem, ")
                .append("ci.ALUNO as aluno, ")
                .append("a.NOME_COMPL as nome_compl_aluno, ")
                .append("ci.ORDEM as ordem, ")
                .append("cl.OCORRENCIA as ocorrencia, ")
                .append("cl.OBSERVACAO as observacao ")
                .append("FROM LY_LISTA_FREQ lf ")
                .append("LEFT JOIN LY_COMP_IMAGEM ci ON ci.IMAGEM = lf.IMAGEM ")
                .append("AND ci.DISCIPLINA = lf.DISCIPLINA AND ci.TURMA = lf.TURMA ")
                .append("AND ci.ANO = lf.ANO AND ci.SEMESTRE = lf.SEMESTRE ")
                .append("LEFT JOIN LY_COMP_LISTA cl ON cl.LISTA = lf.LISTA ")
                .append("AND cl.DISCIPLINA = lf.DISCIPLINA AND cl.TURMA = lf.TURMA ")
                .append("AND cl.ANO = lf.ANO AND cl.SEMESTRE = lf.SEMESTRE ")
                .append("AND cl.ALUNO = ci.ALUNO ")
                .append("LEFT JOIN LY_ALUNO a ON a.ALUNO = ci.ALUNO ");

        // This all-null check must list every filter parameter. If a filter is added below but
        // left out here, a call with only that filter appends "WHERE " with nothing after it and
        // the SQL is invalid.
        if (codDisciplina == null && ano == null && periodo == null && codTurma == null && lista == null
                && codTurno == null && codUnidadeFisica == null && codUnidadeResponsavel == null
                && codCurso == null && numFunc == null && dtInicio == null && dtFim == null
                && ehReposicao == null && temBaixa == null) {
            return repositorio.buscarSqlMap(consulta.toString());
        }

        Map<String, Object> pars = new HashMap<>();
        boolean maisDeUmParametro = false;
        consulta.append("WHERE ");

        if (codDisciplina != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.DISCIPLINA = :codDisciplina ");
            pars.put("codDisciplina", codDisciplina);
            maisDeUmParametro = true;
        }

        if (ano != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.ANO = :ano ");
            pars.put("ano", ano);
            maisDeUmParametro = true;
        }

        if (periodo != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.SEMESTRE = :periodo ");
            pars.put("periodo", periodo);
            maisDeUmParametro = true;
        }

        if (codTurma != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.TURMA = :codTurma ");
            pars.put("codTurma", codTurma);
            maisDeUmParametro = true;
        }

        if (lista != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.LISTA = :lista ");
            pars.put("lista", lista);
            maisDeUmParametro = true;
        }

        if (codTurno != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.TURNO = :codTurno ");
            pars.put("codTurno", codTurno);
            maisDeUmParametro = true;
        }

        if (codUnidadeFisica != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("lf.FACULDADE = :codUnidadeFisica ");
            pars.put("codUnidadeFisica", codUnidadeFisica);
            maisDeUmParametro = true;
        }

        if (codUnidadeResponsavel != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ")
                    .append("WHERE t.DISCIPLINA = lf.DISCIPLINA AND t.TURMA = lf.TURMA ")
                    .append("AND t.ANO = lf.ANO AND t.SEMESTRE = lf.SEMESTRE ")
                    .append("AND t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel) ");
            pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
            maisDeUmParametro = true;
        }

        if (codCurso != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ")
                    .append("WHERE t.DISCIPLINA = lf.DISCIPLINA AND t.TURMA = lf.TURMA ")
                    .append("AND t.ANO = lf.ANO AND t.SEMESTRE = lf.SEMESTRE ")
                    .append("AND t.CURSO = :codCurso) ");
            pars.put("codCurso", codCurso);
            maisDeUmParametro = true;
        }

        if (numFunc != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            // Inside this subquery the alias a means LY_AGENDA and shadows the outer
            // LY_AGENDA-unrelated alias a on LY_ALUNO. Renaming either alias must keep the
            // NUM_FUNC and LISTA columns pointing at the agenda table.
            consulta.append("EXISTS (SELECT 1 FROM LY_AGENDA a ")
                    .append("WHERE a.DISCIPLINA = lf.DISCIPLINA AND a.TURMA = lf.TURMA ")
                    .append("AND a.ANO = lf.ANO AND a.SEMESTRE = lf.SEMESTRE ")
                    .append("AND a.LISTA = lf.LISTA AND a.NUM_FUNC = :numFunc) ");
            pars.put("numFunc", numFunc);
            maisDeUmParametro = true;
        }

        if (dtInicio != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("(lf.DT_AULA is null OR lf.DT_AULA >= :dtInicio) ");
            pars.put("dtInicio", dtInicio);
            maisDeUmParametro = true;
        }

        if (dtFim != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            consulta.append("(lf.DT_AULA is null OR lf.DT_AULA <= :dtFim) ");
            pars.put("dtFim", dtFim);
            maisDeUmParametro = true;
        }

        if (ehReposicao != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            if (ehReposicao) {
                consulta.append("lf.REPOSICAO = 'S' ");
            } else {
                consulta.append("(lf.REPOSICAO is null OR lf.REPOSICAO = 'N') ");
            }
            maisDeUmParametro = true;
        }

        if (temBaixa != null) {
            if (maisDeUmParametro) {
                consulta.append("AND ");
            }
            if (temBaixa) {
                consulta.append("lf.DT_BAIXA is not null ");
            } else {
                consulta.append("lf.DT_BAIXA is null ");
            }
            maisDeUmParametro = true;
        }

        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

}
