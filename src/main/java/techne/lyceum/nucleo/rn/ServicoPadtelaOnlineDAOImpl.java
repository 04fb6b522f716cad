/*
 * Validates, enriches and lists LY_PADTELA_ONLINE records, which link a system (SIS) and a name to
 * a course, a teaching unit and access patterns. Before an insert or alteration, validarOperacao
 * checks that the system exists, that an inserted SIS/NOME pair is new, and that DOnline rows
 * carry a coordinator access pattern; on removal it blocks AOnline rows that carry no course, unit
 * or student flags. After an insert or alteration, posOperacao looks up each filled reference and
 * puts its display name on the entity under the same keys that listar selects as column aliases,
 * so saved entities and listed ones carry the same extra fields.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSistemaDAO;
import techne.hades.nucleo.tabela.Hd_padaces;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoPadtelaOnlineDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_padtela_online;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/**
 * Implementação do serviço de LY_PADTELA_ONLINE.
 */
@Service("servicoPadtelaOnlineDAO")
public class ServicoPadtelaOnlineDAOImpl extends ServicoPadtelaOnlineDAOBase implements ServicoPadtelaOnlineDAO {

    /**
     * Used only by validarOperacao to reject insertions and alterations whose SIS is not a
     * registered system.
     */
    @Autowired
    ServicoSistemaDAO servicoSistemaDAO;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarOperacao(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova, OperacaoDAO operacao) {

        // Every rule in this block reads only entidadeNova, because on insertion there is no old
        // entity to compare.
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {

            // The system check runs first, so a record with an unknown system fails with that
            // message even when it would also be a duplicate.
            if (!servicoSistemaDAO.verificarExisteSistema(entidadeNova.getSis())) {
                throw new LyceumException(Mensagem.get("lyceum.permissoes.online.sistema.nao.cadastrado"));
            }

            // The duplicate check runs only on insertion and is matched on SIS plus NOME through
            // isRegistroJaExiste.
            if (operacao == OperacaoDAO.INSERCAO && isRegistroJaExiste(entidadeNova)) {
                throw new LyceumException(Mensagem.get("lyceum.permissoes.online.padrao.tela.ja.cadastrado"));
            }

            // The constant is on the left, so a null SIS does not match instead of throwing; the
            // match ignores case, so "donline" is also held to this rule.
            if ("DOnline".equalsIgnoreCase(entidadeNova.getSis())) {
                if (Validacoes.ehNullOuVazio(entidadeNova.getPadaces_coordenador())) {
                    throw new LyceumException("Para o sistema DOnline não é permitido que o Padrão de Acesso do Coordenador seja nulo.");
                }
            }
        }

        if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only the old entity is read, since it is the stored row being deleted.
            if (entidadeVelha.getSis().equalsIgnoreCase("AOnline")) {
                // A row is treated as factory default when course and unit are both empty and each
                // student flag is null or "N"; for example, an AOnline row with curso null,
                // unidade_ens null, alunos_concluidos "N" and alunos_inativos null cannot be
                // removed, but the same row with alunos_inativos "S" can.
                if (Validacoes.ehNullOuVazio(entidadeVelha.getCurso()) && Validacoes.ehNullOuVazio(
                        entidadeVelha.getUnidade_ens()) && (entidadeVelha.getAlunos_concluidos() == null
                        || entidadeVelha.getAlunos_concluidos().equalsIgnoreCase("N")) && (
                        entidadeVelha.getAlunos_inativos() == null || entidadeVelha.getAlunos_inativos().equalsIgnoreCase(
                                "N"))) {
                    throw new LyceumException("Não é permitida a remoção de padrões de tela de fábrica.");
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void posOperacao(Ly_padtela_online entidadeVelha, Ly_padtela_online entidadeNova, OperacaoDAO operacao) {
        // Runs after the write, so the stored row is not changed here; only the in-memory entity
        // gains the lookup names.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

            // Each reference is checked only when filled; a null course skips both the existence
            // check and the nome_curso key.
            if (entidadeNova.getCurso() != null) {
                Ly_curso ly_curso = getRepositorio().buscarPorId(entidadeNova.getCurso(), Ly_curso.class);
                if (ly_curso == null) {
                    throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.curso.nao.existe"));
                }

                // The key matches the nome_curso alias in listar, so callers read the course name
                // the same way from a saved entity as from a listed one.
                entidadeNova.put("nome_curso", ly_curso.getNome());
            }

            if (entidadeNova.getUnidade_ens() != null) {
                Ly_unidade_ensino ly_unidade_ensino = getRepositorio().buscarPorId(
                        entidadeNova.getUnidade_ens(),
                        Ly_unidade_ensino.class);
                if (ly_unidade_ensino == null) {
                    throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.unidade.ensino." +
                            "nao.existe"));
                }

                entidadeNova.put("nome_unidade_ensino", ly_unidade_ensino.getNome_comp());
            }

            // The plain and coordinator access patterns are both looked up in the same Hd_padaces
            // table and fail with the same message.
            if (entidadeNova.getPadaces() != null) {
                Hd_padaces hd_padaces = getRepositorio().buscarPorId(entidadeNova.getPadaces(), Hd_padaces.class);
                if (hd_padaces == null) {
                    throw new LyceumException(Mensagem.get("lyceum.permissoes.online.padrao.acesso.nao.existe"));
                }

                entidadeNova.put("nomepadaces", hd_padaces.getNome());
            }

            if (entidadeNova.getPadaces_coordenador() != null) {
                Hd_padaces hd_padaces = getRepositorio().buscarPorId(entidadeNova.getPadaces_coordenador(), Hd_padaces.class);
                if (hd_padaces == null) {
                    throw new LyceumException(Mensagem.get("lyceum.permissoes.online.padrao.acesso.nao.existe"));
                }

                entidadeNova.put("nomepadaces_coordenador", hd_padaces.getNome());
            }
        }
    }

