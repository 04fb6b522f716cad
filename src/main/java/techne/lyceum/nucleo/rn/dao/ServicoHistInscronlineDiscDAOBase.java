/*
 * Persists rows of LY_HIST_INSCRONLINE_DISC, each pairing a numeric id with a discipline code, on
 * top of the generic ServicoDAO. It describes the two columns, turns message keys into text, and
 * validates four things: required fields, field lengths, primary key presence and the link to an
 * existing LY_HIST_INSCRONLINE row. Around insert, update and delete it calls optional stored
 * procedures, and it skips each one when existeEP says it is absent. Each procedure reports an
 * error string in its first parameter. The "before" procedures can also hand back changed field
 * values, which are copied onto the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_hist_inscronline_disc;

public abstract class ServicoHistInscronlineDiscDAOBase extends ServicoDAO<Ly_hist_inscronline_disc> {
    /* Métodos sobrescritos */

    public String getTabela() {
        return "LY_HIST_INSCRONLINE_DISC";
    }

    /**
     * Each DataMap gives one column's name, type tag and size. The sizes 10 and 20 are the same
     * limits that validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap id_hist_inscronline = new DataMap();
        id_hist_inscronline.put("nomeColuna", "ID_HIST_INSCRONLINE");
        id_hist_inscronline.put("tipoColuna", "T_NUMERO");
        id_hist_inscronline.put("tamanhoColuna", 10);
        listaColunas.add(id_hist_inscronline);

        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        return listaColunas;
    }

    /**
     * For each of the eight known keys, the localized text from MensagemLyceum is preferred. A
     * lookup that returns the key itself counts as "no translation", and the built-in Portuguese
     * default is used instead.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_hist_inscronline_disc.cadastro.campo.id_hist_inscronline.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_hist_inscronline não informado.";
        } else if (chave.equals("lyceum.ly_hist_inscronline_disc.cadastro.tamanho.campo.id_hist_inscronline.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_hist_inscronline não permitido.";
        } else if (chave.equals("lyceum.ly_hist_inscronline_disc.cadastro.campo.disciplina.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo disciplina não informado.";
        } else if (chave.equals("lyceum.ly_hist_inscronline_disc.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_hist_inscronline_disc.cadastro.histinscronlinedisc.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "HistInscronlineDisc não cadastrado.";
        } else if (chave.equals("lyceum.ly_hist_inscronline_disc.cadastro.histinscronlinedisc.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "HistInscronlineDisc já cadastrado.";
        } else if (chave.equals("lyceum.ly_hist_inscronline_disc.cadastro.insercao.nao.permitida.nao.existe.histinscronline.associado.a.histinscronlinedisc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe HistInscronline associado a HistInscronlineDisc.";
        } else if (chave.equals("lyceum.ly_hist_inscronline_disc.cadastro.alteracao.nao.permitida.nao.existe.histinscronline.associado.a.histinscronlinedisc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe HistInscronline associado a HistInscronlineDisc.";
        }
        // An unrecognized key is handed back unchanged, so callers always get a non-null string
        // for a non-null key.
        return chave;
    }

    /* Métodos de validação */

    protected void validarNull(Ly_hist_inscronline_disc entidade, boolean validaIdentity) {
        // The id is checked before the discipline, so an entity missing both fields reports only
        // the id.
        if (Validacoes.ehNullOuVazio(entidade.getId_hist_inscronline())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline_disc.cadastro.campo.id_hist_inscronline.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline_disc.cadastro.campo.disciplina.nao.informado"));
        }
    }

    /**
     * Null fields are skipped here because validarNull already rejects them when this runs through
     * validarCampos.
     */
    protected void validarTamanhoCampos(Ly_hist_inscronline_disc entidade) {
        if (entidade.getId_hist_inscronline() != null) {
            // The length is measured on the decimal text of the id, so the sign counts. For
            // example, 12345678901 has 11 characters and is rejected, while -999999999 has exactly
            // 10 and passes.
            if (entidade.getId_hist_inscronline().toString().length() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline_disc.cadastro.tamanho.campo.id_hist_inscronline.nao.permitido"));
            }
        }
        if (entidade.getDisciplina() != null) {
            if (entidade.getDisciplina().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline_disc.cadastro.tamanho.campo.disciplina.nao.permitido"));
            }
        }
    }

    @Override
    protected void validarCampos(Ly_hist_inscronline_disc entidadeVelha, Ly_hist_inscronline_disc entidadeNova, OperacaoDAO operacao) {
        // Insertion checks only the new entity and removal only the old one. Alteration checks
        // both, new first, so a bad new value is reported before a bad old one. Any other
        // operation is not checked.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /* Métodos de validação da primary key */

    @Override
    protected void validarPrimaryKey(Ly_hist_inscronline_disc entidadeVelha, Ly_hist_inscronline_disc entidadeNova, OperacaoDAO operacao) {
        // Removal demands a non-null key that exists in the repository, because a null key counts
        // as "not registered".
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_hist_inscronline_disc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline_disc.cadastro.histinscronlinedisc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For alteration and insertion a null new key skips the lookup. The only difference is
            // the direction: alteration needs the key to exist, insertion needs it to be absent.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_hist_inscronline_disc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline_disc.cadastro.histinscronlinedisc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_hist_inscronline_disc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_hist_inscronline_disc.cadastro.histinscronlinedisc.ja.cadastrado"));
            }
        }
    }

    /* Métodos de validação dos relacionamentos */

    protected void validarForeignKeyFkHistInscrDiscHistInscr(Ly_hist_inscronline_disc entidadeVelha, Ly_hist_inscronline_disc entidadeNova, OperacaoDAO operacao) {
        // Only insertion and alteration look at the parent table. Removal never triggers this
        // check.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null id is left to validarNull, so no query is run for it.
            if (entidadeNova.getId_hist_inscronline() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                // When an alteration keeps the same id, the parent is assumed to still exist and
                // the database query is avoided.
                if (entidadeNova.getId_hist_inscronline().equals(entidadeVelha.getId_hist_inscronline())) {
                    return;
                }
            }
            // DISTINCT 1 only tests for existence, and the named parameter is bound from the map
            // below.
            String query = " SELECT DISTINCT 1 FROM LY_HIST_INSCRONLINE WHERE  LY_HIST_INSCRONLINE.ID_HIST_INSCRONLINE = :id_hist_inscronline ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id_hist_inscronline", entidadeNova.getId_hist_inscronline());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation's lowercased text. INSERCAO gives
                // "...cadastro.insercao.nao.permitida...", which matches one of the keys in
                // getErrorMessage, and ALTERACAO gives "alteracao", which matches the other. Any
                // other text would fall through getErrorMessage unchanged.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_hist_inscronline_disc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.histinscronline.associado.a.histinscronlinedisc").toString()));
            }
        }
    }

    @Override
    protected void validarForeignKey(Ly_hist_inscronline_disc entidadeVelha, Ly_hist_inscronline_disc entidadeNova, OperacaoDAO operacao) {
        // This table has a single foreign key, so this just delegates to its one check.
        validarForeignKeyFkHistInscrDiscHistInscr(entidadeVelha, entidadeNova, operacao);
    }

    /* Métodos execute */

    // execute_before_insert
    @Override
    protected String executePrI(Ly_hist_inscronline_disc entidade) {
        // A null return means no procedure ran. An empty string is the starting value when it did.
        if (!existeEP("a_APrI_LY_HIST_INSCRONLINE_DISC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Parameter 1 carries the error message back. Parameters 2 and 3 go in with the entity's
        // values and come back possibly changed, so the procedure can rewrite the row before it is
        // inserted.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_HIST_INSCRONLINE_DISC(?,?,?)}")) {

            stmt.setString(1, null);
            // The id is passed as NUMERIC through its long value, and a null id is sent as SQL
            // NULL.
            stmt.setBigDecimal(2, entidade.getId_hist_inscronline() != null ? new BigDecimal(entidade.getId_hist_inscronline().longValue()) : null);
            stmt.setString(3, entidade.getDisciplina());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // JDBC getLong returns 0 for SQL NULL, so a procedure that clears the id leaves the
            // entity with 0 rather than null.
            entidade.setId_hist_inscronline(stmt.getLong(2));
            entidade.setDisciplina(stmt.getString(3));
        }
        catch(SQLException e) {
            // Every SQLException is rethrown as TechneApplicationException with the driver's
            // message, whatever its error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }


    // execute_after_insert
    @Override
    protected String executePoI(Ly_hist_inscronline_disc entidade) {
        // This runs after the insert, so only the error output is registered and the entity's
        // fields are not written back.
        if (!existeEP("a_APoI_LY_HIST_INSCRONLINE_DISC")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // It takes the same three parameters as the before-insert procedure, but 2 and 3 are input
        // only.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_HIST_INSCRONLINE_DISC(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_hist_inscronline() != null ? new BigDecimal(entidade.getId_hist_inscronline().longValue()) : null);
            stmt.setString(3, entidade.getDisciplina());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
        }
        catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }


    // execute_before_update
    @Override
    protected String executePrU(Ly_hist_inscronline_disc entidadeNova, Ly_hist_inscronline_disc entidadeVelha) {
        // Note the argument order: the new entity comes first in the Java signature, but the
        // procedure receives the old values in 2–3 before the new ones in 4–5.
        if (!existeEP("a_APrU_LY_HIST_INSCRONLINE_DISC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // Five parameters: the error text, then the old id and discipline, then the new id and
        // discipline.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_HIST_INSCRONLINE_DISC(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_hist_inscronline() != null ? new BigDecimal(entidadeVelha.getId_hist_inscronline().longValue()) : null);
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setBigDecimal(4, entidadeNova.getId_hist_inscronline() != null ? new BigDecimal(entidadeNova.getId_hist_inscronline().longValue()) : null);
            stmt.setString(5, entidadeNova.getDisciplina());

            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the new values are in/out, so the procedure can adjust what will be written but
            // not the old values used to find the row.
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // The values are copied back onto entidadeNova, and the getLong rule applies: a NULL
            // id becomes 0.
            entidadeNova.setId_hist_inscronline(stmt.getLong(4));
            entidadeNova.setDisciplina(stmt.getString(5));
        }
        catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }


    // execute_after_update
    @Override
    protected String executePoU(Ly_hist_inscronline_disc entidadeNova, Ly_hist_inscronline_disc entidadeVelha) {
        // This runs after the update with the same five-parameter layout, but only the error text
        // is read back.
        if (!existeEP("a_APoU_LY_HIST_INSCRONLINE_DISC")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_HIST_INSCRONLINE_DISC(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_hist_inscronline() != null ? new BigDecimal(entidadeVelha.getId_hist_inscronline().longValue()) : null);
            stmt.setString(3, entidadeVelha.getDisciplina());
            stmt.setBigDecimal(4, entidadeNova.getId_hist_inscronline() != null ? new BigDecimal(entidadeNova.getId_hist_inscronline().longValue()) : null);
            stmt.setString(5, entidadeNova.getDisciplina());

            // Parameters 2–5 are input only here, so neither entity is modified.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
        }
        catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }


    // execute_before_delete
    @Override
    protected String executePrD(Ly_hist_inscronline_disc entidade) {
        // The before-delete procedure mirrors the before-insert one, with in/out id and
        // discipline.
        if (!existeEP("a_APrD_LY_HIST_INSCRONLINE_DISC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The procedure receives the row about to be removed and may rewrite its id and discipline
        // on the entity passed in.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_HIST_INSCRONLINE_DISC(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_hist_inscronline() != null ? new BigDecimal(entidade.getId_hist_inscronline().longValue()) : null);
            stmt.setString(3, entidade.getDisciplina());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // A NULL id from the procedure becomes 0 on the entity, because of getLong.
            entidade.setId_hist_inscronline(stmt.getLong(2));
            entidade.setDisciplina(stmt.getString(3));
        }
        catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }


    // execute_after_delete
    @Override
    protected String executePoD(Ly_hist_inscronline_disc entidade) {
        // This runs after the delete and returns only the error text. As with the other hooks, a
        // missing procedure yields null.
        if (!existeEP("a_APoD_LY_HIST_INSCRONLINE_DISC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The id and discipline are sent as input only, so the deleted entity keeps its values.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_HIST_INSCRONLINE_DISC(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_hist_inscronline() != null ? new BigDecimal(entidade.getId_hist_inscronline().longValue()) : null);
            stmt.setString(3, entidade.getDisciplina());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
        }
        catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }

}
