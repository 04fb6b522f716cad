/*
 * Data-access rules for the AY_ATOADM table: the class describes the table's columns, checks an
 * Ay_atoadm record before it is inserted, updated or deleted, and calls optional stored procedures
 * around those writes. Validation is split into overridden hooks for required fields and sizes,
 * primary-key existence, the unique key (ORC_ANO, TIPODOC, NUM, UG), foreign keys into AY_TIPODOC
 * and AY_UNIDGEST, and child rows in AY_ITEMATO. Each hook receives the old record, the new record
 * and the OperacaoDAO kind, acts only on the kinds it handles, and throws LyceumException with
 * text from getErrorMessage at the first broken rule. Six procedure hooks, two per write kind,
 * bind the record's columns to a procedure, return null when that procedure does not exist, and
 * otherwise return the procedure's error text. Lookups and connections come from getRepositorio(),
 * inherited from ServicoDAO.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.argyros.nucleo.tabela.Ay_atoadm;

/**
 * Abstract, so it is used through a subclass; Ay_atoadm is the record type passed to each
 * validation and procedure hook below.
 */
public abstract class ServicoAtoadmDAOBase extends ServicoDAO<Ay_atoadm> {

    /**
     * Table name in upper case, the same name the unique-key query below spells out in its SQL.
     */
    public String getTabela() {
        return "AY_ATOADM";
    }

