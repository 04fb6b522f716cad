package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Student queries and maintenance for the "servicoAluno" bean. All SQL goes through the
 * repositorio with named parameters, and optional filters are only appended when a value is
 * present.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

    private Repositorio repositorio;

    @Override
    @Transactional
    public Boolean verificaSeExisteAluno(String codAluno) {
        // The code is validated before any query is built.
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        String strVerificaAluno = "SELECT 1 FROM LY_ALUNO WHERE " +
                "aluno = :codAluno ";

        Map<String, Object> params = new HashMap<>();
        params.put("codAluno", codAluno);

        return repositorio.existeRegistroSql(strVerificaAluno, params);
    }

    /**
     * Obtém a unidade responsável pelo aluno.
     */
    @Override
    public String obterUnidadeResponsavelAluno(String codAluno) {
        // A null code returns null without querying.
        if (codAluno == null) {
            return null;
        }
        StringBuilder queryObterUnidadeResponsavel = new StringBuilder("SELECT ");
        // The unit is the FACULDADE of the student's course, taken from a scalar subquery. It is
        // null when LY_CURSO has no matching course.
        queryObterUnidadeResponsavel.append("  (SELECT FACULDADE FROM LY_CURSO WHERE CURSO = A.CURSO) UNIDADE_RESPONSAVEL ");
        queryObterUnidadeResponsavel.append("  FROM  ");
        queryObterUnidadeResponsavel.append("   LY_ALUNO A WHERE ");
        queryObterUnidadeResponsavel.append("   A.ALUNO = :codAluno ");

        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);
        String unidadeResponsavel = (String) repositorio.buscaPrimeiroCampoSql(queryObterUnidadeResponsavel.toString(), parametrosConsulta);
        return unidadeResponsavel;
    }

    @Override
    public DataMap obterDetalhesMatricula(String aluno, String disciplina, String turma, Short ano, Byte semestre) {
        // All five columns are used as the key for a single enrolment row, which is read with
        // buscaResultadoUnicoSql.
        String sql = " select * from ly_matricula " +
                " where " +
                " aluno = :aluno " +
                " and disciplina = :disciplina " +
                " and ano = :ano " +
                " and semestre = :semestre " +
                " and turma = :turma ";

        Map<String, Object> params = new HashMap<>();
        params.put("aluno", aluno);
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);

        return repositorio.buscaResultadoUnicoSql(sql, params);
    }

    @Override
    @Transactional
    public void atualizaObsFinanAluno(String msg, String aluno) {
        DataMap dadosAluno = new DataMap();
        dadosAluno.put("codAluno", aluno);

        // The current observation is read inside the same transaction as the write that follows.
        String sql = "select OBS_ALUNO_FINAN from LY_ALUNO where ALUNO = :aluno";
        Map<String, Object> params = new HashMap<>();
        params.put("aluno", aluno);
        String obs = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
        // A non-empty existing observation is kept and the new message is appended after a space.
        // For example, "Pendente" plus "Acordo" gives "Pendente Acordo". A null or empty
        // observation is replaced by msg alone.
        if ((obs != null) && (!"".equals(obs))) {
            msg = new StringBuilder(obs).append(" ").append(msg).toString();
        }

        alterarObservacoesFinanceiras(aluno, msg);
    }

    /**
     * Obtém a situação do aluno
     */
    @Override
    public String obterSituacaoAluno(String pAluno) {
        Boolean ehValido = false;
        // The code is validated before the query is built.
        Validacoes.validarCampoObrigatorio(pAluno, "Aluno");

        Map<String, Object> params = new HashMap<>();
        params.put("pAluno", pAluno);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT sit_aluno ");
        consultaSQL.append(" FROM ly_aluno ");
        consultaSQL.append(" WHERE aluno = :pAluno ");

        String situacaoAluno = (String) repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), params);

        return situacaoAluno;
    }

    @Override
    public List<DataMap> listarAlunosAviso(Short ano, Byte semestre, String codTurno,
                                           String codCurso, String codUnidadeResponsavel,
                                           String codFaculdade, String codDisciplina,
                                           String turma, Short serie, String codAluno) {
        StringBuilder consulta = new StringBuilder("select distinct a.ALUNO, a.NOME_COMPL ");
        consulta.append("FROM LY_ALUNO a ");
        consulta.append(" INNER JOIN LY_MATRICULA m on a.ALUNO = m.ALUNO ");
        consulta.append(" INNER JOIN VW_CURSO c on a.CURSO = c.CURSO ");

        // With no argument at all, the query runs with no WHERE clause. In that case neither the
        // 'Matriculado' restriction nor the ORDER BY below applies. The check is for null only, so
        // empty strings take the filtered branch and are then skipped one by one.
        if (ano == null && semestre == null && codTurno == null
                && codCurso == null && codUnidadeResponsavel == null
                && codFaculdade == null && codDisciplina == null
                && turma == null && serie == null && codAluno == null) {
            return repositorio.buscarSqlMap(consulta.toString());
        } else {
            Map<String, Object> pars = new HashMap<>();
            // "WHERE 1 = 1" lets every optional filter below start with AND, whichever ones are
            // present. The preceding append ends with a space, so the keywords do not run
            // together.
            consulta.append("WHERE 1 = 1 ");

            if (!Validacoes.ehNullOuVazio(ano)) {
                consulta.append("AND m.ANO = :ano ");
                pars.put("ano", ano);
            }

            if (!Validacoes.ehNullOuVazio(semestre)) {
                consulta.append("AND m.SEMESTRE = :semestre ");
                pars.put("semestre", semestre);
            }

            if (!Validacoes.ehNullOuVazio(turma)) {
                consulta.append("AND m.TURMA = :turma ");
                pars.put("turma", turma);
            }

            if (!Validacoes.ehNullOuVazio(codDisciplina)) {
                consulta.append("AND m.DISCIPLINA = :codDisciplina ");
                pars.put("codDisciplina", codDisciplina);
            }

            if (!Validacoes.ehNullOuVazio(codTurno)) {
                consulta.append("AND a.TURNO = :codTurno ");
                pars.put("codTurno", codTurno);
            }

            if (!Validacoes.ehNullOuVazio(codCurso)) {
                consulta.append("AND a.CURSO = :codCurso ");
                pars.put("codCurso", codCurso);
            }

            if (!Validacoes.ehNullOuVazio(serie)) {
                consulta.append("AND ");
                consulta.append("a.SERIE = :serie ");
                pars.put("serie", serie);
            }

            if (!Validacoes.ehNullOuVazio(codUnidadeResponsavel)) {
                consulta.append("AND ");
                consulta.append("c.FACULDADE = :codUnidadeResponsavel ");
                pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
            }

            if (!Validacoes.ehNullOuVazio(codFaculdade)) {
                consulta.append("AND ");
                consulta.append("a.UNIDADE_FISICA = :codFaculdade ");
                pars.put("codFaculdade", codFaculdade);
            }

            if (!Validacoes.ehNullOuVazio(codAluno)) {
                consulta.append("AND ");
                consulta.append("a.ALUNO = :codAluno ");
                pars.put("codAluno", codAluno);
            }

            // The enrolment status and ordering are always added in the filtered branch, even when
            // every filter value turned out empty.
            consulta.append(" and M.SIT_MATRICULA = 'Matriculado' ");
            consulta.append(" ORDER BY a.NOME_COMPL ");

            return repositorio.buscarSqlMap(consulta.toString(), pars);
        }
    }

    /**
     * Method to Filtrate Students.
     */
    @Override
    public List<DataMap> listarAlunosParaFiltro(String cod, String nomeCompleto,
                                                Short ano, Byte semestre, String codCurso, String codUnidadeResponsavel) {
        //Variáveis para insersão de filtragem.
        StringBuilder consulta = null;
        //Montagem da query com base na usabilidade.
        if (!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(semestre)) {
            // LY_MATRICULA is joined only when ano or semestre is given, because only those
            // filters reference m. DISTINCT collapses the one-row-per-enrolment fan-out back to
            // one row per student.
            consulta = new StringBuilder(" Select distinct a.aluno, a.nome_compl ");
            consulta.append(" From LY_ALUNO a ");
            consulta.append("	INNER JOIN LY_MATRICULA m on a.ALUNO = m.ALUNO ");
            consulta.append("					INNER JOIN VW_CURSO c on a.CURSO = c.CURSO ");
        } else {
            consulta = new StringBuilder(" Select distinct a.aluno, a.nome_compl ");
            consulta.append(" From LY_ALUNO a ");
            consulta.append("	INNER JOIN VW_CURSO c on a.CURSO = c.CURSO ");
        }

        Map<String, Object> pars = new HashMap<>();
        //WHERE's Padrão, para realizar a validação da query.
        consulta.append(" WHERE (((:cod is not null) and (a.aluno = :cod)) or (:cod is null)) and ");
        consulta.append(" (((:nomeCompleto is not null) and (a.nome_compl like :nomeCompleto)) or (:nomeCompleto is null)) ");

        pars.put("cod", cod);
        // The name is wrapped for a contains match, for example "Silva" becomes "%Silva%". An
        // empty string becomes "%%" and matches any non-null name.
        pars.put("nomeCompleto", nomeCompleto == null ? null : new StringBuilder("%").append(nomeCompleto).append("%").toString());
        //Complementaçao NULL. Nesse contexto, "AND".
        if (!Validacoes.ehNullOuVazio(ano)) {
            // The fixed WHERE above is already open, so each optional filter only needs a leading
            // AND.
            consulta.append("AND m.ANO = :ano ");
            pars.put("ano", ano);
        }

        if (!Validacoes.ehNullOuVazio(semestre)) {
            consulta.append("AND m.SEMESTRE = :semestre ");
            pars.put("semestre", semestre);
        }

        if (!Validacoes.ehNullOuVazio(codCurso)) {
            consulta.append("AND a.CURSO = :codCurso ");
            pars.put("codCurso", codCurso);
        }

        if (!Validacoes.ehNullOuVazio(codUnidadeResponsavel)) {
            consulta.append("AND ");
            consulta.append("c.FACULDADE = :codUnidadeResponsavel ");
            pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
        }
        //Execução da query, com os parametros unificados.
        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

    /**
     * Method to remove the aluno's references in related tables.
     */
    @Override
    public void removerReferenciasAluno(String codAluno) {
        // Each block probes the table with ALUNO = :codAluno and runs its DELETE or UPDATE only
        // when the probe returns rows. A null codAluno never satisfies the probe, because a
        // comparison with NULL is never true, so every write is skipped for null. The write
        // statements themselves would match every row when the parameter is null.
        Map<String, Object> params;
        StringBuilder parAluno;
        List<DataMap> parAlunoList;

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_CONTRATO_REMOVIDO WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            // The "(:x is not null and col = :x) or (:x is null)" pattern is repeated in every
            // statement below. Each statement gets a fresh params map with the single key
            // codAluno.
            String removeContratoRemovido = "DELETE FROM LY_CONTRATO_REMOVIDO WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeContratoRemovido, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_CONTR_ALU_IMG_REMOV WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeContratoImagemRemovido = "DELETE FROM LY_CONTR_ALU_IMG_REMOV WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeContratoImagemRemovido, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT SESSAO FROM LY_LOG_CONEXOES WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeLogConexoes = "DELETE FROM LY_LOG_CONEXOES WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeLogConexoes, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_TURMA_TRANSF WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeTurmaTransf = "DELETE FROM LY_TURMA_TRANSF WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeTurmaTransf, params);
        }
        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT CODIGO FROM LY_AVALIADOR WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeAvaliador = "DELETE FROM LY_AVALIADOR WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeAvaliador, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_AVALIADO WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeAvaliado = "DELETE FROM LY_AVALIADO WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeAvaliado, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT INDICE FROM LY_INDICE_ALUNO WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeIndiceAprov = "DELETE FROM LY_INDICE_ALUNO WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeIndiceAprov, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_ALUNO_MATRICULA WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeAlunoMatricula = "DELETE FROM LY_ALUNO_MATRICULA WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeAlunoMatricula, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_ALUNO_SERIE WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeAlunoSerie = "DELETE FROM LY_ALUNO_SERIE WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeAlunoSerie, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_ALUNO WHERE REF_ALUNO_ANT = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String alteraAluno = "UPDATE LY_ALUNO SET REF_ALUNO_ANT = NULL WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(alteraAluno, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ID_HIST_INSCRONLINE FROM LY_HIST_INSCRONLINE WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            // Child rows go first. The EXISTS subquery finds them through the parent
            // LY_HIST_INSCRONLINE rows, so if the parents were deleted first, nothing would match
            // and the children would be left behind.
            String removeIdHistInscrOnlineDisc = "DELETE FROM LY_HIST_INSCRONLINE_DISC WHERE EXISTS (SELECT 1 FROM LY_HIST_INSCRONLINE " +
                    "WHERE LY_HIST_INSCRONLINE_DISC.ID_HIST_INSCRONLINE = LY_HIST_INSCRONLINE.ID_HIST_INSCRONLINE AND (((:codAluno is not null) and " +
                    "(LY_HIST_INSCRONLINE.ALUNO = :codAluno)) or (:codAluno is null)))";
            repositorio.executaSQL(removeIdHistInscrOnlineDisc, params);
            String removeIdHistInscrOnline = "DELETE FROM LY_HIST_INSCRONLINE WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeIdHistInscrOnline, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_FL_ALUNO WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeFlexAluno = "DELETE FROM LY_FL_ALUNO WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeFlexAluno, params);
        }
    }

    @Override
    public List<DataMap> buscarAlunosInstituicaoEResponsaveisPorTurnoECurriculo(String codAluno, Long numeroChamada,
                                                                                String nomeCompleto, Short serie,
                                                                                String turmaPreferencial, String curso,
                                                                                String unidadeFisica, Long codPessoa, boolean codAlunoComLike,
                                                                                String codResp, String nomeResponsavel, String turno,
                                                                                String curriculo, QueryAttributes queryAttributes) {

        // DISTINCT is needed because the debit, payment-plan and responsible joins below can
        // return several rows per student. The displayed name prefers NOME_SOCIAL, but the
        // nomeCompleto filter further down compares NOME_COMPL.
        StringBuilder querySQL = new StringBuilder(" SELECT DISTINCT ")
                .append(" a.ALUNO AS codAluno, ")
                .append(" a.NUM_CHAMADA AS numeroChamada, ")
                .append(" ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeCompleto, ")
                .append(" a.SERIE AS serie, ")
                .append(" a.TURMA_PREF AS turmaPreferencial, ")
                .append(" a.CURSO AS curso, ")
                .append(" c.NOME AS nomeCurso, ")
                .append(" a.UNIDADE_FISICA AS unidadeFisica, ")
                .append(" uf.NOME_COMP AS nomeUnidadeFisica, ")
                //Conteúdos extra.
                .append(" a.SIT_ALUNO AS situacaoAluno, ")
                .append(" a.CURRICULO AS curriculo, ")
                .append(" a.TURNO AS turno, ")
                .append(" a.UNIDADE_ENSINO AS unidadeEnsino, ")
                .append(" a.PESSOA AS pessoa, ")

                .append(" (SELECT u.NOME_COMP FROM LY_UNIDADE_ENSINO u WHERE u.UNIDADE_ENS = a.UNIDADE_ENSINO) AS nomeUnidadeEnsino ")
                .append(" from VW_ALUNO a ")

                .append(" INNER JOIN LY_CURSO c ON a.CURSO = c.CURSO ")
                .append(" LEFT OUTER JOIN LY_UNIDADE_FISICA uf ON a.UNIDADE_FISICA = uf.UNIDADE_FIS ")
                .append(" LEFT OUTER JOIN LY_PESSOA p ON a.PESSOA = p.PESSOA ")
                //Vínculos para busca do titular.
                .append(" LEFT OUTER JOIN LY_LANC_DEBITO ld ON a.ALUNO = ld.ALUNO ")
                .append(" LEFT OUTER JOIN LY_PLANO_PGTO_ESPECIAL ppe ON ppe.LANC_DEB = ld.LANC_DEB ")
                .append(" LEFT OUTER JOIN LY_PLANO_PGTO_PERIODO pp ON a.ALUNO = pp.ALUNO ")

                .append(" LEFT OUTER JOIN LY_RESP_FINAN rf ON ppe.RESP = rf.RESP ")
                .append(" LEFT OUTER JOIN LY_RESP_FINAN rf2 ON pp.RESP = rf2.RESP ")
                .append(" WHERE 1 = 1 ");

        DataMap pars = new DataMap();
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            // codAlunoComLike switches between a contains match and an exact match on the student
            // code.
            if (codAlunoComLike) {
                // '+' is string concatenation in SQL Server, the dialect that ISNULL above also
                // belongs to. It builds the pattern around the bound value, for example "123"
                // gives '%123%'.
                querySQL.append(" AND a.ALUNO like '%'+ :codAluno +'%' ");
            } else {
                querySQL.append(" AND a.ALUNO = :codAluno ");
            }

            pars.put("codAluno", codAluno);
        }

        if (!Validacoes.ehNullOuVazio(numeroChamada)) {
            querySQL.append(" AND a.NUM_CHAMADA like '%'+ :numeroChamada +'%' ");
            // The value is bound as text so that '+' concatenates it with '%' instead of
            // attempting numeric addition. The same applies to serie below.
            pars.put("numeroChamada", numeroChamada.toString());
        }

        if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
            querySQL.append(" AND a.NOME_COMPL like '%'+ :nomeCompleto +'%' ");
            pars.put("nomeCompleto", nomeCompleto);
        }

        if (!Validacoes.ehNullOuVazio(serie)) {
            querySQL.append(" AND a.SERIE like '%'+ :serie + '%' ");
            pars.put("serie", serie.toString());
        }

        if (!Validacoes.ehNullOuVazio(turmaPreferencial)) {
            querySQL.append(" AND a.TURMA_PREF like '%'+ :turmaPreferencial + '%' ");
            pars.put("turmaPreferencial", turmaPreferencial);
        }

        if (!Validacoes.ehNullOuVazio(curso)) {
            // A single text filter matches either the course code or the course name.
            querySQL.append(" AND (a.CURSO like '%'+ :curso + '%' ")
                    .append(" OR c.nome like '%'+ :curso + '%') ");
            pars.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            querySQL.append(" AND (a.UNIDADE_FISICA like '%'+ :unidadeFisica + '%' ")
                    .append("OR uf.nome_comp like '%'+ :unidadeFisica + '%') ");
            pars.put("unidadeFisica", unidadeFisica);
        }

        if (!Validacoes.ehNullOuVazio(codPessoa)) {
            querySQL.append(" AND a.PESSOA =:codPessoa ");
            pars.put("codPessoa", codPessoa);
        }

        if (!Validacoes.ehNullOuVazio(codResp)) {
            // The responsible is matched on either payment path.
            querySQL.append(" AND (rf.RESP = :codResp or rf2.RESP = :codResp )");
            pars.put("codResp", codResp);
        }

        if (!Validacoes.ehNullOuVazio(nomeResponsavel)) {
            // The name filter only looks at the special-plan responsible (rf), not rf2. The
            // wildcards are added in Java here rather than in the SQL.
            querySQL.append(" AND rf.TITULAR like :nomeResponsavel ");
            pars.put("nomeResponsavel", new StringBuilder().append('%').append(nomeResponsavel).append('%').toString());
        }

        if (!Validacoes.ehNullOuVazio(turno)) {
            querySQL.append(" AND a.TURNO =:turno ");
            pars.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)) {
            querySQL.append(" AND a.CURRICULO =:curriculo ");
            pars.put("curriculo", curriculo);
        }

        List<DataMap> alunosDaInstituicao = new ArrayList<>();
        // queryAttributes is passed through to the repositorio together with the built SQL.
        alunosDaInstituicao = repositorio.buscarSqlMap(querySQL.toString(), pars, queryAttributes);

        return alunosDaInstituicao;
    }
}
