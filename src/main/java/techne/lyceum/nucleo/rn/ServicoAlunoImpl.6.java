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
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * This is registered as the Spring bean "servicoAluno". It mixes JPQL over entities (Aluno,
 * Pessoa) with native SQL over tables (LY_ALUNO, VW_ALUNO).
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

    private Repositorio repositorio;

    private ServicoFiltroResumoFinanceiro servicoFiltro;

    private ServicoData servicoData;

    // Traduz o motivo de encerramento na situacao final do aluno; motivos desconhecidos resultam em Cancelado.
    private static SituacaoAluno defineSituacaoDoAlunoNoEncerramento(String motivo) {
        // Comparisons ignore case, so "ABANDONO" and "abandono" give the same result. motivo must
        // not be null, because equalsIgnoreCase is called on it.
        if (motivo.equalsIgnoreCase("Abandono")) {
            return SituacaoAluno.Cancelado;
        }
        if (motivo.equalsIgnoreCase("Cancelamento")) {
            return SituacaoAluno.Cancelado;
        }
        if (motivo.equalsIgnoreCase("Conclusao")) {
            return SituacaoAluno.Concluido;
        }
        if (motivo.equalsIgnoreCase("Evasao")) {
            return SituacaoAluno.Evadido;
        }
        if (motivo.equalsIgnoreCase("Jubilamento")) {
            return SituacaoAluno.Jubilado;
        }
        if (motivo.equalsIgnoreCase("Transferencia")) {
            return SituacaoAluno.Transferido;
        }
        if (motivo.equalsIgnoreCase("Transferido")) {
            return SituacaoAluno.Transferido;
        }
        if (motivo.equalsIgnoreCase("Titulacao")) {
            return SituacaoAluno.Concluido;
        }
        if (motivo.equalsIgnoreCase("Outro")) {
            return SituacaoAluno.Cancelado;
        }
        // Any unlisted reason, including "Outro", ends as Cancelado.
        return SituacaoAluno.Cancelado;
    }

    @Override
    public DataMap obterObservacoesFinanceiras(FiltroResumoFinanceiroTD filtro) {
        Validacoes.validarCampoObrigatorio(filtro, "Filtro de Resumo financeiro");
        // The request is rejected with a user message when servicoFiltro reports that no student
        // was chosen in the filter.
        if (!servicoFiltro.informouAluno(filtro)) {
            throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.financeiro.selecione.aluno"));
        }

        boolean restringePorAluno = !Validacoes.ehNullOuVazio(filtro.getIdAluno());
        Map<String,Object> params = new HashMap<String,Object>();

        StringBuilder jpql = new StringBuilder(" SELECT ")
            .append("   alu.obsFinanceiraDoAluno as observacoesFinanceiras ")
            .append(" FROM ")
            .append("   Aluno alu ")
            .append(" WHERE ");

        if (restringePorAluno) {
            jpql.append("   alu.codAluno = :idAluno ");
            params.put("idAluno", filtro.getIdAluno());
        }

        // A single-row result is expected. The value is read from the key observacoesFinanceiras.
        DataMap observacoesFinanceiras = repositorio.buscarResultadoUnicoMap(jpql.toString(), params);
        return observacoesFinanceiras;
    }

    @Override
    @Transactional
    public void alterarObservacoesFinanceiras(String codAluno, String observacaoFinanceira) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        // The existence check turns an unknown code into a LyceumException instead of an UPDATE
        // that silently affects zero rows.
        Ly_aluno aluno = (Ly_aluno) repositorio.buscarPorId(codAluno, Ly_aluno.class);

        if (aluno == null) {
            throw new LyceumException("O aluno informado não existe.");
        }

        // Null or empty text is accepted and written as is, which clears the column. Only
        // non-empty text is limited to 3000 characters: 3000 passes, 3001 fails.
        if (!Validacoes.ehNullOuVazio(observacaoFinanceira)) {
            if (observacaoFinanceira.length() > 3000) {
                throw new LyceumException(MensagemLyceum.get("ServicoAlunoImpl.campo.observacao.financeira.menor.3000.caracteres"));
            }
        }

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("observacaoFinanceira", observacaoFinanceira);
        params.put("codAluno", codAluno);

        // The update is native SQL, so the Ly_aluno entity loaded above is not modified in memory.
        // Read the column again to see the new value.
        StringBuilder sql = new StringBuilder();
        sql.append(" UPDATE LY_ALUNO ");
        sql.append(" SET OBS_ALUNO_FINAN = :observacaoFinanceira ");
        sql.append(" WHERE ALUNO = :codAluno ");

        this.repositorio.executaSQL(sql.toString(), params);
    }

    @Override
    public List<Ly_aluno> listarAlunos(String aluno, Long pessoa, String curso, String unidade_ensino) {

        StringBuilder filtro = new StringBuilder();
        Map<String, Object> params = new HashMap<String, Object>();

        if (aluno != null) {
            filtro.append(" and aluno=:aluno");
            params.put("aluno", aluno);
        }

        if (pessoa != null) {
            filtro.append(" and pessoa=:pessoa");
            params.put("pessoa", pessoa);
        }

        if (curso != null) {
            filtro.append(" and curso=:curso");
            params.put("curso", curso);
        }

        if (unidade_ensino != null) {
            filtro.append(" and unidade_ensino=:unidade_ensino");
            params.put("unidade_ensino", unidade_ensino);
        }

        // Only null counts as absent here, so an empty string still adds a condition. The
        // exception fires only when all four arguments are null.
        if (filtro.length() == 0) {
            throw new LyceumException(MensagemLyceum.get("ServicoAluno.listarAlunos.filtro.obrigatorio"));
        }

        // Every optional condition starts with the 4-character prefix " and", so deleting
        // characters 0..3 removes only the first one. For example " and aluno=:aluno and
        // curso=:curso" becomes " aluno=:aluno and curso=:curso".
        filtro.delete(0, 4);
        StringBuilder sql = new StringBuilder("select * from ly_aluno where ");
        sql.append(filtro);

        List<DataMap> rows = repositorio.buscarSqlMap(sql.toString(), params);

        List<Ly_aluno> alunos = new ArrayList<Ly_aluno>();

        // Each row is copied field by field into a new Ly_aluno, so the returned objects are built
        // from the row maps and are not loaded through the repository.
        for (DataMap r : rows) {
            Ly_aluno ly_aluno = new Ly_aluno();
            ConversorMapEntidade.mapParaEntidade(r, ly_aluno);
            alunos.add(ly_aluno);
        }

        return alunos;
    }

    @Override
    public List<DataMap> listarAlunosDaInstituicaoSemVW(String codAluno,
                                                        Long numeroChamada,
                                                        String nomeCompleto,
                                                        Short serie,
                                                        String turmaPreferencial,
                                                        String curso,
                                                        String unidadeFisica,
                                                        Long codPessoa,
                                                        boolean codAlunoComLike,
                                                        QueryAttributes queryAttributes) {

        // The "where 1=1" lets every optional condition below start with AND.
        StringBuilder queryJPQL = new StringBuilder()
            .append(" SELECT ")
            .append("   a.aluno as codAluno, ")
            .append("   a.num_chamada as numeroChamada, ")
            .append("   a.nome_compl as nomeCompleto, ")
            .append("  a.serie as serie, ")
            .append("   a.turma_pref as turmaPreferencial, ")
            .append("   a.curso as curso, ")
            .append("   c.nome as nomeCurso, ")
            .append("  a.unidade_fisica as unidadeFisica, ")
            .append("   uf.nome_comp as nomeUnidadeFisica, ")
            .append("  a.sit_aluno as situacaoAluno, ")
            .append("   a.curriculo as curriculo, ")
            .append("   a.turno as turno, ")
            .append("  a.unidade_ensino as unidadeEnsino, ")
            .append("  a.pessoa as pessoa, ")
            .append("  u.nome_comp  as nomeUnidadeEnsino ")
            .append("  FROM ")
            .append("   LY_ALUNO a ")
            .append(" left join ly_curso c on a.curso=c.curso ")
            .append(" left join ly_pessoa p on a.pessoa=p.pessoa ")
            .append(" left join ly_unidade_ensino u on u.UNIDADE_ENS = a.unidade_ensino ")
            .append(" left join ly_unidade_fisica uf on uf.unidade_fis=a.unidade_fisica ")
            .append(" where 1=1 ");

        DataMap pars = new DataMap();

        // This builds the SQL Server concatenation '%' + :param + '%', so each value is bound as a
        // parameter and matched as a substring. For example numeroChamada 12 also matches 112 and
        // 120.
        String like = "'%'+";
        // Unlike listarAlunosDaInstituicao, these checks test only for null. An empty string still
        // adds its condition, and '%' + '' + '%' matches every non-null value.
        if (codAluno != null) {
            if (codAlunoComLike)
                queryJPQL.append(" AND a.aluno like " + like + " :codAluno +'%' ");
            else
                queryJPQL.append(" AND a.aluno = :codAluno ");
            pars.put("codAluno", codAluno);
        }
        // numeroChamada and serie are bound as strings because they are compared with LIKE, not
        // equality.
        if (numeroChamada != null) {
            queryJPQL.append(" AND a.num_chamada like " + like + " :numeroChamada +'%' ");
            pars.put("numeroChamada", numeroChamada.toString());
        }
        if (nomeCompleto != null) {
            queryJPQL.append(" AND a.nome_compl like " + like + " :nomeCompleto +'%' ");
            pars.put("nomeCompleto", nomeCompleto);
        }

        if (serie != null) {
            queryJPQL.append(" AND a.serie like " + like + " :serie + '%' ");
            pars.put("serie", serie.toString());
        }
        if (turmaPreferencial != null) {
            queryJPQL.append(" AND a.turma_pref like " + like + " :turmaPreferencial + '%' ");
            pars.put("turmaPreferencial", turmaPreferencial);
        }
        if (curso != null) {
            queryJPQL.append(" AND (a.curso like " + like + " :curso + '%'  OR c.nome like " + like + " :curso + '%') ");
            pars.put("curso", curso);
        }
        if (unidadeFisica != null) {
            queryJPQL.append(" AND (a.unidade_fisica like " + like + " :unidadeFisica + '%' OR uf.nome_comp like " + like + " :unidadeFisica + '%') ");
            pars.put("unidadeFisica", unidadeFisica);
        }
        if (codPessoa != null) {
            queryJPQL.append(" AND a.pessoa =:codPessoa ");
            pars.put("codPessoa", codPessoa);
        }
        queryJPQL.append(" ORDER BY a.nome_compl,a.aluno, a.serie, a.turma_pref");

        List<DataMap> alunosDaInstituicao = new ArrayList<DataMap>();
        alunosDaInstituicao = repositorio.buscarSqlMap(queryJPQL.toString(), pars, queryAttributes);

        // These puts rewrite the numeric columns as Long and Short, so callers get the same types
        // whatever the driver returned.
        for (DataMap aluno : alunosDaInstituicao) {
            aluno.put("numeroChamada", aluno.getLong("numeroChamada"));
            aluno.put("serie", aluno.getShort("serie"));
            aluno.put("pessoa", aluno.getLong("pessoa"));
        }

        return alunosDaInstituicao;
    }

    @Override
    public List<DataMap> listarAlunosDaInstituicao(String codAluno,
                                                   Long numeroChamada,
                                                   String nomeCompleto,
                                                   Short serie,
                                                   String turmaPreferencial,
                                                   String curso,
                                                   String unidadeFisica,
                                                   Long codPessoa,
                                                   boolean codAlunoComLike,
                                                   QueryAttributes queryAttributes) {

        // This variant reads VW_ALUNO and adds series and shift descriptions. The series join must
        // match serie, curso, curriculo and turno together.
        StringBuilder queryJPQL = new StringBuilder()
            .append(" SELECT ")
            .append("   a.aluno as codAluno, ")
            .append("   a.num_chamada as numeroChamada, ")
            .append("   isnull(a.nome_social, a.nome_compl) as nomeCompleto, ")
            .append("  a.serie, s.descricao as serie_descr, ")
            .append("   a.turma_pref as turmaPreferencial, ")
            .append("   a.curso as curso, ")
            .append("   c.nome as nomeCurso, ")
            .append("  a.unidade_fisica as unidadeFisica, ")
            .append("   uf.nome_comp as nomeUnidadeFisica, ")
            .append("  a.sit_aluno as situacaoAluno, ")
            .append("   a.curriculo as curriculo, ")
            .append("  a.turno, t.descricao as turno_descr, ")
            .append("  a.unidade_ensino as unidadeEnsino, ")
            .append("  a.pessoa as pessoa, ")
            .append("  u.nome_comp  as nomeUnidadeEnsino ")
            .append("  FROM ")
            .append("   VW_ALUNO a ")
            .append(" left join ly_curso c on a.curso=c.curso ")
            .append(" left join ly_pessoa p on a.pessoa=p.pessoa ")
            .append(" left join ly_unidade_ensino u on u.UNIDADE_ENS = a.unidade_ensino ")
            .append(" left join lY_turno t on a.turno = t.turno ")
            .append(" left join lY_serie s on a.serie  = s.serie and a.curso = s.curso and a.curriculo = s.curriculo and a.TURNO=s.TURNO")
            .append(" left join ly_unidade_fisica uf on uf.unidade_fis=a.unidade_fisica ")
            .append(" where 1=1 ");

        DataMap pars = new DataMap();

        String like = "'%'+";
        // Here null and empty values both skip their filter, so an empty field in the search does
        // not restrict results.
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            if (codAlunoComLike)
                queryJPQL.append(" AND a.aluno like " + like + " :codAluno +'%' ");
            else
                queryJPQL.append(" AND a.aluno = :codAluno ");
            pars.put("codAluno", codAluno);
        }
        if (!Validacoes.ehNullOuVazio(numeroChamada)) {
            queryJPQL.append(" AND a.num_chamada like " + like + " :numeroChamada +'%' ");
            pars.put("numeroChamada", numeroChamada.toString());
        }
        if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
            // The name filter matches either the legal name or the social name.
            queryJPQL.append(" AND (a.nome_compl like " + like + " :nomeCompleto +'%' OR a.nome_social like " + like + " :nomeCompleto +'%') ");
            pars.put("nomeCompleto", nomeCompleto);
        }

        // s comes from a left join, so filtering on s.serie drops students that have no matching
        // LY_SERIE row for their serie, curso, curriculo and turno.
        if (!Validacoes.ehNullOuVazio(serie)) {
            queryJPQL.append(" AND s.serie = :serie ");
            pars.put("serie", serie.toString());
        }
        if (!Validacoes.ehNullOuVazio(turmaPreferencial)) {
            queryJPQL.append(" AND a.turma_pref like " + like + " :turmaPreferencial + '%' ");
            pars.put("turmaPreferencial", turmaPreferencial);
        }
        if (!Validacoes.ehNullOuVazio(curso)) {
            queryJPQL.append(" AND (a.curso like " + like + " :curso + '%'  OR c.nome like " + like + " :curso + '%') ");
            pars.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            queryJPQL.append(" AND (a.unidade_fisica like " + like + " :unidadeFisica + '%' OR uf.nome_comp like " + like + " :unidadeFisica + '%') ");
            pars.put("unidadeFisica", unidadeFisica);
        }
        if (!Validacoes.ehNullOuVazio(codPessoa)) {
            queryJPQL.append(" AND a.pessoa =:codPessoa ");
            pars.put("codPessoa", codPessoa);
        }
        // Sorting uses the nomeCompleto alias, which is the social name when one exists, so the
        // order follows the displayed name.
        queryJPQL.append(" ORDER BY nomeCompleto, a.aluno, a.serie, a.turma_pref");

        List<DataMap> alunosDaInstituicao = new ArrayList<DataMap>();
        alunosDaInstituicao = repositorio.buscarSqlMap(queryJPQL.toString(), pars, queryAttributes);

        for (DataMap aluno : alunosDaInstituicao) {
            aluno.put("numeroChamada", aluno.getLong("numeroChamada"));
            aluno.put("serie", aluno.getShort("serie"));
            aluno.put("pessoa", aluno.getLong("pessoa"));
        }

        return alunosDaInstituicao;
    }


    /**
     * Lista os alunos cadastrados na instituição, com seus responsáveis financeiros,
     * filtrando pelos parametros recebidos
     *
     * @return List<DataMap>
     */
    @Override
    public List<DataMap> buscarAlunosInstituicaoEResponsaveis(String codAluno,
                                                              Long numeroChamada,
                                                              String nomeCompleto,
                                                              Short serie,
                                                              String turmaPreferencial,
                                                              String curso,
                                                              String unidadeFisica,
                                                              Long codPessoa,
                                                              QueryAttributes queryAttributes,
                                                              boolean codAlunoComLike,
                                                              String codResp,
                                                              String nomeResponsavel) {

        StringBuilder querySQL = new StringBuilder()
            .append(" SELECT DISTINCT ")
            .append(" a.ALUNO AS codAluno, ")
            .append(" a.NUM_CHAMADA AS numeroChamada, ")
            .append(" ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeCompleto, ")
            .append(" a.SERIE AS serie, ")
            .append(" a.TURMA_PREF AS turmaPreferencial, ")
            .append(" a.CURSO AS curso, ")
            .append(" c.NOME AS nomeCurso, ")
            .append(" a.UNIDADE_FISICA AS unidadeFisica, ")
            .append(" uf.NOME_COMP AS nomeUnidadeFisica, ")
            .append(" a.SIT_ALUNO AS situacaoAluno, ")
            .append(" a.CURRICULO AS curriculo, ")
            .append(" a.TURNO AS turno, ")
            .append(" a.UNIDADE_ENSINO AS unidadeEnsino, ")
            .append(" a.PESSOA AS pessoa, ")
            .append(" (SELECT u.NOME_COMP FROM LY_UNIDADE_ENSINO u WHERE u.UNIDADE_ENS = a.UNIDADE_ENSINO) AS nomeUnidadeEnsino")
            .append(" from VW_ALUNO a ")
            .append(" INNER JOIN LY_CURSO c ON a.CURSO = c.CURSO ")
            .append(" LEFT OUTER JOIN LY_UNIDADE_FISICA uf ON a.UNIDADE_FISICA = uf.UNIDADE_FIS ")
            .append(" LEFT OUTER JOIN LY_PESSOA p ON a.PESSOA = p.PESSOA  ")
            .append(" LEFT OUTER JOIN LY_LANC_DEBITO ld ON a.ALUNO = ld.ALUNO ")
            .append(" LEFT OUTER JOIN LY_PLANO_PGTO_ESPECIAL ppe ON ppe.LANC_DEB = ld.LANC_DEB ")
            .append(" LEFT OUTER JOIN LY_PLANO_PGTO_PERIODO pp ON a.ALUNO = pp.ALUNO ")
            .append(" LEFT OUTER JOIN LY_RESP_FINAN rf ON (ppe.RESP = rf.RESP or pp.resp = rf.resp)")
            .append(" WHERE 1 = 1 ");

        DataMap pars = new DataMap();

        String like = "'%'+";
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            if (codAlunoComLike)
                querySQL.append(" AND a.ALUNO like " + like + " :codAluno +'%' ");
            else
                querySQL.append(" AND a.ALUNO = :codAluno ");
            pars.put("codAluno", codAluno);
        }
        if (!Validacoes.ehNullOuVazio(numeroChamada)) {
            querySQL.append(" AND a.NUM_CHAMADA like " + like + " :numeroChamada +'%' ");
            pars.put("numeroChamada", numeroChamada.toString());
        }
        if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
            querySQL.append(" AND (a.NOME_COMPL like " + like + " :nomeCompleto +'%' OR a.NOME_SOCIAL like " + like + " :nomeCompleto +'%') ");
            pars.put("nomeCompleto", nomeCompleto);
        }

        if (!Validacoes.ehNullOuVazio(serie)) {
            querySQL.append(" AND a.SERIE like " + like + " :serie + '%' ");
            pars.put("serie", serie.toString());
        }
        if (!Validacoes.ehNullOuVazio(turmaPreferencial)) {
            querySQL.append(" AND a.TURMA_PREF like " + like + " :turmaPreferencial + '%' ");
            pars.put("turmaPreferencial", turmaPreferencial);
        }
        if (!Validacoes.ehNullOuVazio(curso)) {
            querySQL.append(" AND (a.CURSO like " + like + " :curso + '%'  OR c.nome like " + like + " :curso + '%') ");
            pars.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            querySQL.append(" AND (a.UNIDADE_FISICA like " + like + " :unidadeFisica + '%' OR uf.nome_comp like " + like + " :unidadeFisica + '%') ");
            pars.put("unidadeFisica", unidadeFisica);
        }
        if (!Validacoes.ehNullOuVazio(codPessoa)) {
            querySQL.append(" AND a.PESSOA =:codPessoa ");
            pars.put("codPessoa", codPessoa);
        }
        if (!Validacoes.ehNullOuVazio(codResp)) {
            querySQL.append(" AND rf.RESP = :codResp");
            pars.put("codResp", codResp);
        }
        if (!Validacoes.ehNullOuVazio(nomeResponsavel)) {
            querySQL.append(" AND rf.TITULAR like :nomeResponsavel ");
            // Here the wildcards are added in Java, not in the SQL, so the name is matched as a
            // substring of TITULAR.
            pars.put("nomeResponsavel", '%' + nomeResponsavel + '%');
        }

        // No ORDER BY is appended and no type conversion is applied, so rows and column types come
        // back as the database returns them.
        List<DataMap> alunosDaInstituicao = new ArrayList<DataMap>();
        alunosDaInstituicao = repositorio.buscarSqlMap(querySQL.toString(), pars);

        return alunosDaInstituicao;
    }

    @Override
    public String obterNomeCompletoAluno(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        StringBuilder query = new StringBuilder(" select    a.nomeCompleto as nomeAlunoCompleto")
            .append("  from    Aluno a")
            .append("  where    a.codAluno = :codAluno");

        DataMap result = repositorio.buscarResultadoUnicoMap(query.toString(), params);
        // Returns null when no student has the given code.
        return result == null ? null : result.getString("nomeAlunoCompleto");
    }

    @Override
    public boolean verificaSeAlunoEstaMatriculadoEmTurmaIniciada(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        // "Today" comes from servicoData, not the JVM clock, so the check follows the date the
        // service reports.
        params.put("dataHoje", servicoData.getDataHoraCorrenteDate());

        // This is true only for an Ativo student with at least one enrolment in a class whose
        // start date is on or before now.
        StringBuilder query = new StringBuilder()
            .append(" SELECT ")
            .append("  1 ")
            .append(" FROM ")
            .append("  Aluno a ")
            .append(" JOIN ")
            .append("  a.matriculas m ")
            .append(" WHERE ")
            .append("  (a.situacaoAluno = 'Ativo') AND ")
            .append("  (a.codAluno = :codAluno) AND ")
            .append("  (m.turma.dataInicio <= :dataHoje) ");

        return repositorio.existeRegistro(query.toString(), params);
    }

    @Override
    @Transactional
    public void inserirFlexFieldsDoAluno(DataMap alunoFlexFieldsMap, String codAluno) {
        Ly_fl_aluno alunoFlexFields = new Ly_fl_aluno();
        alunoFlexFields = ConversorMapEntidade.mapParaEntidade(alunoFlexFieldsMap, alunoFlexFields);
        // codAluno is set after the map conversion, so it overrides any student code that came in
        // the map.
        alunoFlexFields.setAluno(codAluno);

        // Validation runs before the insert, so an exception thrown there prevents the row from
        // being written.
        validarAlunoFlexFields(alunoFlexFields);

        repositorio.inserir(alunoFlexFields);
    }

    public void validarAlunoFlexFields(Ly_fl_aluno alunoFlexFields) {

    }

    @Override
    public List<DataMap> obterDadosCadastrais(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        StringBuilder consulta = new StringBuilder(" select ")
            .append("  a.candidato.id.candidato as candidato, ")
            .append("  a.dataIngresso as dataIngresso, ")
            .append("  a.tipoIngresso.descricao as tipoIngresso, ")
            .append("  a.candidato.id.concurso as concurso, ")
            .append("  a.anoIngresso as anoIngresso, ")
            .append("  a.semestreIngresso as periodoIngresso, ")
            .append("  (p.enderecoResidencial.logradouro + ' ' +  p.enderecoResidencial.numero + ' ' +  p.enderecoResidencial.complemento + ' ' + p.enderecoResidencial.bairro) as endereco, ")
            .append("  p.enderecoResidencial.codMunicipio as codMunicipio, ")
            .append("  mun.nome as municipio, ")
            .append("  mun.uf.uf as uf, ")
            .append("  p.enderecoResidencial.cep as cep, ")
            .append("  p.telefoneResidencial.numeroCompleto as telefone, ")
            .append("  p.celular.numeroCompleto as celular, ")
            .append("  p.observacao as obs, ")
            .append("  p.fax as fax, ")
            .append("  p.enderecoCorreto as endCorreto, ")
            .append("  p.rg.tipo as tipoDoc, ")
            .append("  p.rg.emissor as emissorDoc, ")
            .append("  p.rg.numero as numeroDoc, ")
            .append("  p.rg.dataExpedicao as dataExpedicao, ")
            .append("  p.rg.uf as ufDoc, ")
            .append("  p.cpf as cpf, ")
            .append("  p.passaporte as passaporte ")
            .append(" from Pessoa p ")
            .append(" join p.alunos a , Municipio mun ")
            .append(" where  ")
            .append("  p.enderecoResidencial.codMunicipio = mun.municipio ")
            .append(" and a.codAluno = :codAluno");

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);

        List<DataMap> dadosCadastraisMap = repositorio.buscarJPQLMap(consulta.toString(), params);

        // The flex-field map is appended as one extra element after the cadastral rows. Consumers
        // must not assume every element of the list has the same keys.
        if (dadosCadastraisMap != null) {
            DataMap flexFieldsMap = obterFlexFieldsDoAluno(codAluno);
            if (flexFieldsMap != null)
                dadosCadastraisMap.add(flexFieldsMap);
        }
        return dadosCadastraisMap;
    }
}
