/*
 * Spring service for subdiscipline rows of a class. Its two queries bind all four keys (year,
 * period, discipline code, class code) with no optional filters. validarOperacao checks required
 * fields on the new entity for insert and update, and on the old entity for update and removal. It
 * then checks the five-part key: insert fails if the key already exists, and update or removal
 * fails if the old key is not found.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoSubdisciplinaTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina_turma;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina_turmaId;
import techne.lyceum.util.Validacoes;

@Service("servicoSubdisciplinaTurmaDAO")
public class ServicoSubdisciplinaTurmaDAOImpl extends ServicoSubdisciplinaTurmaDAOBase
        implements ServicoSubdisciplinaTurmaDAO {

    /**
     * Lists the subdisciplines of one class in a given year and period, adding the discipline name
     * as nome_disciplina. The inner join on LY_DISCIPLINA drops rows whose discipline code has no
     * LY_DISCIPLINA row.
     */
    @Override
    @Transactional
    public List<Ly_subdisciplina_turma> listarSubdisciplinasDaTurma(Short ano, Byte periodo, String codDisciplina,
            String codTurma) {

        String consulta = "SELECT st.*, " + "               disc.NOME as nome_disciplina "
                + "FROM LY_SUBDISCIPLINA_TURMA st "
                + "INNER JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = st.DISCIPLINA "
                + "WHERE st.ANO = :ano " + "AND st.PERIODO = :periodo " + "AND st.DISCIPLINA = :codDisciplina "
                + "AND st.TURMA = :codTurma "
                + "ORDER BY st.ANO, st.PERIODO, st.DISCIPLINA, st.TURMA ";

        // Each value is bound as given. A null argument makes its "=" comparison never true in
        // SQL, so the query returns no rows rather than ignoring that filter.
        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);

        return getRepositorio().buscarSQLDTO(consulta, params, Ly_subdisciplina_turma.class);
    }

    /**
     * Reports whether the class has at least one subdiscipline for that year and period. "SELECT
     * 1" is enough because existeRegistroSql only needs to know whether a row exists.
     */
    @Override
    public boolean existeSubdisciplinaNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {

        String consulta = "SELECT 1 FROM LY_SUBDISCIPLINA_TURMA "
                + "       WHERE ANO = :ano " + "         AND PERIODO = :periodo "
                + "         AND DISCIPLINA = :codDisciplina " + "         AND TURMA = :codTurma ";

        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);

        return getRepositorio().existeRegistroSql(consulta, params);
    }

    @Override
    protected void validarOperacao(final Ly_subdisciplina_turma entidadeVelha,
            final Ly_subdisciplina_turma entidadeNova, final OperacaoDAO operacao) {

        // The new entity and all five key parts must be present before insert or update. The
        // entity itself is checked first so the getter calls that follow do not run on null.
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

            Validacoes.validarCampoObrigatorio(entidadeNova, "Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano da Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período da Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina da Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(), "Turma da Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeNova.getSubdisciplina(), "Código da Subdisciplina");
        }

        // Update and removal also need the old entity's full key, because the existence check
        // below is built from it.
        if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {

            Validacoes.validarCampoObrigatorio(entidadeVelha, "Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeVelha.getAno(), "Ano da Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeVelha.getPeriodo(), "Período da Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeVelha.getDisciplina(), "Disciplina da Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeVelha.getTurma(), "Turma da Subdisciplina");
            Validacoes.validarCampoObrigatorio(entidadeVelha.getSubdisciplina(), "Código da Subdisciplina");
        }

        // caso a operacao seja inclusao, verificar pela existencia do ID
        if (operacao.equals(OperacaoDAO.INSERCAO) && getRepositorio().existeId(new Ly_subdisciplina_turmaId(
                entidadeNova.getDisciplina(), entidadeNova.getTurma(), entidadeNova.getAno(),
                entidadeNova.getPeriodo(), entidadeNova.getSubdisciplina()), Ly_subdisciplina_turma.class)) {
            // Raised only on insert when the same discipline, class, year, period and
            // subdiscipline key is already stored; the subdiscipline code fills the message.
            throw new LyceumException(MensagemLyceum.get(
                    "ServicoSubdisciplinaTurmaDAOImpl.subdisciplina.ja.existe",
                    new Object[]{entidadeNova.getSubdisciplina()}));
        }

        // verificar se o ID existe na base para alteracao ou remocao
        if ((operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO))
                && !getRepositorio().existeId(
                new Ly_subdisciplina_turmaId(entidadeVelha.getDisciplina(), entidadeVelha.getTurma(),
                        entidadeVelha.getAno(), entidadeVelha.getPeriodo(), entidadeVelha.getSubdisciplina()),
                Ly_subdisciplina_turma.class)) {
            // Raised on update or removal when the old key is not found, so nothing is changed or
            // deleted for a row that does not exist.
            throw new LyceumException(MensagemLyceum.get(
                    "ServicoSubdisciplinaTurmaDAOImpl.subdisciplina.nao.existe",
                    new Object[]{entidadeVelha.getSubdisciplina()}));
        }
    }
}