    @Override
    public List<Ly_padtela_online> listar(String sistema) {
        // The empty list is always replaced by one of the two repository results below.
        List<Ly_padtela_online> lista = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT po.ID AS id, ");
        sql.append("    po.SIS AS sis, ");
        sql.append("    po.NOME AS nome, ");
        sql.append("    po.CURSO AS curso, ");
        sql.append("    c.NOME AS nome_curso, ");
        sql.append("    po.UNIDADE_ENS AS unidade_ens, ");
        sql.append("    ue.NOME_COMP AS nome_unidade_ensino, ");
        sql.append("    po.ALUNOS_CONCLUIDOS AS alunos_concluidos, ");
        sql.append("    po.PADACES AS padaces, ");
        sql.append("    pa.NOMEPADACES AS nomepadaces, ");
        sql.append("    po.PADTELA AS padtela, ");
        // ISNULL is the SQL Server function, so a row with a null ALUNOS_INATIVOS is listed with
        // "N".
        sql.append("    ISNULL(po.ALUNOS_INATIVOS,'N') AS alunos_inativos, ");
        sql.append("    po.ORDEM AS ordem, ");
        sql.append("    po.CODIGO AS codigo, ");
        sql.append("    po.PADACES_COORDENADOR AS padaces_coordenador, ");
        sql.append("    pac.NOMEPADACES AS nomepadaces_coordenador ");
        sql.append(" FROM LY_PADTELA_ONLINE po ");
        // The joins are LEFT OUTER so rows with no course, unit or access pattern are still
        // listed, with null names for the missing parts.
        sql.append(" LEFT OUTER JOIN LY_CURSO c ON po.CURSO = c.CURSO ");
        sql.append(" LEFT OUTER JOIN LY_UNIDADE_ENSINO ue ON po.UNIDADE_ENS = ue.UNIDADE_ENS ");
        sql.append(" LEFT OUTER JOIN PADACES pa ON po.PADACES = pa.padaces ");
        // PADACES is joined twice under different aliases so the plain and coordinator patterns
        // each get their own name.
        sql.append(" LEFT OUTER JOIN PADACES pac ON po.PADACES_COORDENADOR = pac.padaces ");

        // A null or empty system adds no filter and lists the rows of every system.
        if(sistema != null && !sistema.isEmpty()) {
            Map<String, Object> parametros = new HashMap<>();
            parametros.put("sistema", sistema);

            sql.append(" WHERE SIS = :sistema ");

            lista = this.getRepositorio().buscarSQLDTO(sql.toString(), parametros, Ly_padtela_online.class);
        } else {
            lista = this.getRepositorio().buscarSQLDTO(sql.toString(), Ly_padtela_online.class);
        }

        return lista;
    }

    /**
     * Returns true when a row with the same SIS and NOME exists; it runs only for insertions, so
     * the entity is not yet in the table.
     */
    private boolean isRegistroJaExiste(Ly_padtela_online padTela) {

        Map<String, Object> params = new HashMap<>();
        params.put("codSistema", padTela.getSis());
        params.put("nome", padTela.getNome());

        StringBuilder sql = new StringBuilder();

        sql.append(" SELECT * ");
        sql.append(" FROM LY_PADTELA_ONLINE ");
        sql.append(" WHERE SIS = :codSistema ");
        sql.append("    AND NOME = :nome ");

        return this.getRepositorio().existeRegistroSql(sql.toString(), params);
    }
}
