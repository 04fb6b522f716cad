/*
 * Persistence rules for LY_BLOCO_INSC_ONLINE rows, kept as an abstract base over ServicoDAO for
 * Ly_bloco_insc_online entities. It describes the three columns, checks required fields and their
 * lengths, and checks that the primary key exists before removal or change. It also rejects a
 * duplicate BLOCO value and refuses removal while rows in LY_BLOCO_INSC_ITENS or
 * LY_BLOCO_INSC_OFERTA_CURSO still point at the id. Every validation failure is raised as a
 * LyceumException whose text comes from getErrorMessage, which turns a message key into a
 * translated or built-in Portuguese text. Six hooks call optional database procedures before and
 * after insert, update and delete; the pre-insert, pre-update and pre-delete ones copy the
 * procedure's output values back into an entity, and each returns the error text the procedure
 * writes to its first parameter.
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
import techne.lyceum.nucleo.tabela.Ly_bloco_insc_online;

/**
 * Classe base de construção de serviço de persistência {@link ServicoDAO} da
 * tabela BlocoInscOnline LY_BLOCO_INSC_ONLINE.<BR>
 * <BR>
 * A classe {@link Ly_bloco_insc_online} é uma representação, em POJO, da tabela
 * banco de dados LY_BLOCO_INSC_ONLINE;<BR>
 * O classe {@link ServicoBlocoInscOnlineDAOBase} é uma classe base que possui
 * implementações básicas de persistência em banco de dados da tabela: <br>
 * SQL Insert - OK<br>
 * SQL Delete - OK<br>
 * SQL Update - OK<br>
 * SQL Select - Nâo existe para esta entidade; <BR>
 * 
 * Sùmario da definiçâo da tabela :<br>
 * 
 * Nome do indíce: UK_BLOCO<br>
 * Coluna que compâem o indíce único: <br>
 * . BLOCO;<br>
 * 
 * Coluna que compâem a chave primária (Primary Key): <br>
 * . ID_BLOCO_INSC_ONLINE;<br>
 * 
 * Relaçâo 1 para N:<br>
 * Nome do indíce: FK_BLOCOINSCITENSBLOCOINS<br>
 * Coluna estrangeira que referencia a Primary Key: <br>
 * ID_BLOCO_INSC_ONLINE da tabela LY_BLOCO_INSC_ITENS;<br>
 * Nome do indíce: FK_BLOCOOFERTABLOCOINSC<br>
 * Coluna estrangeira que referencia a Primary Key: <br>
 * ID_BLOCO_INSC_ONLINE da tabela LY_BLOCO_INSC_OFERTA_CURSO;<br>
 * <BR>
 * 
 */
public abstract class ServicoBlocoInscOnlineDAOBase extends ServicoDAO<Ly_bloco_insc_online> {

    /**
     * Fixed physical table name; the same name is also written literally into the SQL and
     * procedure names below, so a rename must touch all of them.
     */
    public String getTabela() {
        return "LY_BLOCO_INSC_ONLINE";
    }

