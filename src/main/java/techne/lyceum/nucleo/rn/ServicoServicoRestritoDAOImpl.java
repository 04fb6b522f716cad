/*
 * Reads and removes the rows that tie a service to courses in LY_SERVICO_RESTRITO. Each listing
 * method follows the same steps: it requires a service code, builds a named-parameter map, and
 * extends the SQL with optional filters before handing it to the inherited repository. Three
 * course searches left-join each course to its restriction for the given service, then keep all
 * courses, only the linked ones or only the unlinked ones. Batch removal reuses listar and the
 * inherited remover.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoServicoRestritoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_servico_restrito;

@Service("servicoServicoRestritoDAO")
public class ServicoServicoRestritoDAOImpl extends ServicoServicoRestritoDAOBase implements ServicoServicoRestritoDAO {

    /**
     * No extra checks are applied on insert, update or removal of a restriction row.
     */
    @Override
    protected void validarOperacao(Ly_servico_restrito entidadeVelha, Ly_servico_restrito entidadeNova,
        OperacaoDAO operacao) {}

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Ly_servico_restrito> listar(final String servico) {

        // The required-field check on servico runs before any SQL is built, so the query always
        // has a value for the :servico it binds.
        Validacoes.validarCampoObrigatorio(servico, "Serviço");

        final Map<String, Object> pars = new HashMap<>();
        pars.put("servico", servico);

        // The inner join with ly_curso adds the course name and drops restriction rows whose
        // course has no ly_curso row.
        final String sql = new StringBuilder().append("select sr.*, c.nome from Ly_servico_restrito sr ")
            .append(" inner join ly_curso c on c.curso = sr.curso ").append(" where sr.servico = :servico ")
            .toString();

        final List<Ly_servico_restrito> retorno = getRepositorio().buscarSQLDTO(sql.toString(), pars,
            Ly_servico_restrito.class);
        // A null or empty result is replaced by a fresh ArrayList, so callers such as
        // removerCursosRestritosEmLote can loop without a null check.
        if (Validacoes.ehNullOuVazio(retorno)) {
            return new ArrayList<>();
        }
        return retorno;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarServicosRestritos(final String servico, final String curso, final String ativo,
        final String tipoCurso, final String codUnidade, final QueryAttributes queryAttributes) {

        Validacoes.validarCampoObrigatorio(servico, "Serviço");

        final Map<String, Object> pars = new HashMap<>();
        pars.put("servico", servico);

        // The service test sits in the ON clause, not in WHERE, so every course is kept and
        // SR.SERVICO is null for courses not linked to this service. The inner join drops courses
        // whose type is missing from LY_TIPO_CURSO, and WHERE 1=1 lets each filter begin with AND.
        String sql = new StringBuilder()
            .append("SELECT SR.SERVICO, C.CURSO, C.NOME, TC.DESCRICAO AS TIPO_CURSO, C.ATIVO, C.NOME FROM LY_CURSO C ")

            .append(" LEFT JOIN LY_SERVICO_RESTRITO SR ON SR.CURSO = C.CURSO AND SR.SERVICO = :servico ")

            .append(" INNER JOIN LY_TIPO_CURSO TC ON TC.TIPO = C.TIPO ").append(" WHERE 1=1 ").toString();

        // Each filter is appended only when its argument is non-empty, and its parameter is added
        // in the same step, so the map always matches the placeholders. For example, with ativo
        // given and the rest null, only AND C.ATIVO = :ativo is added and pars holds servico and
        // ativo.
        if (!Validacoes.ehNullOuVazio(ativo)) {
            sql += " AND C.ATIVO = :ativo ";
            pars.put("ativo", ativo);
        }

        if (!Validacoes.ehNullOuVazio(tipoCurso)) {
            sql += " AND C.TIPO = :tipoCurso ";
            pars.put("tipoCurso", tipoCurso);
        }

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND C.CURSO = :curso ";
            pars.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(codUnidade)) {
            // codUnidade is bound under the name faculdade and compared with C.FACULDADE.
            sql += " AND C.FACULDADE = :faculdade ";
            pars.put("faculdade", codUnidade);
        }

        return getRepositorio().buscarSqlMap(sql, pars, queryAttributes);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarServicosCursoRestritos(final String servico, final String curso, final String ativo,
        final String tipoCurso, final String codUnidade, final QueryAttributes queryAttributes) {

        Validacoes.validarCampoObrigatorio(servico, "Serviço");

        final Map<String, Object> pars = new HashMap<>();
        pars.put("servico", servico);

        // Uses the same join as listarServicosRestritos, but WHERE SR.SERVICO IS NOT NULL keeps
        // only courses linked to this service, and the filters below are appended after it with
        // AND.
        String sql = new StringBuilder()
            .append("SELECT SR.SERVICO, C.CURSO, C.NOME, TC.DESCRICAO AS TIPO_CURSO, C.ATIVO, C.NOME \r\n").append("FROM LY_CURSO C\r\n")
            .append("LEFT JOIN LY_SERVICO_RESTRITO SR ON SR.CURSO = C.CURSO AND SR.SERVICO = :servico\r\n")
            .append("INNER JOIN LY_TIPO_CURSO TC ON TC.TIPO = C.TIPO \r\n").append("WHERE SR.SERVICO IS NOT NULL \r\n")
            .toString();

        if (!Validacoes.ehNullOuVazio(ativo)) {
            sql += " AND C.ATIVO = :ativo \r\n";
            pars.put("ativo", ativo);
        }

        if (!Validacoes.ehNullOuVazio(tipoCurso)) {
            sql += " AND C.TIPO = :tipoCurso \r\n";
            pars.put("tipoCurso", tipoCurso);
        }

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND C.CURSO = :curso \r\n";
            pars.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(codUnidade)) {
            sql += " AND C.FACULDADE = :faculdade \r\n";
            pars.put("faculdade", codUnidade);
        }

        return getRepositorio().buscarSqlMap(sql, pars, queryAttributes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarServicosCursoNaoRestritos(final String servico, final String curso, final String ativo,
        final String tipoCurso, final String codUnidade, final QueryAttributes queryAttributes) {

        Validacoes.validarCampoObrigatorio(servico, "Serviço");

        final Map<String, Object> pars = new HashMap<>();
        pars.put("servico", servico);

        // The IS NULL test after the left join keeps only courses that have no restriction row for
        // this service, the complement of listarServicosCursoRestritos under the same filters.
        String sql = new StringBuilder()
            .append("SELECT SR.SERVICO, C.CURSO, C.NOME, TC.DESCRICAO AS TIPO_CURSO, C.ATIVO, C.NOME \r\n").append("FROM LY_CURSO C\r\n")
            .append("LEFT JOIN LY_SERVICO_RESTRITO SR ON SR.CURSO = C.CURSO AND SR.SERVICO = :servico\r\n")
            .append("INNER JOIN LY_TIPO_CURSO TC ON TC.TIPO = C.TIPO \r\n").append("WHERE SR.SERVICO IS NULL \r\n").toString();

        if (!Validacoes.ehNullOuVazio(ativo)) {
            sql += " AND C.ATIVO = :ativo \r\n";
            pars.put("ativo", ativo);
        }

        if (!Validacoes.ehNullOuVazio(tipoCurso)) {
            sql += " AND C.TIPO = :tipoCurso \r\n";
            pars.put("tipoCurso", tipoCurso);
        }

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND C.CURSO = :curso \r\n";
            pars.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(codUnidade)) {
            sql += " AND C.FACULDADE = :faculdade \r\n";
            pars.put("faculdade", codUnidade);
        }
        return getRepositorio().buscarSqlMap(sql, pars, queryAttributes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean existeServicoRetritoCurso(String servico, String curso) {

        // Both keys are required because the query matches a restriction row by service and course
        // together.
        Validacoes.validarCampoObrigatorio(servico, "Serviço");
        Validacoes.validarCampoObrigatorio(curso, "Curso");

        final Map<String, Object> pars = new HashMap<>();
        pars.put("servico", servico);
        pars.put("curso", curso);

        return getRepositorio()
            .existeRegistroSql("SELECT 1 FROM LY_SERVICO_RESTRITO WHERE SERVICO = :servico AND CURSO = :curso", pars);

    }

    @Override
    public void removerCursosRestritosEmLote(String servico) {
        Validacoes.validarCampoObrigatorio(servico, "Serviço");

        // The rows are listed first and then removed one per call through the inherited remover,
        // so an empty list removes nothing.
        final List<Ly_servico_restrito> velhos = listar(servico);
        for (Ly_servico_restrito velho : velhos)
            remover(velho);
    }

}