    /**
     * Each column is one DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The sizes
     * given here are the same limits that validarTamanhoCampos enforces by hand, so a change to
     * one should be mirrored in the other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        // ATO_ID is an identity column, which is why validarNull does not require it on insertion.
        DataMap ato_id = new DataMap();
        ato_id.put("nomeColuna", "ATO_ID");
        ato_id.put("tipoColuna", "numeric() identity");
        ato_id.put("tamanhoColuna", 16);
        listaColunas.add(ato_id);

        DataMap orc_ano = new DataMap();
        orc_ano.put("nomeColuna", "ORC_ANO");
        orc_ano.put("tipoColuna", "numeric");
        orc_ano.put("tamanhoColuna", 4);
        listaColunas.add(orc_ano);

        DataMap ug = new DataMap();
        ug.put("nomeColuna", "UG");
        ug.put("tipoColuna", "varchar");
        ug.put("tamanhoColuna", 6);
        listaColunas.add(ug);

        DataMap tipodoc = new DataMap();
        tipodoc.put("nomeColuna", "TIPODOC");
        tipodoc.put("tipoColuna", "varchar");
        tipodoc.put("tamanhoColuna", 2);
        listaColunas.add(tipodoc);

        DataMap num = new DataMap();
        num.put("nomeColuna", "NUM");
        num.put("tipoColuna", "numeric");
        num.put("tamanhoColuna", 10);
        listaColunas.add(num);

        // DATA and DATACONTAB carry a size here but validarTamanhoCampos does not check them; only
        // validarNull requires them.
        DataMap data = new DataMap();
        data.put("nomeColuna", "DATA");
        data.put("tipoColuna", "datetime");
        data.put("tamanhoColuna", 23);
        listaColunas.add(data);

        DataMap datacontab = new DataMap();
        datacontab.put("nomeColuna", "DATACONTAB");
        datacontab.put("tipoColuna", "datetime");
        datacontab.put("tamanhoColuna", 23);
        listaColunas.add(datacontab);

        DataMap estorno = new DataMap();
        estorno.put("nomeColuna", "ESTORNO");
        estorno.put("tipoColuna", "char");
        estorno.put("tamanhoColuna", 1);
        listaColunas.add(estorno);

        // NUMPROC and DESCR are the two columns validarNull does not require, so they may be null;
        // only their length is limited.
        DataMap numproc = new DataMap();
        numproc.put("nomeColuna", "NUMPROC");
        numproc.put("tipoColuna", "varchar");
        numproc.put("tamanhoColuna", 15);
        listaColunas.add(numproc);

        DataMap descr = new DataMap();
        descr.put("nomeColuna", "DESCR");
        descr.put("tipoColuna", "varchar");
        descr.put("tamanhoColuna", 200);
        listaColunas.add(descr);

        DataMap usu_usuario = new DataMap();
        usu_usuario.put("nomeColuna", "USU_USUARIO");
        usu_usuario.put("tipoColuna", "varchar");
        usu_usuario.put("tamanhoColuna", 15);
        listaColunas.add(usu_usuario);

        // The list order matches the order in which the execute methods bind the columns to
        // procedure parameters 2 to 12.
        return listaColunas;
    }

    /**
     * Este método retorna a mensagem de erro da aplicação, faz a internacionalização conforme a chave passada na
     * implementação do método.
     *
     * @param chave
     *            Chave do erro específico.
     * @return Mensagem de erro.
     */
    public String getErrorMessage(String chave) {
        // Each branch asks MensagemLyceum for the key and falls back to a built-in Portuguese
        // text. chave must not be null, since chave.equals is called before anything else.
        if (chave.equals("lyceum.ay_atoadm.cadastro.campo.ato_id.nao.informado")) {
            // A result equal to the key itself is treated as no translation found; only a
            // different string is returned as the message.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ato_id não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.ato_id.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ato_id não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.campo.orc_ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo orc_ano não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo orc_ano não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.campo.ug.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ug não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.ug.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ug não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.campo.tipodoc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo tipodoc não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.tipodoc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipodoc não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.campo.num.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo num não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.num.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.campo.data.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo data não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.campo.datacontab.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo datacontab não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.campo.estorno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo estorno não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.estorno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo estorno não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.numproc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo numproc não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.descr.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo descr não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.campo.usu_usuario.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo usu_usuario não informado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.tamanho.campo.usu_usuario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo usu_usuario não permitido.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.atoadm.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Atoadm não cadastrado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.atoadm.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Atoadm já cadastrado.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.atoadm.atoadmuk.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // The column list in this text follows the column order of the unique-key query in
                // validarUniqueKeyAtoAdmUk.
                return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ORC_ANO,TIPODOC,NUM,UG";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.insercao.nao.permitida.nao.existe.tipodoc.associado.a.atoadm")) {
            // This key and the next three are not passed as literals anywhere in the class; the
            // foreign-key methods build them from the lowercased operation, so they are reached
            // only when that text is insercao or alteracao.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Tipodoc associado a Atoadm.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.alteracao.nao.permitida.nao.existe.tipodoc.associado.a.atoadm")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Tipodoc associado a Atoadm.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.insercao.nao.permitida.nao.existe.unidgest.associado.a.atoadm")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Unidgest associado a Atoadm.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.alteracao.nao.permitida.nao.existe.unidgest.associado.a.atoadm")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Unidgest associado a Atoadm.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.remocao.nao.permitida.existe.atoadm.associado.a.itemato")) {
            // Built the same way by validarReferenceItematoAtoAdmFk, which runs only for removal,
            // so the text before .nao.permitida must come out as remocao to land here.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Atoadm associado a Itemato.";
            }
        } else if (chave.equals("lyceum.ay_atoadm.cadastro.alteracao.nao.permitida.existe.atoadm.associado.a.itemato")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Atoadm associado a Itemato.";
            }
        } else {
            // Any key not listed is returned unchanged, so a caller with an unknown key gets the
            // key string itself as the message, e.g. "lyceum.ay_atoadm.x" comes back as
            // "lyceum.ay_atoadm.x".
            return chave;
        }
    }

    /**
     * Throws on the first required field that Validacoes.ehNullOuVazio reports as null or empty,
     * checking in column order, so with both UG and NUM empty the message names ug. NUMPROC and
     * DESCR are never checked here.
     */
    protected void validarNull(Ay_atoadm entidade, boolean validaIdentity) {
        // Valida ay_atoadm.ato_id
        if (Validacoes.ehNullOuVazio(entidade.getAto_id()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.ato_id.nao.informado"));
        }
        // Valida ay_atoadm.orc_ano
        if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.orc_ano.nao.informado"));
        }
        // Valida ay_atoadm.ug
        if (Validacoes.ehNullOuVazio(entidade.getUg())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.ug.nao.informado"));
        }
        // Valida ay_atoadm.tipodoc
        if (Validacoes.ehNullOuVazio(entidade.getTipodoc())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.tipodoc.nao.informado"));
        }
        // Valida ay_atoadm.num
        if (Validacoes.ehNullOuVazio(entidade.getNum())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.num.nao.informado"));
        }
        // Valida ay_atoadm.data
        if (Validacoes.ehNullOuVazio(entidade.getData())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.data.nao.informado"));
        }
        // Valida ay_atoadm.datacontab
        if (Validacoes.ehNullOuVazio(entidade.getDatacontab())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.datacontab.nao.informado"));
        }
        // Valida ay_atoadm.estorno
        if (Validacoes.ehNullOuVazio(entidade.getEstorno())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.estorno.nao.informado"));
        }
        // Valida ay_atoadm.usu_usuario
        if (Validacoes.ehNullOuVazio(entidade.getUsu_usuario())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.campo.usu_usuario.nao.informado"));
        }
    }

    /**
     * Rejects values longer than the column sizes in getDefinicaoColunas. Numeric fields are
     * measured by the length of their toString form, so a minus sign counts as a character. Null
     * values pass, leaving presence to validarNull.
     */
    protected void validarTamanhoCampos(Ay_atoadm entidade) {
        // Valida tamanho ay_atoadm.ato_id
        if (entidade.getAto_id() != null && entidade.getAto_id().toString().length() > 16) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.ato_id.nao.permitido"));
        }
        // Valida tamanho ay_atoadm.orc_ano
        if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.orc_ano.nao.permitido"));
        }
        // Valida tamanho ay_atoadm.ug
        if (entidade.getUg() != null && entidade.getUg().length() > 6) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.ug.nao.permitido"));
        }
        // Valida tamanho ay_atoadm.tipodoc
        if (entidade.getTipodoc() != null && entidade.getTipodoc().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.tipodoc.nao.permitido"));
        }
        // Valida tamanho ay_atoadm.num
        if (entidade.getNum() != null && entidade.getNum().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.num.nao.permitido"));
        }
        // Valida tamanho ay_atoadm.estorno
        if (entidade.getEstorno() != null && entidade.getEstorno().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.estorno.nao.permitido"));
        }
        // Valida tamanho ay_atoadm.numproc
        if (entidade.getNumproc() != null && entidade.getNumproc().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.numproc.nao.permitido"));
        }
        // Valida tamanho ay_atoadm.descr
        if (entidade.getDescr() != null && entidade.getDescr().length() > 200) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.descr.nao.permitido"));
        }
        // Valida tamanho ay_atoadm.usu_usuario
        if (entidade.getUsu_usuario() != null && entidade.getUsu_usuario().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.tamanho.campo.usu_usuario.nao.permitido"));
        }
    }

    /**
     * Picks which record to check by operation. Insertion checks the new record without requiring
     * ato_id. Removal checks only the old record, with ato_id required. Alteration checks the new
     * record and then the old one, both with ato_id required, so a fault in the new record is
     * reported first. Any other operation value checks nothing.
     */
    @Override
    protected void validarCampos(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova, OperacaoDAO operacao) {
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

    /**
     * Removal needs the old record's primary key to be set and present in the repository; a null
     * key gives the same "não cadastrado" message as a missing row. Alteration checks the new key
     * only when it is not null, so a null new key passes this hook. Insertion is not checked here.
     */
    @Override
    protected void validarPrimaryKey(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null)
                    || (!getRepositorio().existePK(entidadeVelha.getPK(), Ay_atoadm.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.atoadm.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ay_atoadm.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.atoadm.nao.cadastrado"));
            }
        }
    }

    /**
     * Enforces uniqueness of ORC_ANO, TIPODOC, NUM and UG together, for insertion and alteration
     * only.
     */
    protected void validarUniqueKeyAtoAdmUk(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if (operacao == OperacaoDAO.ALTERACAO) {
                // On alteration the check is skipped when all four key columns are unchanged, each
                // being either null on both sides or equal, with TIPODOC and UG compared ignoring
                // case. Example: old (2024, "NE", 15, "U1") and new (2024, "ne", 15, "U1") counts
                // as unchanged and returns, while changing NUM to 16 goes on to the query.
                if ((((entidadeVelha.getOrc_ano() == null) && (entidadeNova.getOrc_ano() == null))
                        || ((entidadeVelha.getOrc_ano() != null ? entidadeVelha.getOrc_ano()
                        .equals(entidadeNova.getOrc_ano()) : false)))
                        && (((entidadeVelha.getTipodoc() == null) && (entidadeNova.getTipodoc() == null))
                        || ((entidadeVelha.getTipodoc() != null ? entidadeVelha.getTipodoc()
                        .equalsIgnoreCase(entidadeNova.getTipodoc()) : false)))
                        && (((entidadeVelha.getNum() == null) && (entidadeNova.getNum() == null))
                        || ((entidadeVelha.getNum() != null ? entidadeVelha.getNum().equals(entidadeNova
                        .getNum()) : false)))
                        && (((entidadeVelha.getUg() == null) && (entidadeNova.getUg() == null))
                        || ((entidadeVelha.getUg() != null ? entidadeVelha.getUg().equalsIgnoreCase(entidadeNova
                        .getUg()) : false)))) {
                    return;
                }
            }
            // Any row with the new four-column combination counts as a conflict. Because an
            // unchanged key returned above, on alteration a match is a different row already
            // holding that combination.
            String query = " SELECT DISTINCT 1 FROM AY_ATOADM WHERE ";
            query += " ORC_ANO = :orc_ano ";
            query += " AND ";
            query += " TIPODOC = :tipodoc ";
            query += " AND ";
            query += " NUM = :num ";
            query += " AND ";
            query += " UG = :ug ";
            // Values come only from the new record and are passed as named parameters rather than
            // spliced into the SQL text.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("orc_ano", entidadeNova.getOrc_ano());
            params.put("tipodoc", entidadeNova.getTipodoc());
            params.put("num", entidadeNova.getNum());
            params.put("ug", entidadeNova.getUg());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro.atoadm.atoadmuk.ja.cadastrado"));
            }
        }
    }

    /**
     * The unique-key hook delegates to the single unique-key check.
     */
    @Override
    protected void validarUniqueKey(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova, OperacaoDAO operacao) {
        validarUniqueKeyAtoAdmUk(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Requires the new TIPODOC to exist in AY_TIPODOC on insertion and alteration.
     */
    protected void validarForeignKeyAtoAdmTipodocFk(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova,
                                                    OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // A null TIPODOC is not checked here; validarNull is what rejects it as missing.
            if ((entidadeNova.getTipodoc() == null)) {
                return;
            }
            // Unlike the unique-key check, this comparison is case-sensitive, so changing "ne" to
            // "NE" on alteration still triggers the lookup.
            if ((operacao == OperacaoDAO.ALTERACAO)
                    && (entidadeNova.getTipodoc().equals(entidadeVelha.getTipodoc()))) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM AY_TIPODOC WHERE ";
            query += " AY_TIPODOC.TIPODOC = :tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("tipodoc", entidadeNova.getTipodoc());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the lowercased operation, giving
                // lyceum.ay_atoadm.cadastro.insercao... or ...alteracao..., both of which
                // getErrorMessage lists, when that text is insercao or alteracao.
                throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.tipodoc.associado.a.atoadm"));
            }
        }
    }

    /**
     * Requires the pair (UG, ORC_ANO) of the new record to exist together in AY_UNIDGEST on
     * insertion and alteration.
     */
    protected void validarForeignKeyAtoAdmUnidgestFk(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova,
                                                     OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // If either part of the composite key is null there is nothing to match, so the lookup
            // is skipped.
            if ((entidadeNova.getUg() == null) || (entidadeNova.getOrc_ano() == null)) {
                return;
            }
            // On alteration the lookup runs if either UG or ORC_ANO changed; only when both equal
            // the old values is it skipped. Example: old (U1, 2024) and new (U1, 2025) is checked.
            if ((operacao == OperacaoDAO.ALTERACAO)
                    && (entidadeNova.getUg().equals(entidadeVelha.getUg()))
                    && (entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM AY_UNIDGEST WHERE ";
            query += " AY_UNIDGEST.UG = :ug ";
            query += " AND ";
            query += " AY_UNIDGEST.ORC_ANO = :orc_ano ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ug", entidadeNova.getUg());
            params.put("orc_ano", entidadeNova.getOrc_ano());

            // The message key follows the same operation-based pattern as the TIPODOC check.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.nao.existe.unidgest.associado.a.atoadm"));
            }
        }
    }

    /**
     * TIPODOC is checked before UNIDGEST, so when both references are missing the TIPODOC message
     * is the one raised.
     */
    @Override
    protected void validarForeignKey(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyAtoAdmTipodocFk(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyAtoAdmUnidgestFk(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Blocks removal while any AY_ITEMATO row refers to the record's ATO_ID; insertion and
     * alteration pass through untouched.
     */
    protected void validarReferenceItematoAtoAdmFk(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova,
                                                   OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM AY_ITEMATO WHERE ";
            query += " AY_ITEMATO.ATO_ID = :ato_id ";
            Map<String, Object> params = new HashMap<String, Object>();
            // The old record is the one being removed, so its ato_id is the value searched for.
            params.put("ato_id", entidadeVelha.getAto_id());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_atoadm.cadastro."
                        + operacao.toString().toLowerCase()
                        + ".nao.permitida.existe.atoadm.associado.a.itemato"));
            }
        }
    }

    /**
     * The reference hook delegates to the single child-table check.
     */
    @Override
    protected void validarReferencias(Ay_atoadm entidadeVelha, Ay_atoadm entidadeNova, OperacaoDAO operacao) {
        validarReferenceItematoAtoAdmFk(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs a_APrI_AY_ATOADM with the record being inserted if the database has that procedure, and
     * returns null without any call if it does not. Parameter 1 carries the procedure's error text
     * back, and parameters 2 to 12 carry the columns in and out, so the procedure can rewrite the
     * record before this method copies the values back.
     */
    @Override
    protected String executePrI(Ay_atoadm entidade) {
        if (!existeEP("a_APrI_AY_ATOADM"))
            return null;
        // Only the statement is closed by this method; the connection comes from the repository
        // and is left open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrI_AY_ATOADM(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is sent as SQL NULL and registered for output below, so the procedure
            // can fill in an error text.
            stmt.setString(1, null);
            // Numbers are passed as BigDecimal built from longValue or shortValue; a null field is
            // bound as SQL NULL instead of a number.
            stmt.setBigDecimal(2,
                    entidade.getAto_id() != null ? new BigDecimal(entidade.getAto_id().longValue()) : null);
            stmt.setBigDecimal(3,
                    entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
            stmt.setString(4, entidade.getUg());
            stmt.setString(5, entidade.getTipodoc());
            stmt.setBigDecimal(6, entidade.getNum() != null ? new BigDecimal(entidade.getNum().longValue()) : null);
            // Dates become java.sql.Timestamp from their millisecond value, keeping the time of
            // day as well as the date.
            stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null);
            stmt.setString(9, entidade.getEstorno());
            stmt.setString(10, entidade.getNumproc());
            stmt.setString(11, entidade.getDescr());
            stmt.setString(12, entidade.getUsu_usuario());
            // Registering parameters 1 to 12 as outputs makes each one in-out, so the values bound
            // above are also the values read back after execute.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.CHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Under JDBC, getLong and getShort return 0 for an SQL NULL, so a null out value for
            // ato_id, orc_ano or num arrives in the record as 0, while strings and timestamps stay
            // null.
            entidade.setAto_id(stmt.getLong(2));
            entidade.setOrc_ano(stmt.getShort(3));
            entidade.setUg(stmt.getString(4));
            entidade.setTipodoc(stmt.getString(5));
            entidade.setNum(stmt.getLong(6));
            entidade.setData(stmt.getTimestamp(7));
            entidade.setDatacontab(stmt.getTimestamp(8));
            entidade.setEstorno(stmt.getString(9));
            entidade.setNumproc(stmt.getString(10));
            entidade.setDescr(stmt.getString(11));
            entidade.setUsu_usuario(stmt.getString(12));
            // The error text is returned as the procedure left it, possibly null; what the caller
            // does with it is up to ServicoDAO.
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
     * Same binding as executePrI with a_APoI_AY_ATOADM, but only the error text is read back, so
     * the record is not changed by this call.
     */
    @Override
    protected String executePoI(Ay_atoadm entidade) {
        if (!existeEP("a_APoI_AY_ATOADM"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoI_AY_ATOADM(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2,
                    entidade.getAto_id() != null ? new BigDecimal(entidade.getAto_id().longValue()) : null);
            stmt.setBigDecimal(3,
                    entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
            stmt.setString(4, entidade.getUg());
            stmt.setString(5, entidade.getTipodoc());
            stmt.setBigDecimal(6, entidade.getNum() != null ? new BigDecimal(entidade.getNum().longValue()) : null);
            stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null);
            stmt.setString(9, entidade.getEstorno());
            stmt.setString(10, entidade.getNumproc());
            stmt.setString(11, entidade.getDescr());
            stmt.setString(12, entidade.getUsu_usuario());
            // Only parameter 1 is an output here; parameters 2 to 12 are inputs only.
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
     * Runs a_APrU_AY_ATOADM for an alteration. The method takes the new record first, but the
     * procedure receives the old values in parameters 2 to 12 and the new ones in 13 to 23, after
     * the error text in parameter 1.
     */
    @Override
    protected String executePrU(Ay_atoadm entidadeNova, Ay_atoadm entidadeVelha) {
        if (!existeEP("a_APrU_AY_ATOADM"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrU_AY_ATOADM(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 again starts as SQL NULL and returns the procedure's error text.
            stmt.setString(1, null);
            // The old values are inputs only and are never read back, so entidadeVelha is left
            // unchanged.
            stmt.setBigDecimal(2, entidadeVelha.getAto_id() != null ? new BigDecimal(entidadeVelha.getAto_id()
                    .longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()
                    .shortValue()) : null);
            stmt.setString(4, entidadeVelha.getUg());
            stmt.setString(5, entidadeVelha.getTipodoc());
            stmt.setBigDecimal(6, entidadeVelha.getNum() != null ? new BigDecimal(entidadeVelha.getNum().longValue())
                    : null);
            stmt.setTimestamp(7,
                    entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getDatacontab() != null ? new java.sql.Timestamp(entidadeVelha.getDatacontab()
                    .getTime()) : null);
            stmt.setString(9, entidadeVelha.getEstorno());
            stmt.setString(10, entidadeVelha.getNumproc());
            stmt.setString(11, entidadeVelha.getDescr());
            stmt.setString(12, entidadeVelha.getUsu_usuario());
            // The new values follow in the same column order as getDefinicaoColunas, offset by 11.
            stmt.setBigDecimal(13, entidadeNova.getAto_id() != null ? new BigDecimal(
                    entidadeNova.getAto_id().longValue()) : null);
            stmt.setBigDecimal(14, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()
                    .shortValue()) : null);
            stmt.setString(15, entidadeNova.getUg());
            stmt.setString(16, entidadeNova.getTipodoc());
            stmt.setBigDecimal(17, entidadeNova.getNum() != null ? new BigDecimal(entidadeNova.getNum().longValue())
                    : null);
            stmt.setTimestamp(18,
                    entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setTimestamp(19, entidadeNova.getDatacontab() != null ? new java.sql.Timestamp(entidadeNova.getDatacontab()
                    .getTime()) : null);
            stmt.setString(20, entidadeNova.getEstorno());
            stmt.setString(21, entidadeNova.getNumproc());
            stmt.setString(22, entidadeNova.getDescr());
            stmt.setString(23, entidadeNova.getUsu_usuario());
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only parameter 1 and the new-value parameters 13 to 23 are outputs, so the procedure
            // may rewrite the new record but not the old one.
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.NUMERIC);
            stmt.registerOutParameter(18, Types.TIMESTAMP);
            stmt.registerOutParameter(19, Types.TIMESTAMP);
            stmt.registerOutParameter(20, Types.CHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Copies the procedure's new values into entidadeNova; as in executePrI, an SQL NULL
            // in a numeric column arrives as 0.
            entidadeNova.setAto_id(stmt.getLong(13));
            entidadeNova.setOrc_ano(stmt.getShort(14));
            entidadeNova.setUg(stmt.getString(15));
            entidadeNova.setTipodoc(stmt.getString(16));
            entidadeNova.setNum(stmt.getLong(17));
            entidadeNova.setData(stmt.getTimestamp(18));
            entidadeNova.setDatacontab(stmt.getTimestamp(19));
            entidadeNova.setEstorno(stmt.getString(20));
            entidadeNova.setNumproc(stmt.getString(21));
            entidadeNova.setDescr(stmt.getString(22));
            entidadeNova.setUsu_usuario(stmt.getString(23));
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
     * Same old-then-new binding as executePrU with a_APoU_AY_ATOADM, but only the error text is
     * read back and neither record is changed.
     */
    @Override
    protected String executePoU(Ay_atoadm entidadeNova, Ay_atoadm entidadeVelha) {
        if (!existeEP("a_APoU_AY_ATOADM"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoU_AY_ATOADM(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getAto_id() != null ? new BigDecimal(entidadeVelha.getAto_id()
                    .longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano()
                    .shortValue()) : null);
            stmt.setString(4, entidadeVelha.getUg());
            stmt.setString(5, entidadeVelha.getTipodoc());
            stmt.setBigDecimal(6, entidadeVelha.getNum() != null ? new BigDecimal(entidadeVelha.getNum().longValue())
                    : null);
            stmt.setTimestamp(7,
                    entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getDatacontab() != null ? new java.sql.Timestamp(entidadeVelha.getDatacontab()
                    .getTime()) : null);
            stmt.setString(9, entidadeVelha.getEstorno());
            stmt.setString(10, entidadeVelha.getNumproc());
            stmt.setString(11, entidadeVelha.getDescr());
            stmt.setString(12, entidadeVelha.getUsu_usuario());
            stmt.setBigDecimal(13, entidadeNova.getAto_id() != null ? new BigDecimal(
                    entidadeNova.getAto_id().longValue()) : null);
            stmt.setBigDecimal(14, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano()
                    .shortValue()) : null);
            stmt.setString(15, entidadeNova.getUg());
            stmt.setString(16, entidadeNova.getTipodoc());
            stmt.setBigDecimal(17, entidadeNova.getNum() != null ? new BigDecimal(entidadeNova.getNum().longValue())
                    : null);
            stmt.setTimestamp(18,
                    entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setTimestamp(19, entidadeNova.getDatacontab() != null ? new java.sql.Timestamp(entidadeNova.getDatacontab()
                    .getTime()) : null);
            stmt.setString(20, entidadeNova.getEstorno());
            stmt.setString(21, entidadeNova.getNumproc());
            stmt.setString(22, entidadeNova.getDescr());
            stmt.setString(23, entidadeNova.getUsu_usuario());
            // Parameter 1 is the only output; parameters 2 to 23 are inputs only.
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
     * Runs a_APrD_AY_ATOADM with the record being removed, using the same in-out binding as
     * executePrI, so the procedure may rewrite the record before it comes back.
     */
    @Override
    protected String executePrD(Ay_atoadm entidade) {
        if (!existeEP("a_APrD_AY_ATOADM"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrD_AY_ATOADM(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2,
                    entidade.getAto_id() != null ? new BigDecimal(entidade.getAto_id().longValue()) : null);
            stmt.setBigDecimal(3,
                    entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
            stmt.setString(4, entidade.getUg());
            stmt.setString(5, entidade.getTipodoc());
            stmt.setBigDecimal(6, entidade.getNum() != null ? new BigDecimal(entidade.getNum().longValue()) : null);
            stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null);
            stmt.setString(9, entidade.getEstorno());
            stmt.setString(10, entidade.getNumproc());
            stmt.setString(11, entidade.getDescr());
            stmt.setString(12, entidade.getUsu_usuario());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.CHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The values returned by the procedure replace those in the record, with SQL NULL
            // numbers becoming 0.
            entidade.setAto_id(stmt.getLong(2));
            entidade.setOrc_ano(stmt.getShort(3));
            entidade.setUg(stmt.getString(4));
            entidade.setTipodoc(stmt.getString(5));
            entidade.setNum(stmt.getLong(6));
            entidade.setData(stmt.getTimestamp(7));
            entidade.setDatacontab(stmt.getTimestamp(8));
            entidade.setEstorno(stmt.getString(9));
            entidade.setNumproc(stmt.getString(10));
            entidade.setDescr(stmt.getString(11));
            entidade.setUsu_usuario(stmt.getString(12));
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
     * Same binding as executePrD with a_APoD_AY_ATOADM, returning only the error text and leaving
     * the record unchanged.
     */
    @Override
    protected String executePoD(Ay_atoadm entidade) {
        if (!existeEP("a_APoD_AY_ATOADM"))
            return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoD_AY_ATOADM(?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2,
                    entidade.getAto_id() != null ? new BigDecimal(entidade.getAto_id().longValue()) : null);
            stmt.setBigDecimal(3,
                    entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
            stmt.setString(4, entidade.getUg());
            stmt.setString(5, entidade.getTipodoc());
            stmt.setBigDecimal(6, entidade.getNum() != null ? new BigDecimal(entidade.getNum().longValue()) : null);
            stmt.setTimestamp(7, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setTimestamp(8, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null);
            stmt.setString(9, entidade.getEstorno());
            stmt.setString(10, entidade.getNumproc());
            stmt.setString(11, entidade.getDescr());
            stmt.setString(12, entidade.getUsu_usuario());
            // Only the error text parameter is registered, so parameters 2 to 12 are inputs only
            // for this call.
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