    /**
     * Builds a fresh list on each call with one DataMap per column, holding its name, a type tag
     * and a size; the sizes 10, 100 and 100 are the same limits validarTamanhoCampos enforces, so
     * change them together.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // For the id the size counts characters of its decimal text, as measured in
        // validarTamanhoCampos.
        DataMap cID_BLOCO_INSC_ONLINE = new DataMap();
        cID_BLOCO_INSC_ONLINE.put("nomeColuna", "ID_BLOCO_INSC_ONLINE");
        cID_BLOCO_INSC_ONLINE.put("tipoColuna", "T_NUMERO");
        cID_BLOCO_INSC_ONLINE.put("tamanhoColuna", 10);
        listaColunas.add(cID_BLOCO_INSC_ONLINE);
        
        // BLOCO is the column whose duplicates validarUniqueKeyUkBloco rejects.
        DataMap cBLOCO = new DataMap();
        cBLOCO.put("nomeColuna", "BLOCO");
        cBLOCO.put("tipoColuna", "T_ALFALARGE");
        cBLOCO.put("tamanhoColuna", 100);
        listaColunas.add(cBLOCO);
        
        DataMap cBLOCO_DESCRI = new DataMap();
        cBLOCO_DESCRI.put("nomeColuna", "BLOCO_DESCRI");
        cBLOCO_DESCRI.put("tipoColuna", "T_ALFALARGE");
        cBLOCO_DESCRI.put("tamanhoColuna", 100);
        listaColunas.add(cBLOCO_DESCRI);
        
        return listaColunas;
    }

    /**
     * Metodo que compara e traduz as mensagens
     * 
     */
    public String getErrorMessage(String chave) {

        {
            // Each block below handles one key: if MensagemLyceum.get gives back something other
            // than the key itself, that text is used; an answer equal to the key is treated as no
            // translation and the built-in Portuguese text is returned instead. Keys are compared
            // exactly and case-sensitively, and chave must not be null because equals is called on
            // it.
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.campo.id_bloco_insc_online.nao.informado")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Campo id_bloco_insc_online não informado.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.tamanho.campo.id_bloco_insc_online.nao.permitido")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Tamanho do campo id_bloco_insc_online não permitido.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.campo.bloco.nao.informado")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Campo bloco não informado.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.tamanho.campo.bloco.nao.permitido")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Tamanho do campo bloco não permitido.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.campo.bloco_descri.nao.informado")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Campo bloco_descri não informado.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.tamanho.campo.bloco_descri.nao.permitido")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Tamanho do campo bloco_descri não permitido.";
            }
        }
        {
            // Raised by validarPrimaryKey when the key is null or the repository cannot find it.
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.blocoinsconline.nao.cadastrado")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "BlocoInscOnline não cadastrado.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.blocoinsconline.ja.cadastrado")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "BlocoInscOnline já cadastrado.";
            }
        }
        {
            // Raised by validarUniqueKeyUkBloco when a row with the same BLOCO is found.
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.blocoinsconline.ukbloco.ja.cadastrado")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: BLOCO";
            }
        }
        {
            // The remocao and alteracao keys from here on are the forms the reference checks
            // assemble at run time from the lower-cased operation text.
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.remocao.nao.permitida.existe.blocoinsconline.associado.a.blocoinscitens")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Remoção não permitida: existe BlocoInscOnline associado a BlocoInscItens.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.alteracao.nao.permitida.existe.blocoinsconline.associado.a.blocoinscitens")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Alteração não permitida: existe BlocoInscOnline associado a BlocoInscItens.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.remocao.nao.permitida.existe.blocoinsconline.associado.a.blocoinscofertacurso")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Remoção não permitida: existe BlocoInscOnline associado a BlocoInscOfertaCurso.";
            }
        }
        {
            if (chave.equals("lyceum.ly_bloco_insc_online.cadastro.alteracao.nao.permitida.existe.blocoinsconline.associado.a.blocoinscofertacurso")) {
                if (!(chave.equals((MensagemLyceum.get(chave))))) {
                    return MensagemLyceum.get(chave);
                }
                return "Alteração não permitida: existe BlocoInscOnline associado a BlocoInscOfertaCurso.";
            }
        }
        
        // Any unknown key, including one assembled for an operation with no entry above, comes
        // back unchanged, so the exception text is then the key itself.
        return chave;
    }

    /**
     * Throws on the first required value found missing, in the order id, bloco, bloco_descri, as
     * judged by Validacoes.ehNullOuVazio. The id is only demanded when validaIdentity is true,
     * which validarCampos passes for removal and alteration but not for insertion, where the id
     * may still be empty.
     */
    protected void validarNull(Ly_bloco_insc_online entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getId_bloco_insc_online()) && (validaIdentity)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.campo.id_bloco_insc_online.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getBloco())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.campo.bloco.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getBloco_descri())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.campo.bloco_descri.nao.informado"));
        }
    }

    /**
     * Rejects values longer than the column sizes in getDefinicaoColunas; null values are skipped
     * here and left to validarNull.
     */
    protected void validarTamanhoCampos(Ly_bloco_insc_online entidade) {
        if ((entidade.getId_bloco_insc_online() != null)) {
            // The id is measured by its decimal text: 1234567890 has 10 characters and passes,
            // 12345678901 has 11 and is rejected, and a minus sign counts too, so -1234567890 is
            // rejected.
            if ((entidade.getId_bloco_insc_online().toString().length() > 10)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.tamanho.campo.id_bloco_insc_online.nao.permitido"));
            }
        }
        if ((entidade.getBloco() != null)) {
            // Length is counted in Java chars, so a 100-character BLOCO passes and a 101-character
            // one fails; bloco_descri follows the same rule.
            if ((entidade.getBloco().length() > 100)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.tamanho.campo.bloco.nao.permitido"));
            }
        }
        if ((entidade.getBloco_descri() != null)) {
            if ((entidade.getBloco_descri().length() > 100)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.tamanho.campo.bloco_descri.nao.permitido"));
            }
        }
    }

    /**
     * Picks which entity to check for each operation: the new one on insertion, the old one on
     * removal, and both on alteration, with the id required except on insertion; any other
     * operation value passes unchecked.
     */
    @Override
    protected void validarCampos(Ly_bloco_insc_online entidadeVelha, Ly_bloco_insc_online entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            // The old entity is checked as well, so a stored row that breaks these rules cannot be
            // altered through this path.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * On removal the old entity's key must be present and found by the repository. On alteration
     * only the new key is looked up, and a null new key skips the lookup; insertion has no key
     * check here.
     */
    @Override
    protected void validarPrimaryKey(Ly_bloco_insc_online entidadeVelha, Ly_bloco_insc_online entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // getPK is tested for null first, so existePK is never reached with a null key on
            // removal.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_bloco_insc_online.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.blocoinsconline.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_bloco_insc_online.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.blocoinsconline.nao.cadastrado"));
            }
        }
    }

    /**
     * Runs only on insertion and alteration, asking the database whether any row already holds the
     * new BLOCO value.
     */
    protected void validarUniqueKeyUkBloco(Ly_bloco_insc_online entidadeVelha, Ly_bloco_insc_online entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

            // An alteration that keeps BLOCO, compared case-insensitively, or leaves it null on
            // both sides returns early, since the query would otherwise find the row itself.
            // Example: old ABC and new abc return here; old ABC and new XYZ go on to the query.
            if (operacao == OperacaoDAO.ALTERACAO && ((entidadeVelha.getBloco() == null && entidadeNova.getBloco() == null) || (entidadeVelha.getBloco() != null && entidadeVelha.getBloco().equalsIgnoreCase(entidadeNova.getBloco())))) {
                return;
            }

            // Equality here follows the database's own comparison for BLOCO; DISTINCT 1 only has
            // to show whether some row exists.
            String query = " SELECT DISTINCT 1 FROM LY_BLOCO_INSC_ONLINE WHERE  BLOCO = :bloco ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("bloco", entidadeNova.getBloco());
            // The map key matches the :bloco placeholder; a hit means another row holds the value
            // and the operation is refused.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_bloco_insc_online.cadastro.blocoinsconline.ukbloco.ja.cadastrado"));
            }
        }
    }

    /**
     * Metodo que verifica os campos que formam um UniqueKey
     * 
     */
    @Override
    protected void validarUniqueKey(Ly_bloco_insc_online entidadeVelha, Ly_bloco_insc_online entidadeNova, OperacaoDAO operacao) {
        validarUniqueKeyUkBloco(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Blocks deleting a row still referenced from LY_BLOCO_INSC_ITENS by ID_BLOCO_INSC_ONLINE; for
     * every other operation nothing is queried.
     */
    protected void validarReferenceFkBlocoinscitensBlocoins(Ly_bloco_insc_online entidadeVelha, Ly_bloco_insc_online entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_BLOCO_INSC_ITENS WHERE  LY_BLOCO_INSC_ITENS.ID_BLOCO_INSC_ONLINE = :id_bloco_insc_online ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id_bloco_insc_online", entidadeVelha.getId_bloco_insc_online());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is assembled from the operation's lower-cased text, so it must
                // spell one of the remocao or alteracao keys in getErrorMessage; otherwise the raw
                // key becomes the exception text.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_bloco_insc_online.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.blocoinsconline.associado.a.blocoinscitens").toString()));
            }
        }
    }

    /**
     * Same check against LY_BLOCO_INSC_OFERTA_CURSO, again only on removal and keyed by the old
     * entity's id.
     */
    protected void validarReferenceFkBlocoofertaBlocoinsc(Ly_bloco_insc_online entidadeVelha, Ly_bloco_insc_online entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_BLOCO_INSC_OFERTA_CURSO WHERE  LY_BLOCO_INSC_OFERTA_CURSO.ID_BLOCO_INSC_ONLINE = :id_bloco_insc_online ";

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id_bloco_insc_online", entidadeVelha.getId_bloco_insc_online());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_bloco_insc_online.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.blocoinsconline.associado.a.blocoinscofertacurso").toString()));
            }
        }
    }

    /**
     * Metodo que efetura a verificaçâo de uma relaçâo estrangeira antes de uma
     * operaçâo de banco de dados
     * 
     */
    @Override
    protected void validarReferencias(Ly_bloco_insc_online entidadeVelha, Ly_bloco_insc_online entidadeNova, OperacaoDAO operacao) {
        // Items are checked before course offers, so when both kinds of reference exist the items
        // message is the one reported.
        validarReferenceFkBlocoinscitensBlocoins(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkBlocoofertaBlocoinsc(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Pre-insert hook; when existeEP does not report the procedure it returns null without
     * touching the database.
     */
    @Override
    protected String executePrI(Ly_bloco_insc_online entidade) {

        if (!existeEP("a_APrI_LY_BLOCO_INSC_ONLINE")) {
            return null;
        }

        // Only the statement is closed by the try block; the connection is the repository's and is
        // left open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Parameter 1 carries an error text out, and parameters 2 to 4 send id, bloco and
        // bloco_descri in and bring the procedure's values back.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BLOCO_INSC_ONLINE(?,?,?,?)}")) {
            stmt.setString(1, null);
            // The id is bound as NUMERIC through a BigDecimal, or as SQL NULL when the entity has
            // no id.
            stmt.setBigDecimal(2, entidade.getId_bloco_insc_online() != null ? new BigDecimal(entidade.getId_bloco_insc_online()) : null);
            stmt.setString(3, entidade.getBloco());
            stmt.setString(4, entidade.getBloco_descri());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // getLong yields 0 for SQL NULL, so reading the value as text first lets an absent id
            // stay null instead of becoming 0.
            entidade.setId_bloco_insc_online(stmt.getString(2) != null ? stmt.getLong(2) : null);
            // The outputs overwrite the entity, so afterwards it holds whatever the procedure
            // returned, including null.
            entidade.setBloco(stmt.getString(3));
            entidade.setBloco_descri(stmt.getString(4));
            return erro;
        } catch (SQLException e) {
            // Any SQLException, whether its error code is above 50000 or not, is rethrown as a
            // TechneApplicationException holding only its message text.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Post-insert hook with the same binding as executePrI, but only the error parameter is
     * registered for output, so the entity is left as it was.
     */
    @Override
    protected String executePoI(Ly_bloco_insc_online entidade) {

        if (!existeEP("a_APoI_LY_BLOCO_INSC_ONLINE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BLOCO_INSC_ONLINE(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_bloco_insc_online() != null ? new BigDecimal(entidade.getId_bloco_insc_online()) : null);
            stmt.setString(3, entidade.getBloco());
            stmt.setString(4, entidade.getBloco_descri());
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Pre-update hook: positions 2 to 4 send the old values in only, while 5 to 7 send the new
     * values and return the procedure's versions, which are copied into entidadeNova;
     * entidadeVelha is never written.
     */
    @Override
    protected String executePrU(Ly_bloco_insc_online entidadeNova, Ly_bloco_insc_online entidadeVelha) {

        if (!existeEP("a_APrU_LY_BLOCO_INSC_ONLINE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Seven placeholders in a fixed order: error text, the three old columns, then the three
        // new columns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BLOCO_INSC_ONLINE(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_bloco_insc_online() != null ? new BigDecimal(entidadeVelha.getId_bloco_insc_online()) : null);
            stmt.setString(3, entidadeVelha.getBloco());
            stmt.setString(4, entidadeVelha.getBloco_descri());
            stmt.setBigDecimal(5, entidadeNova.getId_bloco_insc_online() != null ? new BigDecimal(entidadeNova.getId_bloco_insc_online()) : null);
            stmt.setString(6, entidadeNova.getBloco());
            stmt.setString(7, entidadeNova.getBloco_descri());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.NUMERIC);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // Same null guard as in executePrI: an SQL NULL id stays null rather than 0.
            entidadeNova.setId_bloco_insc_online(stmt.getString(5) != null ? stmt.getLong(5) : null);
            entidadeNova.setBloco(stmt.getString(6));
            entidadeNova.setBloco_descri(stmt.getString(7));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Post-update hook: binds the same seven values as executePrU but reads back only the error
     * text.
     */
    @Override
    protected String executePoU(Ly_bloco_insc_online entidadeNova, Ly_bloco_insc_online entidadeVelha) {

        if (!existeEP("a_APoU_LY_BLOCO_INSC_ONLINE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BLOCO_INSC_ONLINE(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_bloco_insc_online() != null ? new BigDecimal(entidadeVelha.getId_bloco_insc_online()) : null);
            stmt.setString(3, entidadeVelha.getBloco());
            stmt.setString(4, entidadeVelha.getBloco_descri());

            stmt.setBigDecimal(5, entidadeNova.getId_bloco_insc_online() != null ? new BigDecimal(entidadeNova.getId_bloco_insc_online()) : null);
            stmt.setString(6, entidadeNova.getBloco());
            stmt.setString(7, entidadeNova.getBloco_descri());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Pre-delete hook: binds the row being removed and copies the procedure's outputs back into
     * it, as executePrI does for insertion.
     */
    @Override
    protected String executePrD(Ly_bloco_insc_online entidade) {

        if (!existeEP("a_APrD_LY_BLOCO_INSC_ONLINE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BLOCO_INSC_ONLINE(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_bloco_insc_online() != null ? new BigDecimal(entidade.getId_bloco_insc_online()) : null);
            stmt.setString(3, entidade.getBloco());
            stmt.setString(4, entidade.getBloco_descri());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            entidade.setId_bloco_insc_online(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setBloco(stmt.getString(3));
            entidade.setBloco_descri(stmt.getString(4));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Post-delete hook: reads only the error text, so the entity is not modified.
     */
    @Override
    protected String executePoD(Ly_bloco_insc_online entidade) {

        if (!existeEP("a_APoD_LY_BLOCO_INSC_ONLINE")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BLOCO_INSC_ONLINE(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_bloco_insc_online() != null ? new BigDecimal(entidade.getId_bloco_insc_online()) : null);
            stmt.setString(3, entidade.getBloco());
            stmt.setString(4, entidade.getBloco_descri());
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
